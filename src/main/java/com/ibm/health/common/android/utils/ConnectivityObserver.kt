/*
 * Publishes as a StateFlow whether the default network has internet capability. The value starts
 * from the active network's capabilities. A default-network callback then keeps it current:
 * availability re-reads the active network, capability changes are mapped directly, and loss sets
 * Disconnected. Without a ConnectivityManager no callback is registered, so the flow stays at its
 * initial Disconnected.
 */
package com.ibm.health.common.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

sealed interface NetworkState {
    data object Connected : NetworkState
    data object Disconnected : NetworkState
}

/** Follows whether the device's default network reaches the internet. */
class ConnectivityObserver(context: Context) {
    /**
     * May be null. Every use below goes through a safe call.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Read at construction. It must stay declared after connectivityManager, because property
     * initializers run in order.
     */
    private val _networkState = MutableStateFlow(currentState())
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _networkState.value = currentState()
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // Uses the capabilities passed in instead of querying the manager again.
                _networkState.value = networkCapabilities.toState()
            }

            override fun onLost(network: Network) {
                _networkState.value = NetworkState.Disconnected
            }
        })
    }

    /**
     * A missing manager or missing capabilities both map to Disconnected through toState.
     */
    private fun currentState(): NetworkState =
        connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }.toState()

    /**
     * Only NET_CAPABILITY_INTERNET is checked, and null capabilities count as Disconnected.
     */
    private fun NetworkCapabilities?.toState(): NetworkState =
        if (this?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkState.Connected
        } else {
            NetworkState.Disconnected
        }
}

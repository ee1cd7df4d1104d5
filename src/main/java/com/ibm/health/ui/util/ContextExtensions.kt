/*
 * Context helpers that check for a validated network connection and walk a chain of ContextWrapper
 * base contexts to find the enclosing Activity or Application.
 */
package com.ibm.health.ui.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

val Context.hasInternetAccess: Boolean
    get() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)!!
        // True only when there is an active network and it reports NET_CAPABILITY_VALIDATED; a
        // missing network or missing capabilities gives false.
        val hasConnection = connectivityManager.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        } ?: false

        return hasConnection
    }

fun Context?.getActivity(): Activity? {
    // Recurses through baseContext until an Activity is found; a null receiver, or a chain that
    // ends at a non-wrapper context, gives null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

fun Context.getApplication(): Application? {
    return when (this) {
        is Application -> this
        is ContextWrapper -> baseContext.getApplication()
        else -> null
    }
}

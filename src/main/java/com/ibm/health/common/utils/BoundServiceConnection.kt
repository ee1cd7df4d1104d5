package com.ibm.health.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A connected bound service: its component and the binder it handed out.
 */
data class BoundServiceConnection(val name: ComponentName, val service: IBinder)

/**
 * Binds the service that [intent] names and runs [block] with the connection, which is null while
 * the service is not (or no longer) connected; unbinds when [block] ends.
 */
suspend fun <T> Context.withBoundServiceConnection(
    intent: Intent,
    flags: Int,
    block: suspend (StateFlow<BoundServiceConnection?>) -> T,
): T {
    val connection = MutableStateFlow<BoundServiceConnection?>(null)
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            connection.value = BoundServiceConnection(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            connection.value = null
        }
    }
    if (!bindService(intent, serviceConnection, flags)) {
        unbindService(serviceConnection)
        error("Can't bind service: $intent")
    }
    try {
        return block(connection)
    } finally {
        unbindService(serviceConnection)
    }
}

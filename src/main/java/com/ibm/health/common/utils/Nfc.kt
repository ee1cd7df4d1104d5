/*
 * Exposes whether NFC is supported and switched on through a provider interface, and lets a
 * suspending block collect tags read while the current activity's adapter is in reader mode. The
 * on/off state is polled into one StateFlow per provider, kept in a process-wide map and scope.
 * Reader mode is switched on on the main thread before the block runs and switched off afterwards,
 * also when the block fails or is cancelled.
 */
package com.ibm.health.common.utils

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.ibm.health.common.base.CurrentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

interface NfcProvider {
    fun isNfcSupported(): Boolean
    fun isNfcEnabled(): Boolean
}

private val nfcEnabledScope = CoroutineScope(Dispatchers.Default)
/**
 * Guarded by synchronized in the getter, so concurrent first reads for the same provider share one
 * flow.
 */
private val nfcEnabledFlows = mutableMapOf<NfcProvider, StateFlow<Boolean>>()

/** Whether NFC is on, as a flow that derived values can depend on: read again every half second while collected. */
val NfcProvider.isNfcEnabled: StateFlow<Boolean>
    get() = synchronized(nfcEnabledFlows) {
        nfcEnabledFlows.getOrPut(this) {
            // The loop emits the current state every 500 ms. WhileSubscribed runs it only while
            // the flow is collected, and the initial value is read right away, so value is usable
            // before the first poll.
            flow { while (true) { emit(isNfcEnabled()); delay(500) } }
                .stateIn(nfcEnabledScope, SharingStarted.WhileSubscribed(), isNfcEnabled())
        }
    }

/** Puts the current activity's NFC adapter in reader mode while a block observes the tags. */
class NfcObserver {
    suspend fun <T> observeNfcTags(block: suspend (Flow<Tag>) -> T): T {
        // The buffer lets tryEmit in the adapter callback succeed without suspending while the
        // collector lags. With no subscriber yet, an emitted tag is not kept, because there is no
        // replay.
        val tags = MutableSharedFlow<Tag>(extraBufferCapacity = 16)
        // Suspends until the activity flow yields its first non-null activity.
        val activity = CurrentActivity().activity.filterNotNull().first()
        // Null on devices without NFC; every adapter call below is then skipped, and the block
        // gets a flow that never emits.
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        withContext(Dispatchers.Main) {
            adapter?.enableReaderMode(
                activity,
                { tags.tryEmit(it) },
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null,
            )
        }
        try {
            return block(tags)
        } finally {
            // NonCancellable lets this switch-off still run when the caller was cancelled, which a
            // cancelled context would otherwise prevent.
            withContext(NonCancellable + Dispatchers.Main) { adapter?.disableReaderMode(activity) }
        }
    }

    /**
     * Tags without IsoDep support are dropped, because IsoDep.get returns null for them.
     */
    suspend fun <T> observeIsoDeps(block: suspend (Flow<IsoDep>) -> T): T =
        observeNfcTags { tags -> block(tags.mapNotNull { IsoDep.get(it) }) }
}

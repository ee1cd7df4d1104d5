package com.ibm.health.common.egk

import android.nfc.tech.IsoDep
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.utils.NfcObserver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Nesting is detected only through isoDeps on this instance, so nested calls must go through the
 * same EgkImpl.
 */
internal class EgkImpl(private val nfcObserver: NfcObserver) : Egk {
    /**
     * Non-null only while an observeIsoDeps block of withNfc runs.
     */
    private var isoDeps: Flow<IsoDep>? = null
    override val status = MutableStateFlow<SmartCardStatus>(SmartCardStatus.WaitingForCard)

    override suspend fun <T> withNfc(block: suspend () -> T): T {
        // In case we are already in a NFC block, just use this
        if (isoDeps != null)
            // A nested call runs inside the outer observation and starts no second observer.
            return block()
        // Otherwise, start observing iso deps
        return nfcObserver.observeIsoDeps { deps ->
            this.isoDeps = deps
            try {
                return@observeIsoDeps block()
            } catch (ex: CancellationException) {
                // Cancellation is reported through status and then rethrown, so it still
                // propagates.
                this.status.value = SmartCardStatus.Cancelled
                throw ex
            } finally {
                // Cleared on every exit so the next withNfc starts a new observation.
                this.isoDeps = null
            }
        }
    }

    override suspend fun <T> withConnection(shouldRetry: Boolean, block: suspend (EgkOperations) -> T): T {
        // First start a NFC block
        return withNfc {
            // Reset status and wait for SmartCard
            status.value = SmartCardStatus.WaitingForCard
            // withNfc has set isoDeps before running this block, so it is never null here.
            val deps = checkNotNull(isoDeps)

            val egkOperations = EgkOperationsImpl(deps, status = status)

            // Call inner block
            try {
                block(egkOperations)
            } finally {
                // And then call close on our EgkOperations, but only after the block finished
                egkOperations.close()
            }
        }
    }

}

/*
 * Runs eGK smart card operations over NFC. Each public operation runs inside wrapOperation and
 * gets its repository from establishConnection. createConnection waits for a tag from isoDeps,
 * opens a session on it, and pairs the resulting repository with that tag. withExceptionMapping
 * rethrows fatal errors unchanged and maps every other failure, writing to the status flow that is
 * shared with the base class.
 */
package com.ibm.health.common.egk

import android.nfc.tech.IsoDep
import com.ensody.reactivestate.isFatal
import com.ibm.epa.smartcard.SmartCardRepository
import com.ibm.epa.smartcard.SmartCardSession
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.SmartCardTagLostException
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * status is handed to BaseEgkOperations and is also written here when a tag is lost.
 * personalDataParser defaults to a new parser when none is given.
 */
internal class EgkOperationsImpl(
    private val isoDeps: Flow<IsoDep>,
    private val personalDataParser: EgkPersonalDataParser = EgkPersonalDataParser(),
    private val status: MutableStateFlow<SmartCardStatus>,
) : BaseEgkOperations<SmartCardRepositoryData>(status), EgkOperations {

    override suspend fun createConnection(): SmartCardRepositoryData {
        // Suspends until isoDeps emits a tag and uses only the first one it emits.
        val isoDep = isoDeps.first()
        return SmartCardRepositoryData(
            SmartCardRepository.create(
                SmartCardSession.open(isoDep),
            ),
            isoDep
        )
    }

    /**
     * Left empty, so no session or tag is released here. The shown code closes the repository only
     * through close().
     */
    override suspend fun closeConnection(connection: SmartCardRepositoryData) {
    }

    override suspend fun <T> withExceptionMapping(block: suspend () -> T): T {
        try {
            return block()
        } catch (t: Throwable) {
            // isFatal decides which errors bypass mapping and leave status untouched.
            if (t.isFatal()) {
                throw t
            }

            // Every other failure reaches the caller only as the result of mapSDKException. A lost
            // tag asks for the card again, so that the retry connects to the next tag.
            throw mapSDKException(t).also {
                if (it is SmartCardTagLostException) status.value = SmartCardStatus.RepositionCard
            }
        }
    }

    /**
     * Closes the repository from establishConnection, wrapped in wrapOperation like the reads.
     */
    suspend fun close() {
        wrapOperation {
            establishConnection().repository.close()
        }
    }

    override suspend fun readCertificate(can: String) = wrapOperation {
        establishConnection().repository.readCertificate(can)
    }

    override suspend fun readPersonalData(can: String) = wrapOperation {
        // The raw personal data from the card is returned only after personalDataParser has
        // converted it.
        personalDataParser.parsePersonalData(establishConnection().repository.readPersonalData(can))
    }

    override suspend fun readICCSN(can: String) = wrapOperation {
        establishConnection().repository.readGlobalDataObject(can)
    }

    override suspend fun sign(can: String, pin: String, data: ByteArray) = wrapOperation {
        establishConnection().repository.sign(can, pin, data)
    }

    /**
     * Returns a ResultNav from FlowResultNav instead of suspending. The connection's tag is passed
     * to the repository along with the CAN and PINs.
     */
    override fun changePin(
        can: String,
        currentPin: String,
        newPin: String,
        newPinConfirmation: String,
    ): ResultNav<Unit> = FlowResultNav<Unit> {
        wrapOperation {
            establishConnection().repository.changePin(
                establishConnection().isoDep,
                can,
                currentPin,
                newPin,
                newPinConfirmation,
            )
        }
    }

    /**
     * Built like changePin, but the PUK takes the place of the current PIN.
     */
    override fun unblockPin(
        can: String,
        puk: String,
        newPin: String,
        newPinConfirmation: String,
    ): ResultNav<Unit> = FlowResultNav<Unit> {
        wrapOperation {
            establishConnection().repository.unblockPin(
                establishConnection().isoDep,
                can,
                puk,
                newPin,
                newPinConfirmation,
            )
        }
    }
}

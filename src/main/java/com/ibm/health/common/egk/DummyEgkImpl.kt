/*
 * Simulates an electronic health card in memory, so reading, signing, PIN change and PIN unblock
 * flows can run with no card present. Every card operation goes through withCanAndPin, which
 * publishes progress on status and checks the PIN against the shared pin and remainingAttempts
 * state. After those checks, the CAN decides between success and a failure exception.
 * withConnection only records the retry flag and hands this object back as the operations; reads
 * return fixed sample data or zero-filled 32-byte arrays.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.smartcard.SmartCardInvalidException
import com.ibm.health.common.smartcard.SmartCardPinBlockedException
import com.ibm.health.common.smartcard.SmartCardPinMismatchException
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.SmartCardTagLostException
import com.ibm.health.common.smartcard.SmartCardWrongCanException
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import com.ibm.health.common.smartcard.SmartCardWrongPukException
import com.ibm.health.common.ui.navigation.FlowResultNav
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

class DummyEgkImpl : Egk, EgkOperations {
    /**
     * Overwritten by each withConnection call; when false, a session with CanForReposition fails
     * with a tag-lost error instead of waiting a second and carrying on.
     */
    var simulateRetry = true
    /**
     * During each session it moves to WaitingForCard, then RepositionCard only for the reposition
     * CAN, then Communicating.
     */
    override val status = MutableStateFlow<SmartCardStatus>(SmartCardStatus.WaitingForCard)
    /**
     * Counts down on each wrong PIN, and only a successful unblockPin sets it back to 3. Example:
     * starting from 3, three wrong PINs give WrongPin(2), WrongPin(1), then PinBlocked at 0.
     */
    var remainingAttempts = 3
    /**
     * Current PIN of the simulated card, replaced by a successful changePin or unblockPin.
     */
    var pin = CorrectPin
    /**
     * Replaced by the async job of the most recent session.
     */
    var currentJob: Job = Job()

    override suspend fun <T> withConnection(
        shouldRetry: Boolean,
        block: suspend (EgkOperations) -> T
    ): T {
        simulateRetry = shouldRetry
        return block(this)
    }

    override suspend fun <T> withNfc(block: suspend () -> T): T {
        return block()
    }

    // Simulates a card session: the CAN selects the outcome, wrong PINs use up the remaining attempts.
    // A session given a PUK unblocks: it needs the right PUK instead of an unblocked PIN.
    private suspend fun <T : Any> withCanAndPin(
        canInput: String,
        pinInput: String,
        pukInput: String? = null,
        function: () -> T
    ): T = coroutineScope {
        async {
            currentJob = coroutineContext.job
            status.value = SmartCardStatus.WaitingForCard
            if (canInput == CanForReposition) {
                status.value = SmartCardStatus.RepositionCard
                if (!simulateRetry) throw SmartCardTagLostException()
                // Stands in for the user moving the card before communication starts.
                delay(1000)
            }
            status.value = SmartCardStatus.Communicating
            delay(1000)
            // PIN and PUK checks run before the CAN is examined, so a wrong PIN is reported even
            // when the CAN is also wrong; once the counter is at zero or below, further wrong PINs
            // keep reporting blocked.
            if (pinInput != pin) {
                remainingAttempts--
                throw if (remainingAttempts <= 0) SmartCardPinBlockedException() else SmartCardWrongPinException(
                    remainingAttempts
                )
            }
            // Only reached with a correct PIN, so a counter already at zero still reports the card
            // as blocked, unless the session unblocks it with the PUK.
            if (pukInput == null && remainingAttempts == 0) throw SmartCardPinBlockedException()
            // A wrong PUK leaves both the counter and the PIN unchanged.
            if (pukInput != null && pukInput != CorrectPuk) throw SmartCardWrongPukException(null)
            // The block runs only for the correct or reposition CAN, so its state changes happen
            // only after every check has passed.
            when (canInput) {
                CorrectCan, CanForReposition -> function()
                CanForError -> throw SmartCardInvalidException()
                else -> throw SmartCardWrongCanException()
            }
        }.await()
    }

    /**
     * Passes the stored PIN, so the PIN check always matches, but a counter at zero still throws
     * blocked; the two byte reads below behave the same way.
     */
    override suspend fun readPersonalData(can: String): EgkPersonalData =
        withCanAndPin(can, pin) {
            EgkPersonalData(
                kvnr = "B809804513",
                nationCode = "DE",
                firstName = "Erika",
                lastName = "Mustermann",
                streetName = "Heidestraße",
                houseNumber = "17",
                zipCode = "51147",
                city = "Köln",
                dateOfBirth = FlexibleDateTime.LocalDate(LocalDate(1970, 1, 1)),
            )
        }

    override suspend fun readICCSN(can: String): ByteArray =
        withCanAndPin(can, pin) { ByteArray(32) }

    override suspend fun readCertificate(can: String): ByteArray =
        withCanAndPin(can, pin) { ByteArray(32) }

    /**
     * Uses the caller's PIN, so a wrong one spends an attempt.
     */
    override suspend fun sign(can: String, pin: String, data: ByteArray): ByteArray =
        withCanAndPin(can, pin) { ByteArray(32) }

    override fun changePin(
        can: String,
        currentPin: String,
        newPin: String,
        newPinConfirmation: String
    ): FlowResultNav<Unit> =
        FlowResultNav {
            // Checked before the session starts, so a mismatch uses up no attempt.
            if (newPin != newPinConfirmation) throw SmartCardPinMismatchException()
            withCanAndPin(can, currentPin) {
                pin = newPin
            }
        }

    override fun unblockPin(
        can: String,
        puk: String,
        newPin: String,
        newPinConfirmation: String
    ): FlowResultNav<Unit> =
        FlowResultNav {
            if (newPin != newPinConfirmation) throw SmartCardPinMismatchException()
            // Passes the stored PIN so that only the PUK is verified; on success the counter is
            // reset and the new PIN takes effect.
            withCanAndPin(can, pin, puk) {
                remainingAttempts = 3
                pin = newPin
            }
        }

    /**
     * CAN, PIN and PUK values that steer the simulation; any other CAN that passes the PIN checks
     * ends in a wrong-CAN error.
     */
    companion object {
        const val CanForError = "777777"
        const val CanForReposition = "654321"
        private const val CancelledByUser = "Cancelled by user"
        const val CorrectCan = "123123"
        const val CorrectPin = "123456"
        const val CorrectPuk = "12345678"
    }
}

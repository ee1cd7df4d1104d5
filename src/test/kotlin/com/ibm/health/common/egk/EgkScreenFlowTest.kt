/*
 * Runs DefaultEgkScreenFlow's PIN change against a StandInEgk card, using a navigator whose
 * screens answer at once and record their names in shown; a second test checks DummyEgkImpl's PUK
 * unblock. The test replaces the global dispatchers so that main is a single-thread executor, runs
 * on it, and restores the old value afterwards. The Egk object opens a fresh EgkOperationsImpl on
 * a new shadowed IsoDep for each connection and closes it when the block ends. PINs come in order
 * from an iterator, so the list given fixes how many PIN screens can be answered.
 */
package com.ibm.health.common.egk

import com.ensody.reactivestate.CoroutineDispatchers
import com.ensody.reactivestate.dispatchers
import com.ibm.epa.smartcard.StandInCardShadow
import com.ibm.health.common.egk.ui.DefaultEgkErrorPresentationMapper
import com.ibm.health.common.egk.ui.DefaultEgkScreenFlow
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.egk.ui.EgkPinProcessingFlow
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.smartcard.ui.SmartCardFlowType
import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.Restorable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowIsoDep
import standin.egk.StandInEgk
import java.util.concurrent.Executors

/** The eGK PIN change screen flow, its screens answered in order, against the stand-in card. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class EgkScreenFlowTest {
    private val can = "314159"
    private val card = StandInEgk(can).also { StandInCardShadow.card = it }
    private val executor = Executors.newSingleThreadExecutor()
    private val main = executor.asCoroutineDispatcher()
    /**
     * Kept so tearDown can restore the global dispatchers, because setUp overwrites them for
     * everything in the process.
     */
    private val saved = dispatchers

    /** What the user saw, in order; the PIN screen also notes the error it shows. */
    private val shown = mutableListOf<String>()

    /** The card reader: one IsoDep for the stand-in card. */
    private val egk = object : Egk {
        // Shared by every EgkOperationsImpl this object opens.
        override val status = MutableStateFlow(SmartCardStatus.WaitingForCard)
        override suspend fun <T> withNfc(block: suspend () -> T): T = block()
        // shouldRetry is ignored. Each connection gets its own operations over a new tag, closed
        // in finally even when the block throws.
        override suspend fun <T> withConnection(shouldRetry: Boolean, block: suspend (EgkOperations) -> T): T =
            EgkOperationsImpl(flowOf(ShadowIsoDep.newInstance()), status = status).let { ops ->
                try { block(ops) } finally { ops.close() }
            }
    }

    /**
     * Records the screen name before answering, so the order in shown is the order in which the
     * flow asked for screens.
     */
    private fun <T : Any> screen(name: String, answer: () -> T): ResultNav<T> =
        FlowResultNav(name) { shown += name; answer() }

    private fun navigator(pins: Iterator<String>) = object : EgkNavigator {
        override fun canInput(state: Restorable<SmartCardState>) = screen("can") { can }
        // Adds the attempts left when the state holds a WrongPin error, e.g. "pin (2 left)", then
        // returns the next PIN. Running out of PINs throws NoSuchElementException.
        override fun pinInput(state: Restorable<SmartCardState>) = FlowResultNav("pin") {
            val error = state.instance.pinErrorState.value as? SmartCardState.PinError.WrongPin
            shown += "pin" + (error?.let { " (${it.remainingAttempts} left)" } ?: "")
            pins.next()
        }
        override fun newPinInput() = screen("newPin") { "246813" }
        override fun scan(pinProcessingFlow: EgkPinProcessingFlow, state: SmartCardState) = screen("scan") { }
        override fun finished(success: Boolean, type: SmartCardFlowType) = screen("finished($success, $type)") { }
        // Screens this flow must not reach throw at once via error(), which fails the test if the
        // flow asks for one.
        override fun pukInput(state: SmartCardState): ResultNav<String> = error("no PUK here")
        override fun cardRevoked(): ResultNav<Unit> = error("not revoked")
        override fun pukBlocked(): ResultNav<Unit> = error("not blocked")
        override fun combinedChangePinInput(state: Restorable<SmartCardState>): ResultNav<EgkPinsToChange> =
            error("not combined")
        override fun closeConfirmationDialog(): ResultNav<CloseConfirmationResult> = error("not closed")
    }

    /**
     * Any error dialog is recorded as "error" and dismissed. The expected list contains none, so
     * one would fail the assertion.
     */
    private val errorNavigator = object : EgkErrorNavigator {
        override fun errorDialog(errorPresentation: CommonErrorPresentation, throwable: Throwable) =
            screen("error") { }
    }

    @Before
    fun setUp() {
        // Points main at the single-thread executor, while default and io stay the usual kotlinx
        // dispatchers.
        dispatchers = object : CoroutineDispatchers {
            override val main: CoroutineDispatcher = this@EgkScreenFlowTest.main
            override val default: CoroutineDispatcher = Dispatchers.Default
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
    }

    @After
    fun tearDown() {
        dispatchers = saved
        // Stops the executor's thread after the dispatchers are restored.
        executor.shutdown()
    }

    @Test
    fun `a wrong current PIN goes back to the PIN screen with the attempts left, the right one changes the card's PIN`() =
        runBlocking(main) {
            val state = SmartCardState()
            val flow = DefaultEgkScreenFlow(
                navigator(listOf("111111", "123456").iterator()),
                errorNavigator,
                DefaultEgkErrorPresentationMapper(),
                egk,
                MockRestorable(state),
            )
            // The 20-second limit ends the test if the flow waits on a screen that never answers.
            withTimeout(20_000) { flow.changePin() }

            // First pass: 111111 is wrong, so the change ends with finished(false) and the flow
            // returns to the PIN screen showing 2 attempts. Second pass: 123456 succeeds.
            assertEquals(
                listOf(
                    "can", "pin", "newPin", "scan", "finished(false, PinChange)",
                    "pin (2 left)", "newPin", "scan", "finished(true, PinChange)",
                ),
                shown,
            )
            // The card now holds the PIN returned by the newPin screen.
            assertEquals("246813", card.pin)
        }

    @Test
    fun `the simulated card's PIN blocked by three wrong PINs is unblocked with the PUK`() = runBlocking(main) {
        val dummy = DummyEgkImpl()
        // Three wrong PINs. runCatching swallows each failure so that all three attempts run.
        repeat(3) { runCatching { dummy.sign(DummyEgkImpl.CorrectCan, "000000", ByteArray(32)) } }
        withTimeout(20_000) {
            // Passes the PUK and the new PIN twice, then calls show() on the returned navigation
            // result.
            dummy.unblockPin(DummyEgkImpl.CorrectCan, "12345678", "246813", "246813").show()
        }
        // After unblocking, the counter is back at 3 and the PIN is the new one.
        assertEquals(listOf(3, "246813"), listOf(dummy.remainingAttempts, dummy.pin))
    }
}

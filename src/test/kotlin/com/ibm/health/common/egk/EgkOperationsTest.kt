/*
 * Drives EgkOperationsImpl over Robolectric's IsoDep, with StandInCardShadow routing commands to a
 * StandInEgk built for a fixed CAN. One test reads personal data and the ICCSN and checks that a
 * wrong PIN surfaces as SmartCardWrongPinException. The other marks the tag lost during a read and
 * hands over a new tag through the flow the operations collect. The status flow passed to the
 * operations is how the test observes what the user would be asked to do.
 */
package com.ibm.health.common.egk

import com.ibm.epa.smartcard.StandInCardShadow
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowIsoDep
import standin.egk.StandInEgk

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class EgkOperationsTest {
    private val can = "314159"
    /**
     * The card is stored in the shadow's static field, so every shadowed IsoDep created afterwards
     * talks to this card.
     */
    private val card = StandInEgk(can).also { StandInCardShadow.card = it }
    private val status = MutableStateFlow<SmartCardStatus>(SmartCardStatus.WaitingForCard)
    /**
     * flowOf with a single tag: these operations can only ever use this one tag.
     */
    private val operations = EgkOperationsImpl(flowOf(ShadowIsoDep.newInstance()), status = status)

    @Test
    fun `reads the insurant and the ICCSN, and maps a wrong PIN to the app's exception`() = runBlocking {
        val insurant = operations.readPersonalData(can)
        assertEquals(
            listOf("Erika Mustermann", "X110000001", "Musterstrasse", "1", "10117", "Berlin", "D"),
            with(insurant) { listOf(displayName, kvnr, streetName, houseNumber, zipCode, city, nationCode) },
        )
        // After the reads, the status reports Communicating rather than WaitingForCard.
        assertEquals(SmartCardStatus.Communicating, status.value)
        assertArrayEquals(card.iccsn, operations.readICCSN(can))

        // Catches the exception to read its remaining count. If sign succeeded, wrong stays null
        // and the assertion below fails.
        val wrong = try {
            operations.sign(can, "654321", ByteArray(32))
            null
        } catch (e: SmartCardWrongPinException) {
            e
        }
        // The attempts left come from the card's answer to the wrong PIN, and the test expects 2.
        assertEquals(2, wrong?.remainingAttempts)
    }

    @Test
    fun `a tag lost while reading asks for the card again and reads on from the next tag`() = runBlocking {
        val tags = MutableStateFlow(ShadowIsoDep.newInstance())
        // Started with async so the read is still in progress when the tag is marked lost below.
        val read = async { EgkOperationsImpl(tags, status = status).readICCSN(can) }
        Shadow.extract<StandInCardShadow>(tags.value).lost = true // the card taken away
        // Waits up to 10 seconds for the operations to report RepositionCard, meaning they noticed
        // the loss and wait for a new tag.
        withTimeout(10_000) { status.first { it == SmartCardStatus.RepositionCard } }
        // Emitting a new tag on the same StateFlow lets the pending read continue, and it must
        // still return the card's ICCSN.
        tags.value = ShadowIsoDep.newInstance() // and held to the phone again
        assertArrayEquals(card.iccsn, read.await())
    }
}

/*
 * Drives SmartCardRepository against a StandInEgk card that StandInCardShadow puts behind IsoDep,
 * so every transceive reaches the card object. Each test builds one card as a field, and @Before
 * hands it to the shadow. Every withRepository call then opens a new IsoDep session and repository
 * against that same card, so PIN changes and retry counters carry over between calls within one
 * test. The tests cover PIN change, a wrong CAN, a garbled MAC, retry counters with PUK unblock,
 * reading data and checking the signature, and the PIN quality rules.
 */
package com.ibm.epa.smartcard

import com.ibm.epa.smartcard.model.error.InvalidCardException
import com.ibm.epa.smartcard.model.error.PinBlockedException
import com.ibm.epa.smartcard.model.error.WrongCanException
import com.ibm.epa.smartcard.model.error.WrongPinException
import com.ibm.epa.smartcard.model.error.WrongPukException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowIsoDep
import standin.egk.StandInEgk
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInCardShadow::class])
class SmartCardRepositoryTest {
    /**
     * This CAN opens PACE in every call. The card is built with PIN 123456 and PUK 12345678, and
     * the tests rely on both values.
     */
    private val can = "314159"
    private val card = StandInEgk(can, pin = "123456", puk = "12345678")

    /**
     * The shadow's companion holds the card in a lateinit property, so it must be set before any
     * IsoDep connects or transceives.
     */
    @Before
    fun insertCard() {
        StandInCardShadow.card = card
    }

    /**
     * The finally block closes the repository even when the block throws, which the failing-case
     * tests depend on. The IsoDep is passed in as well because changePin and unblockPin take it as
     * an argument.
     */
    private fun <T> withRepository(block: suspend (SmartCardRepository, android.nfc.tech.IsoDep) -> T): T = runBlocking {
        val isoDep = ShadowIsoDep.newInstance()
        val repository = SmartCardRepository.create(SmartCardSession.open(isoDep))
        try {
            block(repository, isoDep)
        } finally {
            repository.close()
        }
    }

    /**
     * Returns the caught exception when it has type E and rethrows any other. If the block
     * succeeds, the AssertionError thrown next is caught by the same catch and, not being an E, is
     * rethrown.
     */
    private inline fun <reified E : Throwable> assertFails(block: () -> Unit): E =
        try {
            block()
            throw AssertionError("expected ${E::class.simpleName}")
        } catch (e: Throwable) {
            e as? E ?: throw e
        }

    @Test
    fun `changes the PIN and reports a wrong current PIN with the attempts left`() {
        withRepository { repository, isoDep -> repository.changePin(isoDep, can, "123456", "246813", "246813") }
        assertEquals("246813", card.pin)

        // The old PIN no longer matches after the change. The card must report 2 attempts left and
        // keep the new PIN.
        val wrong = assertFails<WrongPinException> {
            withRepository { repository, isoDep -> repository.changePin(isoDep, can, "123456", "975312", "975312") }
        }
        assertEquals(2, wrong.remainingAttempts)
        assertEquals("246813", card.pin)
    }

    @Test
    fun `a wrong CAN fails PACE`() {
        assertFails<WrongCanException> {
            withRepository { repository, isoDep -> repository.changePin(isoDep, "271828", "123456", "246813", "246813") }
        }
    }

    @Test
    fun `a secure-messaging answer whose MAC was garbled on the way is refused`() {
        assertFails<InvalidCardException> {
            // Commands with both 0x0C bits of the CLA byte set have the byte just before the
            // two-byte status word of their answer incremented. This is the byte the test name
            // places in the MAC, and the repository must refuse the altered answer.
            withRepository { repository, isoDep ->
                Shadow.extract<StandInCardShadow>(isoDep).alter = { command, answer ->
                    if ((command[0].toInt() and 0x0C) == 0x0C) answer.also { it[it.size - 3] = it[it.size - 3].inc() } else answer
                }
                repository.readGlobalDataObject(can)
            }
        }
    }

    @Test
    fun `wrong PINs count down to a block that only the PUK lifts`() {
        // Each wrong PIN costs one try, so the reported attempts fall to 2 and then 1. The third
        // wrong PIN finds the PIN blocked, and after that even the correct PIN is refused.
        for (left in listOf(2, 1)) {
            val wrong = assertFails<WrongPinException> { withRepository { repository, _ -> repository.sign(can, "654321", ByteArray(32)) } }
            assertEquals(left, wrong.remainingAttempts)
        }
        assertFails<PinBlockedException> { withRepository { repository, _ -> repository.sign(can, "654321", ByteArray(32)) } }
        assertFails<PinBlockedException> { withRepository { repository, _ -> repository.sign(can, "123456", ByteArray(32)) } }

        // A wrong PUK reports 9 tries left and leaves the PIN blocked. The right PUK sets the new
        // PIN and resets the PIN counter to 3, so the new PIN signs again.
        val wrongPuk = assertFails<WrongPukException> {
            withRepository { repository, isoDep -> repository.unblockPin(isoDep, can, "87654321", "246813", "246813") }
        }
        assertEquals(9, wrongPuk.remainingAttempts)
        withRepository { repository, isoDep -> repository.unblockPin(isoDep, can, "12345678", "246813", "246813") }
        assertEquals(3, card.pinRetries)
        withRepository { repository, _ -> repository.sign(can, "246813", ByteArray(32)) }
    }

    @Test
    fun `reads certificate, ICCSN and personal data and signs a challenge`() {
        val hash = MessageDigest.getInstance("SHA-256").digest("challenge".toByteArray())
        withRepository { repository, _ ->
            val certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(repository.readCertificate(can))) as X509Certificate
            assertArrayEquals(card.certificate, certificate.encoded)
            assertArrayEquals(card.iccsn, repository.readGlobalDataObject(can))
            assertEquals(StandInEgk.PERSONAL_DATA, repository.readPersonalData(can).decodeToString())

            // sign returns 64 bytes: r then s, 32 unsigned big-endian bytes each. JCA verifiers
            // expect DER, so both halves are wrapped as INTEGERs in a SEQUENCE. NONEwithECDSA is
            // used because the data is already a SHA-256 digest.
            val signature = repository.sign(can, "123456", hash)
            val der = org.bouncycastle.asn1.DERSequence(arrayOf(
                org.bouncycastle.asn1.ASN1Integer(java.math.BigInteger(1, signature.copyOfRange(0, 32))),
                org.bouncycastle.asn1.ASN1Integer(java.math.BigInteger(1, signature.copyOfRange(32, 64))),
            )).encoded
            val verifier = Signature.getInstance("NONEwithECDSA", org.bouncycastle.jce.provider.BouncyCastleProvider())
            verifier.initVerify(certificate.publicKey)
            verifier.update(hash)
            assertTrue(verifier.verify(der))
        }
    }

    @Test
    fun `PIN quality rejects short, non-digit, repeated and consecutive PINs`() {
        // Each case is refused for a different reason: 5 and 9 digits fall outside the allowed
        // length, one has a letter, one repeats a digit, two run up or down, and 890123 runs up
        // with a wrap from 9 to 0. The accepted PINs are 6, 7 and 8 digits long.
        for (pin in listOf("12345", "123456789", "12a456", "777777", "345678", "876543", "890123")) {
            assertFalse(pin, SmartCardRepository.checkPinQuality(pin))
        }
        for (pin in listOf("246813", "1357902", "90817263")) {
            assertTrue(pin, SmartCardRepository.checkPinQuality(pin))
        }
    }
}

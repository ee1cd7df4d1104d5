/*
 * Drives a contactless smart card over an IsoDep NFC link by turning each session call into a
 * sequence of CardTransceiver commands. The constructor connects the link if needed and sets its
 * timeout, so the object is usable right after creation, and close ends the link. Operations that
 * take a CAN first call ensureSessionOpen, which runs PACE only while secure messaging is
 * inactive, so later calls in the same session reuse the open channel. Card responses are parsed
 * with BerTlvCodec, and each operation body runs inside mapToSmartCardException.
 */
package com.ibm.epa.smartcard

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.internal.BerTlv
import com.ibm.epa.smartcard.internal.BerTlvCodec
import com.ibm.epa.smartcard.internal.CardFile
import com.ibm.epa.smartcard.internal.CardFolder
import com.ibm.epa.smartcard.internal.CardTransceiver
import com.ibm.epa.smartcard.internal.HexUtils
import com.ibm.epa.smartcard.internal.Password
import com.ibm.epa.smartcard.internal.PrivateKey
import com.ibm.epa.smartcard.mapper.CardTypeMapper
import com.ibm.epa.smartcard.model.CardType
import com.ibm.epa.smartcard.model.Version
import com.ibm.epa.smartcard.model.error.InvalidCardException
import com.ibm.epa.smartcard.model.error.InvalidSigningDataLengthException
import com.ibm.epa.smartcard.model.error.mapToSmartCardException

internal class IsoDepSmartCardSession constructor(
        private val transceiver: CardTransceiver,
        private val cardTypeMapper: CardTypeMapper,
        private val nativeGzipWrapper: NativeGzipWrapper,
        private val berTlvSerialization: BerTlvCodec,
        private val nfcConnection: IsoDep
) : SmartCardSession {
    init {
        if (!this.nfcConnection.isConnected) {
            this.nfcConnection.connect()
        }

        // IsoDep timeouts are in milliseconds, so each exchange gets five seconds; this is set
        // even when the link was already connected.
        this.nfcConnection.timeout = 5000
    }

    override suspend fun changePin(
        can: String,
        oldPin: String,
        newPin: String
    ) = mapToSmartCardException {
        ensureSessionOpen(can)

        // Changes the PIN of the default password object inside the PACE channel; pinStatus,
        // resetPinRetryCounter and verifyPin follow the same open-then-call pattern.
        transceiver.changePassword(Password.defaultPassword, oldPin, newPin)
    }

    override fun close() {
        nfcConnection.close()
    }

    override suspend fun pinStatus(can: String) = mapToSmartCardException {
        ensureSessionOpen(can)

        transceiver.getPasswordStatus(Password.defaultPassword)
    }

    override suspend fun readCardType() = mapToSmartCardException {
        // No folder is selected first, so the result depends on which file is current on the card
        // when this is called, and no PACE is needed.
        val data = transceiver.readCurrentFile()

        val tlv = berTlvSerialization.parse(data)

        // Walks tag 62 and then its child 84, and hex-encodes the value; a missing tag leaves
        // null, which falls through to INVALID.
        val applicationIdentifier = tlv
            .findByPath(listOf("62", "84"))
            ?.value
            ?.let { HexUtils.bytesToHex(it) }

        when {
            // These are substring matches checked in order, and the first hit wins.
            applicationIdentifier?.contains("D2760001448000") == true -> CardType.EGK
            applicationIdentifier?.contains("D27600014601") == true -> CardType.HBA
            applicationIdentifier?.contains("D27600014606") == true -> CardType.SMC_B
            applicationIdentifier?.contains("D2760001448001") == true -> CardType.GSMC_K
            else -> CardType.INVALID
        }
    }

    override suspend fun readCardVersion() = mapToSmartCardException {
        transceiver.selectFolder(CardFolder.masterFolder)
        val data = transceiver.readFileContent(CardFile.versionFile)

        val tlv = berTlvSerialization.parse(data)

        val value = tlv
            .findByPath(listOf("EF", "C1"))?.value
            ?: throw InvalidCardException("Tag not found: EF-C1")

        // Exactly three bytes are required; for example, 04 05 01 yields Version(4, 5, 1).
        if (value.size != 3) {
            throw InvalidCardException("Invalid card version: ${HexUtils.bytesToSpacedHex(value)}")
        } else {
            Version(value[0].toInt(), value[1].toInt(), value[2].toInt())
        }
    }

    override suspend fun readCertificate(can: String) = mapToSmartCardException {
        ensureSessionOpen(can)
        transceiver.selectFolder(CardFolder.esignFolder)
        transceiver.readFileContent(CardFile.certificateFile)
    }

    override suspend fun readGlobalDataObject(can: String): ByteArray = mapToSmartCardException {
        ensureSessionOpen(can)
        transceiver.selectAuthTemplate()
        val data = transceiver.readFileContent(CardFile.globalDataObjectFile)

        val tlv = berTlvSerialization.parse(data)

        // An absent 5A child and one that is not primitive both end in the same exception.
        val value = tlv.findChild("5A") as? BerTlv.Primitive
        value?.value ?: throw InvalidCardException("Tag not found: 5A")
    }

    override suspend fun readPersonalData(can: String) = mapToSmartCardException {
        ensureSessionOpen(can)
        transceiver.selectFolder(CardFolder.personalDataFolder)
        val data = transceiver.readFileContent(CardFile.personalDataFile)
        if (data.isEmpty()) { throw InvalidCardException("No response data") }
        if (data.size < 2) { throw InvalidCardException("Response data too short") }

        // Data is prefixed with an unsigned short value representing the compressed payload length
        val length =
            (data.copyOfRange(0, 2)[0].toInt() and 0xFF shl 8) + (data.copyOfRange(0, 2)[1].toInt() and 0xFF)
        // A big-endian prefix of 01 2C gives a length of 300, so at least 302 bytes are needed;
        // any bytes past the payload are ignored.
        if (2 + length > data.size) { throw InvalidCardException("Payload data too short") }

        // Extract and decompress payload data
        val payload = data.copyOfRange(2, 2 + length)
        // A zero length prefix yields an empty array without calling the inflater, and a null from
        // inflateGzip becomes an exception.
        when {
            payload.isEmpty() -> byteArrayOf()
            else -> nativeGzipWrapper.inflateGzip(payload) ?: throw InvalidCardException("Payload can't be decompressed")
        }
    }

    override suspend fun resetPinRetryCounter(
        can: String,
        puk: String,
        newPin: String
    ) = mapToSmartCardException {
        ensureSessionOpen(can)

        transceiver.resetPassword(Password.defaultPassword, puk, newPin)
    }

    override suspend fun sign(can: String, data: ByteArray) = mapToSmartCardException {
        // The length is checked before PACE, so input of the wrong size fails without any card
        // exchange.
        if (data.size != 32) {
            throw InvalidSigningDataLengthException("32 bytes expected, ${data.size} given")
        }

        ensureSessionOpen(can)

        transceiver.selectFolder(CardFolder.esignFolder)
        // Selecting the folder and then setting the key and the ECDSA algorithm must come before
        // sign, which relies on that setup.
        transceiver.setKeyAlgorithm(
            key = PrivateKey.defaultPrivateKey,
            algorithm = CardTransceiver.TransceiverAlgorithm.signECDSA
        )

        transceiver.sign(data)
    }

    override suspend fun verifyPin(
        can: String,
        pin: String
    ) = mapToSmartCardException {
        ensureSessionOpen(can)

        transceiver.verifyPassword(Password.defaultPassword, pin)
    }

    /**
     * The PACE algorithm is obtained from the transceiver, and the channel is established with the
     * CAN only when secure messaging is not already active.
     */
    private fun ensureSessionOpen(can: String) {
        if (!transceiver.isSecureMessagingActive()) {
            transceiver.establishPace(can, transceiver.getPaceAlgorithm())
        }
    }
}

/*
 * Speaks ISO 7816 APDUs to a smart card over an Android IsoDep connection, first in plain form and
 * then, once a PACE handshake succeeds, wrapped in secure messaging. establishPace drives the
 * handshake. It feeds each card response into the native PACE client and sends the client's keys
 * and tokens back. At the end it sets the shared secureMessaging flag, after which every command
 * passes through transceiveSecure for MAC, encryption and reply checking. Each public operation
 * builds one Apdu, sends it through transceive and maps non-success status words to its own sealed
 * error family.
 */
package com.ibm.epa.smartcard.internal

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.NativePaceClientWrapper
import com.ibm.epa.smartcard.internal.HexUtils.bytesToHex
import com.ibm.epa.smartcard.internal.HexUtils.bytesToHexString
import com.ibm.epa.smartcard.internal.HexUtils.hexToBytes
import com.ibm.epa.smartcard.model.CardStatus
import com.ibm.epa.smartcard.model.error.InternalErrorException
import com.ibm.epa.smartcard.model.error.InvalidCardException
import com.ibm.epa.smartcard.model.error.UnknownSmartCardResponseException
import com.ibm.epa.smartcard.model.error.WrongCanException
import com.ibm.epa.smartcard.tools.Apdu
import com.ibm.epa.smartcard.tools.Apdu.ApduLength
import timber.log.Timber

/**
 * Represents a session for PACE (Password Authenticated Connection Establishment) on a smart card.
 *
 * @property nfcConnection The NFC IsoDep connection.
 * @property paceClient The native PACE client wrapper.
 * @property berTlvSerialization The BER TLV codec for parsing and encoding.
 */
internal class PaceCardSession(
    private val nfcConnection: IsoDep,
    private val paceClient: NativePaceClientWrapper,
    private val berTlvSerialization: BerTlvCodec,
) : CardTransceiver {
    /**
     * Starts false, so the whole PACE handshake travels unprotected. establishPace sets it to true
     * only after the card's token has been checked; from then on transceive routes every command
     * through transceiveSecure.
     */
    private var secureMessaging = false

    /**
     * Used for the PACE handshake steps. On a success status word it returns the response data.
     * Otherwise it throws: "63 00" becomes WrongCanException so a bad CAN surfaces as such, the
     * listed words become FileSelectError objects, and any other word becomes
     * UnknownSmartCardResponseException carrying the status description.
     */
    private fun sendAndCheck(apdu: Apdu): ByteArray =
        transceive(apdu).let { (responseCode, data) ->
            if (responseCode.success) {
                data
            } else {
                throw when (responseCode.hexCode) {
                    "63 00" -> WrongCanException("PACE authentication error: Wrong CAN")
                    "64 00" -> FileSelectError.FileSelectWrongData
                    "69 82" -> FileSelectError.FileSelectNotAllowed
                    "69 83" -> FileSelectError.FileSelectBlocked
                    "69 85" -> FileSelectError.FileSelectSecurityError
                    "6A 80" -> FileSelectError.FileSelectRejected
                    "6A 88" -> FileSelectError.FileSelectUnsupported
                    else -> UnknownSmartCardResponseException(responseCode.description)
                }
            }
        }

    /**
     * Errors thrown by [changePassword].
     */
    sealed class PinError : CardException() {
        object PinRejected : PinError()

        object PinBlocked : PinError()

        object PinInvalid : PinError()

        object PinSecurityError : PinError()

        object PinNotChanged : PinError()

        /**
         * Carries the retry counter reported by the card.
         *
         * @property retryCounter The reported retry counter.
         */
        data class RetryCounterWarning(val retryCounter: Int) : PinError() {
            override fun toString(): String = "WrongSecretWarning(retryCounter=$retryCounter)"
        }
    }

    /**
     * A point on an elliptic curve, given by its x and y coordinates.
     */
    class EllipticCurvePoint(val x: ByteArray, val y: ByteArray) {

        /**
         * The hex values of x and y, concatenated.
         */
        val hexValue: String = bytesToHex(x) + bytesToHex(y)

        /**
         * Prints the byte contents of x and y rather than the array identities.
         */
        override fun toString(): String {
            return "EllipticCurvePoint(x=${x.contentToString()}, y=${y.contentToString()})"
        }

        /**
         * Equality and hashing both go through hexValue, so two points with equal coordinates
         * match even though their ByteArray fields would otherwise compare by reference.
         */
        override fun equals(other: Any?): Boolean = (other as? EllipticCurvePoint)?.hexValue == hexValue

        override fun hashCode(): Int = hexValue.hashCode()

        companion object {
            // Takes x and y as one hex string, the form the PACE client returns. It prepends the
            // 04 prefix byte and parses the result, so input not worth exactly 64 bytes fails the
            // size check in parsePoint.
            fun parseHexPoint(combinedHexValue: String): EllipticCurvePoint =
                "04 $combinedHexValue".let(::hexToBytes).let(::parsePoint)

            // Accepts only a 65-byte encoding: byte 0 must be 04, bytes 1 to 32 are x and bytes 33
            // to 64 are y. Any other size or prefix throws InvalidCardException with a hex dump of
            // the input, so coordinates of any other width are rejected here.
            fun parsePoint(input: ByteArray): EllipticCurvePoint =
                if (input.size == 65) {
                    val pc = input[0]
                    val x = input.sliceArray(1..32)
                    val y = input.sliceArray(33..64)
                    if (byteToHex(pc.toUByte()) == "04") {
                        EllipticCurvePoint(x, y)
                    } else {
                        throw InvalidCardException("invalid PC value in elliptic curve point data: ${bytesToHex(input)}")
                    }
                } else {
                    throw InvalidCardException("invalid elliptic curve point data: ${bytesToHex(input)}")
                }

            // Inverse of parsePoint: it emits 04 followed by x and y, which is 65 bytes for
            // 32-byte coordinates.
            fun encodePoint(point: EllipticCurvePoint): ByteArray = hexToBytes("04 ${bytesToHex(point.x)} ${bytesToHex(point.y)}")
        }
    }

    /**
     * Errors thrown by [readFileContent].
     */
    sealed class FolderError : CardException() {
        object FolderNotFound : FolderError()

        object SecurityStatusNotSatisfied : FolderError()

        object FileFull : FolderError()

        object WrongP1P2 : FolderError()

        object WrongParameters : FolderError()

        object WrongLength : FolderError()
    }

    /**
     * Errors thrown by [sendAndCheckPassword].
     */
    sealed class PasswordError : CardException() {
        object FileInvalidated : PasswordError()

        object FileNotFound : PasswordError()

        object CardLocked : PasswordError()

        object InstructionNotSupported : PasswordError()
    }

    /**
     * Errors thrown by [resetPassword].
     */
    sealed class PukError : CardException() {
        object PukNotFound : PukError()

        object PukSecurityError : PukError()

        object PukBlocked : PukError()

        object PukNotSupported : PukError()

        object PukInvalid : PukError()

        /**
         * Carries the retry counter reported by the card.
         *
         * @property retryCounter The reported retry counter.
         */
        data class PukRetryCounterWarning(val retryCounter: Int) : PukError() {
            override fun toString(): String = "WrongSecretWarning(retryCounter=$retryCounter)"
        }
    }

    /**
     * Errors thrown by [sendAndCheck].
     */
    sealed class FileSelectError : CardException() {
        object FileSelectNotFound : FileSelectError()

        object FileSelectBlocked : FileSelectError()

        object FileSelectUnsupported : FileSelectError()

        object FileSelectSecurityError : FileSelectError()

        object FileSelectRejected : FileSelectError()

        object FileSelectWrongData : FileSelectError()

        object FileSelectNotAllowed : FileSelectError()
    }

    /**
     * Errors thrown by [getPasswordStatus].
     */
    sealed class CertificateError : CardException() {
        object CertificateUnverified : CertificateError()

        object CertificateInvalid : CertificateError()
    }

    /**
     * Errors thrown by [sendAndExpectOk].
     */
    sealed class ResetError : CardException() {
        object ResetRejected : ResetError()

        object ResetBlocked : ResetError()
    }

    /**
     * Errors thrown by [sign].
     */
    sealed class KeyError : CardException() {
        object KeyNotFound : KeyError()

        object KeyRejected : KeyError()

        object KeyLocked : KeyError()

        object KeyInvalid : KeyError()

        object KeyNotSupported : KeyError()
    }

    /**
     * Errors thrown by [verifyPassword].
     */
    sealed class SecretError : CardException() {
        object SecretRejected : SecretError()

        object SecretBlocked : SecretError()

        object SecretNotSupported : SecretError()

        object SecretSecurityError : SecretError()

        object SecretInvalid : SecretError()

        /**
         * Carries the retry counter reported by the card.
         *
         * @property retryCounter The reported retry counter.
         */
        data class SecretRetryCounterWarning(val retryCounter: Int) : SecretError() {
            override fun toString(): String = "WrongSecretWarning(retryCounter=$retryCounter)"
        }
    }

    /**
     * Hex helpers used mainly by transceiveSecure to build secure-messaging data objects. They
     * take and return hex strings, and byte counts are found by decoding through hexToBytes.
     */
    companion object HexCodec {
        /**
         * Returns the length of the given hex string describes when interpreted as a list of octets.
         *
         * @param input The hex string to measure.
         * @return The byte length of the input hex string.
         */
        fun hexByteLength(input: String): Int = input.let(::hexToBytes).size

        /**
         * Converts an integer to a hex string with a fixed number of bytes.
         *
         * @param value The integer value to convert.
         * @param byteCount The number of bytes to represent the value.
         * @return The fixed-length hex string representing the integer.
         */
        fun intToHex(value: Int, byteCount: Int): String {
            // Takes the low byte byteCount times, shifting right by 8 each round, then reverses
            // the result into big-endian order. For example, 300 with byteCount 2 gives bytes 01
            // 2C; with byteCount 1 the high byte is dropped and only 2C remains.
            var remaining = value
            return ArrayList<Byte>().apply {
                repeat(byteCount) {
                    add((remaining and 0xFF).toByte())
                    remaining = remaining shr Byte.SIZE_BITS
                }
            }.reversed().toByteArray().let(::bytesToHex)
        }

        /**
         * Pads a hex string according to the ISO/IEC 9797-1 Padding Method 2 scheme.
         *
         * @param input The hex string to pad.
         * @return The padded hex string.
         */
        fun isoPad(input: String): String {
            // The 80 marker is always appended, even when the input already fills whole blocks.
            // Padding can therefore later be stripped by finding the last 80.
            val inputPlusPostfix = "${input}80"
            val hexByteLength = inputPlusPostfix.let(::hexByteLength)

            // Uses 16-byte blocks. For example, 5 input bytes become 6 with the marker; 6 % 16 =
            // 6, so 10 zero bytes follow for 16 in all. With 15 input bytes the marker makes
            // exactly 16, and no zeros are added.
            val blockPaddingNeeded = hexByteLength % 16
            if (blockPaddingNeeded == 0) {
                return inputPlusPostfix // no padding needed
            }

            val missingPadding = 16 - blockPaddingNeeded
            return "$inputPlusPostfix${"00".repeat(missingPadding)}"
        }
    }

    /**
     * Sends both encoded secrets as one data field, old secret first and then the new one, each 8
     * bytes after encodeSecret. The password's code goes in P2, and no response data is requested.
     */
    override fun changePassword(password: Password, oldSecret: String, newSecret: String) {
        val oldSecret = oldSecret.encodeSecret()
        val newSecret = newSecret.encodeSecret()

        val passwordCode = password.computeCode()

        val data = oldSecret + newSecret
        val response = transceive(
            Apdu(
                cla = 0x00u,
                ins = 0x24u,
                p1 = 0x00u,
                p2 = passwordCode,
                data = data,
                lengthExpected = Apdu.ApduLength.NoLength,
            ),
        )

        val (responseCode, _) = response
        if (!responseCode.success) {
            // Fixed status words map to PinError objects. Any other word that carries a
            // remaining-retries count becomes RetryCounterWarning with that count, or PinInvalid
            // when the count is 0. Everything else throws UnknownSmartCardResponseException
            // directly.
            throw when (responseCode.hexCode) {
                "65 81" -> PinError.PinBlocked
                "69 82" -> PinError.PinNotChanged
                "69 83" -> PinError.PinInvalid
                "69 85" -> PinError.PinRejected
                "6A 88" -> PinError.PinSecurityError
                else -> {
                    if (responseCode.hasRemainingRetries) {
                        val retryCounter = responseCode.lowNibble
                        if (retryCounter != 0) PinError.RetryCounterWarning(retryCounter) else PinError.PinInvalid
                    } else {
                        throw UnknownSmartCardResponseException(responseCode.description)
                    }
                }
            }
        }
    }

    /**
     * Used by establishPace and setKeyAlgorithm for their set-AT commands. It ignores response
     * data and only translates "6A 81" and "6A 88" into ResetError objects; any other failure
     * throws UnknownSmartCardResponseException.
     */
    private fun Apdu.sendAndExpectOk() =
        transceive(this).let { (responseCode, _) ->
            if (!responseCode.success) {
                throw when (responseCode.hexCode) {
                    "6A 81" -> ResetError.ResetBlocked
                    "6A 88" -> ResetError.ResetRejected
                    else -> UnknownSmartCardResponseException(responseCode.description)
                }
            }
        }

    /**
     * Reads the PACE info file and walks the BER-TLV tree through 31, then 30, then 06 to reach
     * the algorithm identifier found on that path. The identifier is compared as hex against each
     * PaceAlgorithm's bytes. A missing tag and an unmatched identifier both throw
     * InvalidCardException.
     */
    override fun getPaceAlgorithm(): CardTransceiver.PaceAlgorithm {
        val paceInfoData: ByteArray = readFileContent(CardFile.paceInfoFile)
        val paceAlgoTag: BerTlv.Primitive? = berTlvSerialization
            .parse(paceInfoData)
            .findByPath(listOf("31", "30", "06"))
        val paceAlgoTagData: ByteArray = paceAlgoTag?.value ?: throw InvalidCardException("PACE algorithm identifier not found")
        return CardTransceiver.PaceAlgorithm.values().firstOrNull {
            bytesToHexString(it.bytes, false) == bytesToHex(paceAlgoTagData)
        }
            ?: throw InvalidCardException("PACE algorithm with identifier ${bytesToHex(paceAlgoTagData)} is not supported")
    }

    /**
     * Uses the same header as selectFolder but sends no data field. Failures are mapped by
     * sendAndCheckPassword.
     */
    override fun selectAuthTemplate() {
        Apdu(
            cla = 0x00u,
            ins = 0xA4u,
            p1 = 0x04u,
            p2 = 0x0Cu,
            lengthExpected = Apdu.ApduLength.NoLength,
        ).sendAndCheckPassword()
    }

    /**
     * Queries the password's state without sending a secret. A success word and three listed
     * warning words map straight to CardStatus values.
     */
    override fun getPasswordStatus(password: Password): CardStatus {
        val passwordCode = password.computeCode()

        val response = transceive(
            Apdu(
                cla = 0x80u,
                ins = 0x20u,
                p1 = 0x00u,
                p2 = passwordCode,
                lengthExpected = Apdu.ApduLength.NoLength,
            ),
        )

        val (responseCode, _) = response
        val passwordStatus = when (responseCode.hexCode) {
            "90 00" -> CardStatus.Initial
            "62 D0" -> CardStatus.Terminated
            "62 C7" -> CardStatus.Active
            "62 C1" -> CardStatus.Locked
            else -> when (responseCode.hasRemainingRetries) {
                // A word carrying a remaining-retries count becomes RetryCounter with that count,
                // or Revoked when the count is 0. For example, lowNibble 3 gives RetryCounter(3).
                true -> responseCode.lowNibble.let {
                    when (it) {
                        0 -> CardStatus.Revoked
                        else -> CardStatus.RetryCounter(it)
                    }
                }
                // Returning null here sends the flow to the error mapping below instead of
                // returning a status.
                false -> null
            }
        }
        // Only reached with null for words that matched no status. "69 82" and "6A 88" become
        // CertificateError objects, and anything else becomes an
        // UnknownSmartCardResponseException.
        return passwordStatus
            ?: throw when (responseCode.hexCode) {
                "69 82" -> CertificateError.CertificateInvalid
                "6A 88" -> CertificateError.CertificateUnverified
                else -> UnknownSmartCardResponseException(responseCode.description)
            }
    }

    /**
     * The single send path for every command; the secureMessaging flag picks plain or wrapped
     * transport. Log strings are only built when at least one Timber tree is planted.
     */
    private fun transceive(apdu: Apdu): ApduResponse {
        if (Timber.treeCount > 0) {
            Timber.d("NFC send command: $apdu")
        }

        val response = if (secureMessaging) {
            transceiveSecure(apdu)
        } else {
            parseResponse(nfcConnection.transceive(apdu.toBytes()))
        }

        if (Timber.treeCount > 0) {
            Timber.d("NFC response: $response")
        }
        return response
    }

    /**
     * Wraps one command in secure messaging and unwraps the reply. Plain data is padded, encrypted
     * and placed in tag 87 behind a 01 byte, and an expected length goes in tag 97. A MAC over the
     * nonce, header and these objects goes in tag 8E. The reply's MAC is checked against the next
     * nonce value before its data is decrypted and its status word is read from tag 99.
     */
    private fun transceiveSecure(apdu: Apdu): ApduResponse {
        // Advances the shared nonce before this command's MAC is built; the response check
        // advances it once more. Each protected exchange therefore uses two successive values.
        paceClient.increaseNonce()

        val lenClearData = apdu.data?.size ?: 0

        val paddedData = when (lenClearData) {
            0 -> ""
            else -> {
                val lengthData2 = if (apdu.data != null) {
                    paceClient.encryptMessage(bytesToHex(apdu.data).let(HexCodec::isoPad))
                } else {
                    throw InternalErrorException("unhandled case for apdu: $apdu")
                }

                // The length covers the encrypted bytes plus the 01 byte written before them
                // inside tag 87.
                val lengthData = HexCodec.hexByteLength(lengthData2) + 0x01

                // Writes the length in BER form. Up to 127 takes one byte, 128 to 255 takes 81
                // plus one byte, and up to 65535 takes 82 plus two bytes. For example, 16
                // encrypted bytes give 17, written 11; 300 give 301, written 82 01 2D. Anything
                // larger throws InternalErrorException.
                val lengthData1 = when (lengthData) {
                    in 0x00 until 0x80 -> HexCodec.intToHex(lengthData, 1)
                    in 0x80 until 0x100 -> "81${HexCodec.intToHex(lengthData, 1)}"
                    in 0x100 until 0x10000 -> "82${HexCodec.intToHex(lengthData, 2)}"
                    else -> throw InternalErrorException("data too long: $lengthData")
                }

                "87${lengthData1}01${lengthData2}"
            }
        }

        val expectedData = if (apdu.lengthExpected != ApduLength.NoLength) {
            // Tag 97 carries the original Le bytes with a one-byte length of their own. For
            // example, a single Le byte gives 97 01 followed by that byte.
            val leHex = bytesToHexString(apdu.le, false)
            "97${HexCodec.intToHex(HexCodec.hexByteLength(leHex), 1)}${leHex}"
        } else {
            ""
        }

        // When CLA bit 0x40 is clear, 0x0C is ORed into CLA and the header only enters the MAC
        // input. Otherwise 0x20 is ORed in, and the header travels as an 89 04 object that also
        // starts the wrapped data field.
        val skipFirstHeaderPair = (apdu.cla.toInt() and 0x40) == 0
        val cla = if (skipFirstHeaderPair) {
            apdu.cla or 0x0Cu
        } else {
            apdu.cla or 0x20u
        }
        val header = ubyteArrayOf(cla, apdu.ins, apdu.p1, apdu.p2)

        val headerHex = if (skipFirstHeaderPair) {
            header.let { bytesToHexString(it, false) }
        } else {
            "8904${bytesToHexString(header, false)}"
        }

        val dataObjects = "$paddedData$expectedData"
        val nonce = paceClient.getCurrentNonce()
        // In the plain-header form with at least one data object, the header is padded to its own
        // block before the objects follow. With no objects, or in the 89-object form, the whole
        // input is padded only once below.
        val raw = if (skipFirstHeaderPair && dataObjects.isNotEmpty()) {
            "$nonce${HexCodec.isoPad(headerHex)}$dataObjects"
        } else {
            "$nonce$headerHex$dataObjects"
        }

        // The whole MAC input is padded and MACed by the PACE client, and the MAC is wrapped as
        // tag 8E with a one-byte length.
        val ciphertext = raw
            .let(HexCodec::isoPad)
            .let(paceClient::generateMessageAuthenticationCode)
            .let { "8E${HexCodec.intToHex(HexCodec.hexByteLength(it), 1)}$it" }

        val headerPrefix = when {
            !skipFirstHeaderPair -> headerHex
            else -> ""
        }
        // The wrapped data field is the optional 89 header object, then the 87 and 97 objects,
        // then the 8E MAC.
        val wrappedData = "$headerPrefix$dataObjects$ciphertext"
        val wrappedApdu = wrappedData
            .let(::hexToBytes)
            .let {
                Apdu(
                    cla = cla,
                    ins = apdu.ins,
                    p1 = apdu.p1,
                    p2 = apdu.p2,
                    data = it,
                    lengthExpected = when {
                        apdu.data == null -> {
                            when {
                                apdu.lengthExpected == ApduLength.NoLength -> ApduLength.ShortLength
                                else -> ApduLength.ExtendedLength
                            }
                        }
                        apdu.lengthExpected == ApduLength.NoLength -> {
                            when {
                                HexCodec.hexByteLength(wrappedData) <= 255 -> ApduLength.ShortLength
                                else -> ApduLength.ExtendedLength
                            }
                        }
                        else -> {
                            ApduLength.ExtendedLength
                        }
                    },
                )
            }

        if (Timber.treeCount > 0) {
            Timber.d("NFC wrapped command: $apdu")
        }
        val resp = parseResponse(nfcConnection.transceive(wrappedApdu.toBytes()))
        if (Timber.treeCount > 0) {
            Timber.d("NFC wrapped response: $resp")
        }

        // Advances the nonce, then verifies the reply MAC. The last TLV must be a primitive 8E
        // object. The MAC input is the response data with that encoded object cut off, prefixed by
        // the new nonce and padded. A missing, mistagged or unequal MAC throws
        // InvalidCardException before any payload is read.
        fun getProtectedDataFromResponseData(responseData: ByteArray): ByteArray {
            paceClient.increaseNonce()

            val dataList = berTlvSerialization.parse(responseData)
            val mac = dataList.lastOrNull() as? BerTlv.Primitive
            val macInput = responseData.copyOf(responseData.size - (mac?.let(berTlvSerialization::encode)?.size ?: 0))
            if (mac == null || bytesToHexString(mac.tag, false) != "8E" ||
                paceClient.generateMessageAuthenticationCode(HexCodec.isoPad("${paceClient.getCurrentNonce()}${bytesToHex(macInput)}")) != bytesToHex(mac.value)
            ) {
                throw InvalidCardException("secure message response MAC is invalid: ${bytesToHex(responseData)}")
            }
            // Accepts only two or three objects. A 99 object followed by 8E means status only, and
            // empty data is returned. Otherwise the first object holds the payload: tag 81 is
            // returned as it is, tag 87 is decrypted, and any other tag throws. Any other object
            // count throws InvalidCardException.
            return if (dataList.size in listOf(2, 3)) {
                if (dataList.size == 2) {
                    if (bytesToHexString(dataList[0].tag, false) == "99" &&
                        bytesToHexString(dataList[1].tag, false) == "8E"
                    ) {
                        return byteArrayOf() // no protected data
                    }
                }

                val protectedData = dataList[0] as? BerTlv.Primitive
                    ?: throw InvalidCardException("secure message response protectedData is invalid: ${dataList[0].format()}")

                if (bytesToHexString(protectedData.tag, false) == "81") {
                    return protectedData.value
                } else if (bytesToHexString(protectedData.tag, false) == "87") {
                    // Drops the single byte that precedes the ciphertext inside tag 87, matching
                    // the 01 written on send, and then decrypts through the PACE client.
                    return protectedData.value
                        .drop(0x01)
                        .toByteArray()
                        .let(::bytesToHex)
                        .let(paceClient::decryptMessage)
                        .let { cipherData ->
                            val decryptedData = cipherData.let(::hexToBytes)
                            val size = decryptedData.size
                            // Padding rules: the decrypted length must be a non-zero multiple of
                            // 16, the last 80 byte marks where padding starts, and every byte
                            // after it must be zero.
                            if (size % 16 != 0) {
                                throw InternalErrorException("padding error: invalid length of input: $cipherData")
                            }

                            if (size == 0) {
                                throw InternalErrorException("padding error: invalid length of input: $cipherData")
                            }

                            val decryptedBytes = hexToBytes(cipherData)

                            val lastIndexOf80 = decryptedBytes.lastIndexOf(0x80.toByte())
                            if (lastIndexOf80 == -1) {
                                throw InternalErrorException("padding error: invalid input: $cipherData")
                            }

                            val padding = decryptedBytes.drop(lastIndexOf80).drop(1)
                            if (padding.any { it != 0x00.toByte() }) {
                                throw InternalErrorException("padding error: invalid input: $cipherData")
                            }

                            val clearData = decryptedBytes
                                .take(lastIndexOf80)
                                .toByteArray()
                                .let(::bytesToHex)

                            // blockCount is the padded length minus the clear length, which covers
                            // the marker and the zeros; more than 16 throws. For example, 32
                            // decrypted bytes with the last 80 at index 20 leave 20 clear bytes
                            // and a count of 12.
                            val blockCount = size - HexCodec.hexByteLength(clearData)

                            if (blockCount > 0x10) {
                                throw InternalErrorException("padding error: invalid input: $cipherData")
                            }

                            hexToBytes(clearData)
                        }
                } else {
                    throw InternalErrorException("unhandled APDUResponse case: $resp")
                }
            } else {
                throw InvalidCardException("secure message response data does not contain an expected payload: ${bytesToHex(responseData)}")
            }
        }

        // A "69 88" outer trailer throws before any parsing. Empty data also throws, because a
        // protected reply must carry at least its MAC object.
        return if (resp.trailer.hexCode == "69 88") {
            throw InternalErrorException("IncorrectSmDo")
        } else {
            if (resp.data.isEmpty()) {
                throw InvalidCardException("secure message response does not contain any data")
            }

            // Data is unwrapped first, so a bad MAC throws before the status is looked at. The
            // status word comes from the first two bytes of tag 99 when present, and otherwise
            // from the outer trailer.
            ApduResponse(
                data = resp.data.let(::getProtectedDataFromResponseData),
                trailer = berTlvSerialization.parse(resp.data).findByPath(listOf("99"))
                    ?.value?.let { ApduResponse.StatusWord(it[0], it[1]) } ?: resp.trailer,
            )
        }
    }

    /**
     * Response handling for select and read-current commands. Success returns the data, four
     * listed words become PasswordError objects, and anything else becomes
     * UnknownSmartCardResponseException.
     */
    private fun Apdu.sendAndCheckPassword(): ByteArray =
        transceive(this).let { (responseCode, data) ->
            if (responseCode.success) {
                data
            } else {
                throw when (responseCode.hexCode) {
                    "62 83" -> PasswordError.FileInvalidated
                    "6A 82" -> PasswordError.FileNotFound
                    "62 85" -> PasswordError.CardLocked
                    "6D 00" -> PasswordError.InstructionNotSupported
                    else -> UnknownSmartCardResponseException(responseCode.description)
                }
            }
        }

    /**
     * Runs while secureMessaging is still false, so every step goes out in plain form. The order
     * matters: the client receives the algorithm, then the CAN, then each card value before the
     * next own value is requested. The flag is set only after the card's token matches.
     */
    override fun establishPace(can: String, algorithm: CardTransceiver.PaceAlgorithm) {
        paceClient.initProtocol(bytesToHexString(algorithm.bytes, false))

        val key = SymmetricKey.defaultSymmetricKey
        // Set-AT data: tag 80 holds the algorithm identifier with its length, and tag 83 holds the
        // one-byte identifier of the default symmetric key.
        val setAtData = hexToBytes("80 ${byteToHex(algorithm.bytes.size.toUByte())} ${bytesToHexString(algorithm.bytes, false)} 83 01 ${byteToHex(key.identifier)}")
        Apdu(
            cla = 0x00u,
            ins = 0x22u,
            p1 = 0xC1u,
            p2 = 0xA4u,
            data = setAtData,
            lengthExpected = Apdu.ApduLength.NoLength,
        ).sendAndExpectOk()

        // The CAN reaches the client only after the card has accepted the set-AT command.
        paceClient.setCanPassword(can)

        // Request encrypted nonce
        val nonceRequestData = hexToBytes("7C 00")
        // CLA 0x10 sets the chaining bit, so the first three authenticate steps are sent as one
        // chain, and the last step with CLA 0x00 closes it. The request body is an empty 7C
        // template.
        val nonceResponse = Apdu(
            cla = 0x10u,
            ins = 0x86u,
            p1 = 0x00u,
            p2 = 0x00u,
            data = nonceRequestData,
            lengthExpected = Apdu.ApduLength.ShortLength,
        ).let(::sendAndCheck)

        // Get encrypted nonce
        val nonceTlv = nonceResponse.let(berTlvSerialization::parse)
        // A reply without a 7C/80 object throws InvalidCardException before the client is touched.
        val encryptedNonce = nonceTlv.findByPath(listOf("7C", "80"))?.value
            ?: throw InvalidCardException("tag for encrypted nonce not found: 7C-80")

        // Set Encrypted Nonce
        paceClient.setPeerEncryptedNonce(bytesToHex(encryptedNonce))

        // Send our first public key
        val firstCommand =
            BerTlv.Constructed(
                "7C",
                listOf(
                    BerTlv.Primitive(
                        "81",
                        paceClient.getOwnFirstPublicKey()
                            .let(EllipticCurvePoint.Companion::parseHexPoint)
                            .let(EllipticCurvePoint.Companion::encodePoint),
                    ),
                ),
            ).let(berTlvSerialization::encode)
                .let { sendAndCheck(
                    Apdu(
                        cla = 0x10u,
                        ins = 0x86u,
                        p1 = 0x00u,
                        p2 = 0x00u,
                        data = it,
                        lengthExpected = Apdu.ApduLength.ShortLength,
                    ),
                ) }

        // Get the card's first public key
        val firstParsedSecond =
            firstCommand
                .let(berTlvSerialization::parse)
                .findByPath(listOf("7C", "82"))
                ?.value
                ?.let(EllipticCurvePoint.Companion::parsePoint)
                ?: throw InvalidCardException("tag for card first public key not found: 7C-82")

        // hexValue leaves out the 04 prefix, so the client receives x followed by y. The same
        // holds for the card's second key below.
        paceClient.setPeerFirstPublicKey(firstParsedSecond.hexValue)

        // Send our second public key
        val ownSecondPoint = paceClient
            .getOwnSecondPublicKey()
            .let(EllipticCurvePoint.Companion::parseHexPoint)
        val secondCommand =
            BerTlv.Constructed(
                "7C",
                listOf(
                    BerTlv.Primitive(
                        "83",
                        ownSecondPoint.let(EllipticCurvePoint.Companion::encodePoint),
                    ),
                ),
            ).let(berTlvSerialization::encode)
                .let { sendAndCheck(
                    Apdu(
                        cla = 0x10u,
                        ins = 0x86u,
                        p1 = 0x00u,
                        p2 = 0x00u,
                        data = it,
                        lengthExpected = Apdu.ApduLength.ShortLength,
                    ),
                ) }

        // Get the card's second public key
        val secondParsedSecond =
            secondCommand
                .let(berTlvSerialization::parse)
                .findByPath(listOf("7C", "84"))
                ?.value
                ?.let(EllipticCurvePoint.Companion::parsePoint)
                ?: throw InvalidCardException("tag for card second public key not found: 7C-84")

        // Both peer keys are now set. createSecureMessagingClient is called next, and the token
        // MACs below are computed after it.
        paceClient.setPeerSecondPublicKey(secondParsedSecond.hexValue)

        // Set up secure messaging
        paceClient.createSecureMessagingClient()

        // Compute our authentication token over the card's second public key
        val authenticationData =
            BerTlv.Constructed(
                "7F49",
                listOf(
                    BerTlv.Primitive(
                        "06",
                        algorithm.bytes.toByteArray(),
                    ),
                    BerTlv.Primitive(
                        "86",
                        hexToBytes("04 ${bytesToHex(secondParsedSecond.x)} ${bytesToHex(secondParsedSecond.y)}"),
                    ),
                ),
            ).let(berTlvSerialization::encode)
                .let(::bytesToHex)
                .let(paceClient::generateMessageAuthenticationCode)

        // Send our authentication token
        val thirdCommand =
            BerTlv.Constructed(
                "7C",
                listOf(
                    BerTlv.Primitive(
                        "85".parseHex(),
                        authenticationData.let(::hexToBytes),
                    ),
                ),
            ).let(berTlvSerialization::encode)
                .let {
                    // CLA 0x00 ends the chain started with 0x10. The card answers with its own
                    // token under 7C/86.
                    sendAndCheck(
                        Apdu(
                            cla = 0x00u,
                            ins = 0x86u,
                            p1 = 0x00u,
                            p2 = 0x00u,
                            data = it,
                            lengthExpected = Apdu.ApduLength.ShortLength,
                        ),
                    )
                }

        // card is null when tag 86 is absent. The comparison below then counts as unequal and also
        // raises WrongCanException.
        val card =
            thirdCommand
                .let(berTlvSerialization::parse)
                .findByPath(listOf("7C", "86"))
                ?.value
                ?.let(::bytesToHex)

        // Compare the card's token with the one expected over our second public key
        val paAuthenticationFirst =
            BerTlv.Constructed(
                "7F49",
                listOf(
                    BerTlv.Primitive(
                        "06",
                        algorithm.bytes.toByteArray(),
                    ),
                    BerTlv.Primitive(
                        "86",
                        hexToBytes("04 ${bytesToHex(ownSecondPoint.x)} ${bytesToHex(ownSecondPoint.y)}"),
                    ),
                ),
            ).let(berTlvSerialization::encode)
                .let {
                    // The expected card token is the client's MAC over a 7F49 object with the same
                    // layout as the one sent, but holding our own second key instead of the
                    // card's.
                    val paAuthenticationSecond = bytesToHex(it)
                    val ma = paceClient.generateMessageAuthenticationCode(paAuthenticationSecond)
                    card != ma
                }

        // A mismatch throws while secureMessaging stays false, so later commands still go out
        // unprotected.
        if (paAuthenticationFirst) {
            throw WrongCanException("PACE authentication error: Wrong token received")
        }

        secureMessaging = true
    }

    /**
     * Derives Le from the file size: Unknown gives short Le, Variable gives extended Le, and Exact
     * gives a fixed length of that size. P1 is the short identifier plus 0x80; for example, 0x1C
     * gives 0x9C.
     */
    override fun readFileContent(file: CardFile): ByteArray {
        val le = when (val size = file.numberOfOctets) {
            is FileSize.Unknown -> ApduLength.ShortLength
            is FileSize.Variable -> ApduLength.ExtendedLength
            is FileSize.Exact -> ApduLength.FixedLength(size.size)
        }

        val response = transceive(
            Apdu(
                cla = 0x00u,
                ins = 0xB0u,
                p1 = (file.shortIdentifier + 0x80u).toUByte(),
                p2 = 0x00u,
                data = null,
                lengthExpected = le,
            ),
        )

        val (status, data) = response
        // "62 82" is accepted alongside success, and whatever data came with it is returned.
        if (status.success || status.hexCode == "62 82") {
            return data
        } else {
            throw when (status.hexCode) {
                "62 81" -> FolderError.FolderNotFound
                "69 81" -> FolderError.WrongLength
                "69 82" -> FolderError.SecurityStatusNotSatisfied
                "69 86" -> FolderError.FileFull
                "6A 82" -> FolderError.FolderNotFound
                "6B 00" -> FolderError.WrongP1P2
                else -> UnknownSmartCardResponseException(status.description)
            }
        }
    }

    /**
     * Same layout as changePassword, with the encoded PUK first and the new secret second, each 8
     * bytes.
     */
    override fun resetPassword(password: Password, puk: String, newSecret: String) {
        val puk = puk.encodeSecret()
        val newSecret = newSecret.encodeSecret()

        val passwordCode = password.computeCode()

        val data = puk + newSecret
        val response = transceive(
            Apdu(
                cla = 0x00u,
                ins = 0x2Cu,
                p1 = 0x00u,
                p2 = passwordCode,
                data = data,
                lengthExpected = Apdu.ApduLength.NoLength,
            ),
        )

        val (responseCode, _) = response
        if (!responseCode.success) {
            throw when (responseCode.hexCode) {
                "65 81" -> PukError.PukBlocked
                "69 82" -> PukError.PukInvalid
                "69 83" -> PukError.PukNotFound
                "69 85" -> PukError.PukSecurityError
                "6A 88" -> PukError.PukNotSupported
                else -> {
                    // A remaining-retries word with a count of 0 maps to PukNotFound; a non-zero
                    // count becomes PukRetryCounterWarning.
                    if (responseCode.hasRemainingRetries) {
                        val retryCounter = responseCode.lowNibble
                        if (retryCounter != 0) PukError.PukRetryCounterWarning(retryCounter) else PukError.PukNotFound
                    } else {
                        throw UnknownSmartCardResponseException(responseCode.description)
                    }
                }
            }
        }
    }

    /**
     * The folder's application identifier is the data field; failures are mapped by
     * sendAndCheckPassword.
     */
    override fun selectFolder(folder: CardFolder) {
        Apdu(
            cla = 0x00u,
            ins = 0xA4u,
            p1 = 0x04u,
            p2 = 0x0Cu,
            data = folder.applicationIdentifier.toByteArray(),
            lengthExpected = Apdu.ApduLength.NoLength,
        ).sendAndCheckPassword()
    }

    override fun setKeyAlgorithm(key: PrivateKey, algorithm: CardTransceiver.TransceiverAlgorithm) {
        // The key reference is the identifier plus the first byte of the location, wrapped to one
        // byte. For example, identifier 0x02 and location 80 give 0x82.
        val keyLocation = key.location.value.parseHex().first().toUByte()
        val keyId = (key.identifier.toUByte() + keyLocation).toUByte()
        // Builds tag 84 with the one-byte key reference, then tag 80 with the one-byte algorithm
        // value.
        val setAtData = "84 01 ${byteToHex(keyId)} 80 01 ${byteToHex(algorithm.bytes)}".let(::hexToBytes)
        Apdu(
            cla = 0x00u,
            ins = 0x22u,
            p1 = 0x41u,
            p2 = 0xB6u,
            data = setAtData,
            lengthExpected = Apdu.ApduLength.NoLength,
        ).sendAndExpectOk()
    }

    /**
     * Sends no data and requests extended Le. It returns whatever data the card sends back on
     * success.
     */
    override fun readCurrentFile(): ByteArray = Apdu(
        cla = 0x00u,
        ins = 0xA4u,
        p1 = 0x04u,
        p2 = 0x04u,
        data = null,
        lengthExpected = Apdu.ApduLength.ExtendedLength,
    ).sendAndCheckPassword()

    /**
     * Sends the given bytes as they are and requests extended Le. On success, the response data is
     * returned as the signature.
     */
    override fun sign(data: ByteArray): ByteArray {
        val response = transceive(
            Apdu(
                cla = 0x00u,
                ins = 0x2Au,
                p1 = 0x9Eu,
                p2 = 0x9Au,
                data = data,
                lengthExpected = Apdu.ApduLength.ExtendedLength,
            ),
        )

        val (responseCode, signature) = response
        if (!responseCode.success) {
            throw when (responseCode.hexCode) {
                "64 00" -> KeyError.KeyNotFound
                "69 82" -> KeyError.KeyInvalid
                "69 85" -> KeyError.KeyLocked
                "6A 81" -> KeyError.KeyNotSupported
                "6A 88" -> KeyError.KeyRejected
                else -> UnknownSmartCardResponseException(responseCode.description)
            }
        } else {
            return signature
        }
    }

    /**
     * Sends one encoded 8-byte secret with the password's code in P2.
     */
    override fun verifyPassword(password: Password, secret: String) {
        val secret = secret.encodeSecret()

        val passwordCode = password.computeCode()

        val response = transceive(
            Apdu(
                cla = 0x00u,
                ins = 0x20u,
                p1 = 0x00u,
                p2 = passwordCode,
                data = secret,
                lengthExpected = Apdu.ApduLength.NoLength,
            ),
        )

        val (responseCode, _) = response
        if (!responseCode.success) {
            throw when (responseCode.hexCode) {
                "65 81" -> SecretError.SecretRejected
                "69 82" -> SecretError.SecretInvalid
                "69 83" -> SecretError.SecretBlocked
                "69 85" -> SecretError.SecretSecurityError
                "6A 88" -> SecretError.SecretNotSupported
                else -> {
                    if (responseCode.hasRemainingRetries) {
                        val retryCounter = responseCode.lowNibble
                        // A remaining-retries word with a count of 0 maps to SecretBlocked; a
                        // non-zero count becomes SecretRetryCounterWarning.
                        if (retryCounter != 0) SecretError.SecretRetryCounterWarning(retryCounter) else SecretError.SecretBlocked
                    } else {
                        throw UnknownSmartCardResponseException(responseCode.description)
                    }
                }
            }
        }
    }

    override fun isSecureMessagingActive(): Boolean = secureMessaging

    /**
     * Writes "2", the decimal length and the secret itself, then pads with F to 16 hex characters,
     * which is 8 bytes. For example, "123456" becomes 26123456FFFFFFFF. The secret's characters go
     * straight into the hex string, so they must be hex digits.
     */
    private fun String.encodeSecret(): ByteArray =
        "2${length}$this"
            .padEnd(16, 'F') // pad up to 8 bytes
            .let(::hexToBytes)

    /**
     * Inputs under 2 bytes throw. Otherwise the last two bytes become the status word and
     * everything before them the data; for example, 5 raw bytes give 3 data bytes.
     */
    private fun parseResponse(raw: ByteArray): ApduResponse =
        if (raw.size < 2) {
            throw InvalidCardException("Response data too short: ${bytesToHex(raw)}")
        } else {
            val statusWordIndex = maxOf(raw.size - 2, 0)
            val (sw1, sw2) = raw.copyOfRange(statusWordIndex, raw.size)
            ApduResponse(
                trailer = ApduResponse.StatusWord(sw1, sw2),
                data = raw.copyOf(statusWordIndex),
            )
        }
}

package com.ibm.epa.smartcard.internal

import com.ibm.epa.smartcard.model.CardStatus

/**
 * Commands a card session sends to the card: PACE, password handling, file access and signing.
 * PaceCardSession implements it over IsoDep.
 */
interface CardTransceiver {
    fun changePassword(password: Password, oldSecret: String, newSecret: String)
    fun getPaceAlgorithm(): PaceAlgorithm
    fun selectAuthTemplate()
    fun getPasswordStatus(password: Password): CardStatus
    fun readFileContent(file: CardFile): ByteArray
    fun resetPassword(password: Password, puk: String, newSecret: String)
    fun selectFolder(folder: CardFolder)
    fun setKeyAlgorithm(key: PrivateKey, algorithm: TransceiverAlgorithm)
    fun readCurrentFile(): ByteArray
    fun sign(data: ByteArray): ByteArray
    fun verifyPassword(password: Password, secret: String)
    fun isSecureMessagingActive(): Boolean
    fun establishPace(can: String, algorithm: PaceAlgorithm)

    /** Algorithm identifiers of MANAGE SECURITY ENVIRONMENT for signing. */
    enum class TransceiverAlgorithm(val bytes: UByte) {
        signECDSA(0x00u),
    }

    /** PACE protocols, by the content bytes of their object identifier. */
    @OptIn(ExperimentalUnsignedTypes::class)
    enum class PaceAlgorithm(val bytes: UByteArray) {
        // id-PACE-ECDH-GM-AES-CBC-CMAC-128 (0.4.0.127.0.7.2.2.4.2.2)
        PaceEcdhGmAesCbcCmac128("04 00 7F 00 07 02 02 04 02 02".parseHex()),
    }
}

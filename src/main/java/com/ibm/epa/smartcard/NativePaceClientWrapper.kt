/*
 * PACE client operations over hex or ASCII strings: exchanging public keys, setting the CAN
 * password and encrypted nonce, initialising the protocol, then encrypting, decrypting and
 * computing MACs under secure messaging.
 */
package com.ibm.epa.smartcard

internal interface NativePaceClientWrapper {
    fun getOwnFirstPublicKey(): String
    fun getOwnSecondPublicKey(): String
    fun setPeerFirstPublicKey(publicKeyHex: String)
    fun setPeerSecondPublicKey(publicKeyHex: String)
    fun setCanPassword(canPasswordAscii: String)
    fun setPeerEncryptedNonce(encryptedNonceHex: String)
    fun initProtocol(paceAlgorithm: String)
    fun getCurrentNonce(): String
    fun increaseNonce()
    fun createSecureMessagingClient()
    fun encryptMessage(plaintextMessageHex: String): String
    fun decryptMessage(ciphertextMessageHex: String): String
    fun generateMessageAuthenticationCode(messageHex: String): String
}

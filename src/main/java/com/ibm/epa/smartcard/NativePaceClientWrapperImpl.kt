/*
 * Binds every PACE client operation to native code. SmartCardSession.open creates a new instance
 * for each session and hands it to PaceCardSession.
 */
package com.ibm.epa.smartcard

internal class NativePaceClientWrapperImpl : NativePaceClientWrapper {
    /**
     * Runs when the instance is constructed, before any external method on it can be called, so
     * the native library is loaded before the first call into it.
     */
    init {
        NativeLibraryLoader.load()
    }

    external override fun getOwnFirstPublicKey(): String
    external override fun getOwnSecondPublicKey(): String
    external override fun setPeerFirstPublicKey(publicKeyHex: String)
    external override fun setPeerSecondPublicKey(publicKeyHex: String)
    external override fun setCanPassword(canPasswordAscii: String)
    external override fun setPeerEncryptedNonce(encryptedNonceHex: String)
    external override fun initProtocol(paceAlgorithm: String)
    external override fun getCurrentNonce(): String
    external override fun increaseNonce()
    external override fun createSecureMessagingClient()
    external override fun encryptMessage(plaintextMessageHex: String): String
    external override fun decryptMessage(ciphertextMessageHex: String): String
    external override fun generateMessageAuthenticationCode(messageHex: String): String
}

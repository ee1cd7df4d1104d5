package com.ibm.health.common.crypto.cipher

import javax.crypto.Cipher

/**
 * A JCA cipher behind an [IvPrefixedEncryptor] or [IvPrefixedDecryptor]: [init] starts encryption
 * and returns the IV, `init(prefix)` starts decryption with the given IV.
 */
internal abstract class JvmRawCipher(cipherName: String, val authTagLength: Int) {
    protected val cipher: Cipher = Cipher.getInstance(cipherName)

    /** The encryptor this cipher works for, which supplies the IV. */
    var ivEncryptor: IvPrefixedEncryptor? = null

    abstract fun init(): ByteArray

    abstract fun init(prefix: ByteArray)

    fun updateAad(aad: ByteArray) {
        cipher.updateAAD(aad)
    }

    fun update(data: ByteArray): ByteArray = cipher.update(data) ?: ByteArray(0)

    fun finish(): ByteArray = cipher.doFinal()
}

internal class JvmRawCipherEncryptor(private val raw: JvmRawCipher, ivLength: Int) :
    IvPrefixedEncryptor(ivLength, raw.authTagLength) {
    init {
        raw.ivEncryptor = this
    }

    override fun init(): ByteArray = raw.init()

    override fun updateRawAad(aad: ByteArray) = raw.updateAad(aad)

    override fun update(data: ByteArray): ByteArray = raw.update(data)

    override fun finish(): ByteArray = raw.finish()
}

internal class JvmRawCipherDecryptor(private val raw: JvmRawCipher, ivLength: Int) :
    IvPrefixedDecryptor(ivLength, raw.authTagLength) {
    override fun init(prefix: ByteArray) = raw.init(prefix)

    override fun updateRawAad(aad: ByteArray) = raw.updateAad(aad)

    override fun update(data: ByteArray): ByteArray = raw.update(data)

    override fun finish(): ByteArray = raw.finish()
}

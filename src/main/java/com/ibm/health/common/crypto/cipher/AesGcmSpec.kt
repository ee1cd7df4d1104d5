/*
 * AES-GCM on top of the JvmRawCipher base. JvmAesGcm supplies the JCA initialization for each
 * direction. The generic raw-cipher encryptor and decryptor handle the IV prefix and the
 * streaming.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.toJvm
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * 12 bytes is the usual GCM nonce size.
 */
private const val GCM_IV_LENGTH = 12
/**
 * Given in bytes here; GCMParameterSpec takes bits, so it becomes 128.
 */
private const val GCM_TAG_LENGTH = 16

/**
 * AES in GCM mode; the 12-byte IV precedes the ciphertext, the 16-byte tag follows it.
 */
public class AesGcmSpec(private val key: AesSecretKey) : IvCipherSpec {
    override fun encryptor(): IvEncryptor = JvmRawCipherEncryptor(JvmAesGcm(key), GCM_IV_LENGTH)

    override fun decryptor(): IvDecryptor = JvmRawCipherDecryptor(JvmAesGcm(key), GCM_IV_LENGTH)
}

private class JvmAesGcm(private val key: AesSecretKey) : JvmRawCipher("AES/GCM/NoPadding", GCM_TAG_LENGTH) {
    override fun init(): ByteArray {
        // ivEncryptor is set by JvmRawCipherEncryptor's init block; without it, checkNotNull
        // throws.
        val iv = checkNotNull(ivEncryptor).generateNextIv()
        cipher.init(Cipher.ENCRYPT_MODE, key.toJvm(), GCMParameterSpec(GCM_TAG_LENGTH * Byte.SIZE_BITS, iv))
        return iv
    }

    /**
     * prefix is the 12-byte IV read from the start of the ciphertext.
     */
    override fun init(prefix: ByteArray) {
        cipher.init(Cipher.DECRYPT_MODE, key.toJvm(), GCMParameterSpec(GCM_TAG_LENGTH * Byte.SIZE_BITS, prefix))
    }
}

/*
 * Builds the format's encryptor and decryptor from a pair of key providers. Each call returns a
 * new IbmEncryptor or IbmDecryptor, and both share the signed flag.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.cipher.CipherSpec
import com.ibm.health.common.crypto.cipher.Decryptor
import com.ibm.health.common.crypto.cipher.Encryptor

import java.security.GeneralSecurityException

class IbmCipherSpec(
    private val encryptionKeyProvider: IbmEncryptionKeyProvider,
    private val decryptionKeyProvider: IbmDecryptionKeyProvider,
    private val signed: Boolean = true,
): CipherSpec {

    @Throws(GeneralSecurityException::class)
    override fun encryptor(): Encryptor = IbmEncryptor(encryptionKeyProvider, signed)

    @Throws(GeneralSecurityException::class)
    override fun decryptor(): Decryptor = IbmDecryptor(decryptionKeyProvider, signed)
}

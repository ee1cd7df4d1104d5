/*
 * Narrows encryptor() to IvEncryptor, which offers setNextIv before encryption starts.
 */
package com.ibm.health.common.crypto.cipher

public interface IvEncryptorSpec : EncryptorSpec {
    override fun encryptor(): IvEncryptor
}

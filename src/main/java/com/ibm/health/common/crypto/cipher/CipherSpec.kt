package com.ibm.health.common.crypto.cipher

public interface DecryptorSpec {
    public fun decryptor(): Decryptor
}

/**
 * A cipher with its key: creates encryptors and decryptors.
 */
public interface CipherSpec : EncryptorSpec, DecryptorSpec

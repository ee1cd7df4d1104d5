/*
 * Narrows decryptor() to return an IvDecryptor for IV-based ciphers.
 */
package com.ibm.health.common.crypto.cipher

public interface IvDecryptorSpec : DecryptorSpec {
    override fun decryptor(): IvDecryptor
}

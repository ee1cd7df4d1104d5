/*
 * Combines CipherSpec with IV-capable encryptor and decryptor factories, as AesCbcSpec does.
 */
package com.ibm.health.common.crypto.cipher

public interface IvCipherSpec : CipherSpec, IvEncryptorSpec, IvDecryptorSpec

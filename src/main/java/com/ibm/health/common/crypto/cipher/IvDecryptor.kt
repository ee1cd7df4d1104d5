/*
 * Marker for Decryptors returned by IvDecryptorSpec; adds no members.
 */
package com.ibm.health.common.crypto.cipher

public interface IvDecryptor : Decryptor

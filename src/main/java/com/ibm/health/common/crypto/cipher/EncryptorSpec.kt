/*
 * Produces Encryptor instances; IvEncryptorSpec narrows the return type.
 */
package com.ibm.health.common.crypto.cipher

public interface EncryptorSpec {
    public fun encryptor(): Encryptor
}

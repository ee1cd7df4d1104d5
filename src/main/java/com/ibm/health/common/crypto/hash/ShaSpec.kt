/*
 * Lists the SHA-2 sizes usable for hashing and HMAC, naming each "SHA-" plus its bit length.
 */
package com.ibm.health.common.crypto.hash

enum class ShaSpec(override val bitLength: Int): HMacSpec {
    Sha512(512),
    Sha384(384),
    Sha256(256);

    override fun toString(): String = "SHA-$bitLength"
}

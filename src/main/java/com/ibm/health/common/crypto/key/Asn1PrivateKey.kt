/*
 * The sealed result of PKCS#8 parsing, carrying the spec that builds the key.
 */
package com.ibm.health.common.crypto.key

sealed interface Asn1PrivateKey {
    val spec: AsymmetricKeySpec
}

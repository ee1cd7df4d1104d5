/*
 * The sealed result of public key parsing, carrying the spec that builds the key.
 */
package com.ibm.health.common.crypto.key

sealed interface Asn1PublicKey {
    val spec: AsymmetricKeySpec
}

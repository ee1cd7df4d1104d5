/*
 * Maps key specs to JCA algorithm and curve names and builds library keys from JCA-generated key
 * pairs, passing each private key on as its PKCS#8 encoding.
 */
package com.ibm.health.common.crypto.key

import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec

/**
 * The when has no else branch, so a new EdKeySpec constant fails to compile until it is given a
 * name here.
 */
internal val EdKeySpec.curveName: String
    get() = when (this) {
        EdXdhKeySpec.X25519 -> "X25519"
        EdXdhKeySpec.X448 -> "X448"
        EdDsaKeySpec.Ed25519 -> "Ed25519"
        EdDsaKeySpec.Ed448 -> "Ed448"
    }

internal val EcKeySpec.curveName: String
    get() = when (this) {
        EcKeySpec.NistP256secp256r1 -> "secp256r1"
        EcKeySpec.NistP384secp384r1 -> "secp384r1"
        EcKeySpec.NistP521secp521r1 -> "secp521r1"
        EcKeySpec.BrainpoolP256r1 -> "brainpoolP256r1"
        EcKeySpec.BrainpoolP384r1 -> "brainpoolP384r1"
        EcKeySpec.BrainpoolP512r1 -> "brainpoolP512r1"
        EcKeySpec.Secp256k1 -> "secp256k1"
    }

internal fun EdKeySpec.internalGenerate(): EdPrivateKey = getKeyPairGenerator()
    .generateKeyPair()
    .private
    .encoded
    .let { EdPrivateKey(it) }

/**
 * EC generators are given the named curve, so NistP384secp384r1 becomes secp384r1; the Ed
 * generator keeps its defaults and the RSA generator gets the modulus size in bits.
 */
internal fun EcKeySpec.internalGenerate(): EcPrivateKey = getKeyPairGenerator().apply {
    initialize(ECGenParameterSpec(curveName))
}.generateKeyPair()
    .private
    .encoded
    .let { EcPrivateKey(it) }

internal fun RsaKeySpec.internalGenerate(): RsaPrivateKey = getKeyPairGenerator().apply {
    initialize(bitLength)
}.generateKeyPair()
    .private
    .encoded
    .let { RsaPrivateKey(it) }

/**
 * Re-encodes a PKCS#8 Edwards-curve private key in the provider's canonical form.
 */
internal fun normalizeEdPrivateKey(key: ByteArray): ByteArray {
    val spec = key.parseDerEncodedPrivateKey().spec as? EdKeySpec
        ?: throw UnsupportedKeySpec("Encoded ByteArray does not contain an Edwards curve private key.")
    // Round-tripping through the key factory returns the provider's encoding, so differently
    // encoded copies of one key end up as the same bytes.
    return spec.getKeyFactory().generatePrivate(PKCS8EncodedKeySpec(key)).encoded
}

/*
 * Converts EC and RSA keys into Jwk values. The public key fills the key type and the public
 * fields. The private key re-parses its own PKCS#8 encoding to add the secret fields to a copy of
 * its public JWK. Edwards-curve keys, and EC curves with no matching Jwk.Curve entry, throw
 * UnsupportedKeySpec.
 */
package com.ibm.health.common.crypto.jose

import com.ibm.health.common.crypto.key.EcAsn1PrivateKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.EdPrivateKey
import com.ibm.health.common.crypto.key.EdPublicKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaAsn1PrivateKey
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.key.UnsupportedKeySpec
import com.ibm.health.common.crypto.key.parseDerEncodedPrivateKey
import java.math.BigInteger

private fun EcKeySpec.toJwkCurve(): Jwk.Curve =
    Jwk.Curve.entries.find { it.spec == this } ?: throw UnsupportedKeySpec("$this has no JWK curve")

/** Strips the sign byte of a DER INTEGER. */
private fun ByteArray.unsigned(): ByteArray = BigInteger(this).toByteArray().let {
    // BigInteger.toByteArray adds a zero byte when the top bit is set. For example, 00 FF reads as
    // 255 and encodes again as 00 FF, and the leading zero is then dropped to leave FF. A single
    // zero byte is kept, so zero stays one byte long.
    if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it
}

/**
 * The JWK (RFC 7517) of this public key.
 */
fun PublicKey.toJwk(): Jwk = when (this) {
    is EcPublicKey -> coordinates.let { Jwk(keyType = Jwk.KeyType.Ec, curve = spec.toJwkCurve(), x = it.x, y = it.y) }
    is RsaPublicKey -> Jwk(keyType = Jwk.KeyType.Rsa, modulus = modulus.unsigned(), publicExponent = publicExponent.unsigned())
    is EdPublicKey -> throw UnsupportedKeySpec("$spec has no JWK representation")
}

/**
 * The JWK (RFC 7517) of this private key, including its public part.
 */
fun PrivateKey.toJwk(): Jwk = when (this) {
    is EcPrivateKey -> {
        // The EC private value is used as parsed, without sign stripping.
        val d = (toByteArray().parseDerEncodedPrivateKey() as EcAsn1PrivateKey).privateValue
        publicKey.toJwk().copy(d = d)
    }
    is RsaPrivateKey -> {
        val asn1 = toByteArray().parseDerEncodedPrivateKey() as RsaAsn1PrivateKey
        publicKey.toJwk().copy(
            d = asn1.privateExponent.unsigned(),
            firstPrimeFactor = asn1.firstPrimeFactor.unsigned(),
            secondPrimeFactor = asn1.secondPrimeFactor.unsigned(),
            firstFactorCrtExponent = asn1.firstFactorCrtExponent.unsigned(),
            secondFactorCrtExponent = asn1.secondFactorCrtExponent.unsigned(),
            firstCrtCoefficient = asn1.firstCrtCoefficient.unsigned(),
        )
    }
    is EdPrivateKey -> throw UnsupportedKeySpec("$spec has no JWK representation")
}

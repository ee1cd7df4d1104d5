/*
 * Admission rules for certificates. A certificate passes when its subject key is RSA with at least
 * 2048 bits or uses a NIST P or Brainpool curve, and its signature hashes are only SHA-256,
 * SHA-384 or SHA-512. Checks cascade from chain to certificate, then to key spec and signature
 * spec, then to hash spec. The first rejected item throws X509ValidationException, and success
 * returns nothing.
 */
@file:JvmName("CertificateValidatorKt")

package com.ibm.health.common.crypto.pki

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509ValidationException
import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.hash.Sha1Spec
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.AsymmetricKey
import com.ibm.health.common.crypto.key.AsymmetricKeySpec
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.sign.EcSignatureSpec
import com.ibm.health.common.crypto.sign.RsaSignatureSpec
import com.ibm.health.common.crypto.sign.SignatureSpec

@Throws(X509ValidationException::class)
public fun CertificateChain.validateAdmission(): Unit =
    certificates.forEach {
        // Stops at the first certificate that fails, so later certificates are not checked.
        it.validateAdmission()
    }

/**
 * Checks the subject public key and the signature algorithm.
 */
@Throws(X509ValidationException::class)
public fun X509Certificate.validateAdmission(): Unit =
    publicKey.validateAdmission().also { signature.spec.validateAdmission() }

@Throws(X509ValidationException::class)
public fun AsymmetricKey.validateAdmission(): Unit = spec.validateAdmission()

@Throws(X509ValidationException::class)
public fun HashSpec.validateAdmission(): Unit = when (this) {
    ShaSpec.Sha512, ShaSpec.Sha384, ShaSpec.Sha256 -> Unit
    Sha1Spec -> throw X509ValidationException("gematik/BSI does not allow SHA-1")
}

@Throws(X509ValidationException::class)
public fun SignatureSpec.validateAdmission(): Unit = when (this) {
    is EcSignatureSpec.EcDsa -> hash.validateAdmission()
    is RsaSignatureSpec.Pkcs1 -> hash.validateAdmission()
    is RsaSignatureSpec.Pss -> {
        hash.validateAdmission()
        // PSS signatures also carry a mask-generation hash, which must meet the same rule as the
        // message hash.
        mgf1HashSpec.validateAdmission()
    }
}

@Throws(X509ValidationException::class)
public fun AsymmetricKeySpec.validateAdmission(): Unit = when (this) {
    EcKeySpec.NistP256secp256r1,
    EcKeySpec.NistP384secp384r1,
    EcKeySpec.NistP521secp521r1,
    EcKeySpec.BrainpoolP256r1,
    EcKeySpec.BrainpoolP384r1,
    EcKeySpec.BrainpoolP512r1
    -> Unit
    is RsaKeySpec -> {
        // For example, a 1024-bit key throws, while 2048 and 4096 bits pass.
        if (bitLength < 2048) throw X509ValidationException("RSA keys must have at least 2048 bit") else Unit
    }
    // secp256k1 and every Ed spec are rejected even though they are valid key types.
    EcKeySpec.Secp256k1,
    is EdKeySpec
    -> throw X509ValidationException("gematik only allows RSA >= 2048 bit or NIST and Brainpool curves")
}

/*
 * Pairs a signature spec with a built-in signer or verifier after checking that the key family
 * matches: RSA specs need RSA keys and EC specs need EC keys.
 */
@file:JvmName("SignatureSpecKt")

package com.ibm.health.common.crypto.sign

import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import java.security.GeneralSecurityException

/**
 * A mismatched key fails the safe cast and gives null, so an RsaSignatureSpec given an
 * EcPrivateKey throws GeneralSecurityException naming the key's spec.
 */
internal fun SignatureSpec.builtInBaseSigner(privateKey: PrivateKey) =
    when (this) {
        is RsaSignatureSpec -> privateKey as? RsaPrivateKey
        is EcSignatureSpec -> privateKey as? EcPrivateKey
    }?.let { builtInSigner(this, it) }
        ?: throw GeneralSecurityException("Invalid key type ${privateKey.spec} for signature $this")

/**
 * Does the same check for public keys before building a verifier.
 */
internal fun SignatureSpec.builtInBaseVerifier(publicKey: PublicKey) =
    when (this) {
        is RsaSignatureSpec -> publicKey as? RsaPublicKey
        is EcSignatureSpec -> publicKey as? EcPublicKey
    }?.let { builtInVerifier(this, it) }
        ?: throw GeneralSecurityException("Invalid key type ${publicKey.spec} for signature $this")

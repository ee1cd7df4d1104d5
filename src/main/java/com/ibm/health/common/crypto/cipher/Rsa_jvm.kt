/*
 * Builds JVM RSA encryptors and decryptors by wrapping raw JVM ciphers, and maps each
 * RsaCipherSpec to the JCA transformation name and parameter spec those ciphers need.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.hash.getHashAlgorithmName
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.MGF1ParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

public fun RsaEncryptor(key: RsaPublicKey, spec: RsaCipherSpec): RsaEncryptor =
    JvmRsaEncryptor(JvmRawRsaEncryptor(key, spec))

public fun RsaDecryptor(key: RsaPrivateKey, spec: RsaCipherSpec): RsaDecryptor =
    JvmRsaDecryptor(JvmRawRsaDecryptor(key, spec))

internal fun RsaCipherSpec.getAlgorithmName(): String =
    when (this) {
        is RsaCipherSpec.OaepMgf1 -> "RSA/ECB/OAEPPadding"
        RsaCipherSpec.Pkcs1 -> "RSA/ECB/PKCS1Padding"
    }

/**
 * OAEP passes the digest and MGF1 hash names explicitly, with the default empty label;
 * OaepMgf1(sha) built without mgf1Hash uses that one hash for both.
 */
internal fun RsaCipherSpec.toAlgorithmParameterSpec(): AlgorithmParameterSpec? =
    when (this) {
        is RsaCipherSpec.OaepMgf1 ->
            OAEPParameterSpec(
                oaepHash.getHashAlgorithmName(),
                "MGF1",
                MGF1ParameterSpec(mgf1Hash.getHashAlgorithmName()),
                PSource.PSpecified.DEFAULT
            )
        // PKCS#1 padding takes no parameters, so callers get null here.
        RsaCipherSpec.Pkcs1 -> null
    }

package com.ibm.health.common.http

import java.security.AlgorithmConstraints
import java.security.AlgorithmParameters
import java.security.CryptoPrimitive
import java.security.Key
import java.security.interfaces.ECKey
import java.security.interfaces.RSAKey

private const val MIN_RSA_BITS = 2048
private const val MIN_EC_BITS = 256

private val forbiddenNames = listOf("MD5", "SHA1", "SHA-1", "RC4", "DES", "NULL", "ANON", "EXPORT", "SSLV3")
private val forbiddenProtocols = setOf("TLSV1", "TLSV1.1")

/**
 * TLS algorithm rules after the gematik crypto specification: TLS 1.2 or newer, no MD5, SHA-1, RC4,
 * DES, anonymous or export suites, RSA keys of at least 2048 bits, EC keys of at least 256 bits.
 */
public class GematikAlgorithmConstraints : AlgorithmConstraints {
    override fun permits(primitives: MutableSet<CryptoPrimitive>?, algorithm: String?, parameters: AlgorithmParameters?): Boolean {
        val name = algorithm?.uppercase() ?: return false
        return name !in forbiddenProtocols && forbiddenNames.none { name.contains(it) }
    }

    override fun permits(primitives: MutableSet<CryptoPrimitive>?, key: Key?): Boolean = when (key) {
        is RSAKey -> key.modulus.bitLength() >= MIN_RSA_BITS
        is ECKey -> key.params.order.bitLength() >= MIN_EC_BITS
        else -> true
    }

    override fun permits(
        primitives: MutableSet<CryptoPrimitive>?,
        algorithm: String?,
        key: Key?,
        parameters: AlgorithmParameters?,
    ): Boolean = permits(primitives, algorithm, parameters) && permits(primitives, key)
}

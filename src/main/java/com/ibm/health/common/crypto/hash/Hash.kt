package com.ibm.health.common.crypto.hash

import com.ibm.health.common.crypto.constantTimeEquals
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * An incremental hash computation.
 */
interface Hash {
    fun update(data: ByteArray)

    /** Returns the digest and resets the computation. */
    fun finish(): ByteArray
}

/**
 * An incremental HMAC computation.
 */
interface HMac : Hash {
    val spec: HMacSpec
}

fun Hash.finish(data: ByteArray): ByteArray {
    update(data)
    return finish()
}

/**
 * Checks the computed MAC against [mac] in constant time.
 */
@Throws(GeneralSecurityException::class)
fun HMac.verify(mac: ByteArray) {
    if (!finish().constantTimeEquals(mac)) throw GeneralSecurityException("MAC verification failed")
}

/**
 * Adds [data] and checks the MAC against [mac] in constant time.
 */
@Throws(GeneralSecurityException::class)
fun HMac.verify(data: ByteArray, mac: ByteArray) {
    update(data)
    verify(mac)
}

internal class JvmHash(private val digest: MessageDigest) : Hash {
    override fun update(data: ByteArray) {
        digest.update(data)
    }

    override fun finish(): ByteArray = digest.digest()
}

internal class JvmHMac(override val spec: HMacSpec, key: ByteArray) : HMac {
    private val mac = Mac.getInstance("Hmac" + spec.getHashAlgorithmName().replace("-", "")).apply {
        init(SecretKeySpec(key, algorithm))
    }

    override fun update(data: ByteArray) {
        mac.update(data)
    }

    override fun finish(): ByteArray = mac.doFinal()
}

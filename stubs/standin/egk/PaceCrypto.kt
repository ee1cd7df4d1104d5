/*
 * Stand-in helper: the cryptographic primitives that the JNI stand-in library epasmartcard (in
 * stubs/native) calls back for, since the original native library can't be had. Bouncy Castle does
 * the work. Points are X||Y (64 bytes) on brainpoolP256r1, scalars unsigned big-endian.
 */
package standin.egk

import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.math.ec.ECPoint
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PaceCrypto {
    val curve = ECNamedCurveTable.getParameterSpec("brainpoolP256r1")!!
    private val random = SecureRandom()

    fun point(xy: ByteArray): ECPoint = curve.curve.decodePoint(byteArrayOf(4) + xy)

    fun encode(point: ECPoint): ByteArray = point.normalize().getEncoded(false).copyOfRange(1, 65)

    @JvmStatic
    fun randomScalar(): ByteArray {
        var k: BigInteger
        do k = BigInteger(curve.n.bitLength(), random) while (k.signum() == 0 || k >= curve.n)
        return k.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
    }

    @JvmStatic
    fun multiply(point: ByteArray?, scalar: ByteArray): ByteArray =
        encode((point?.let(::point) ?: curve.g).multiply(BigInteger(1, scalar)))

    @JvmStatic
    fun add(a: ByteArray, b: ByteArray): ByteArray = encode(point(a).add(point(b)))

    /** KDF of BSI TR-03110: hash(secret || counter), SHA-1 for 128-bit keys, else SHA-256. */
    @JvmStatic
    fun kdf(secret: ByteArray, counter: Int, keyLength: Int): ByteArray =
        MessageDigest.getInstance(if (keyLength == 16) "SHA-1" else "SHA-256")
            .digest(secret + byteArrayOf(0, 0, 0, counter.toByte()))
            .copyOf(keyLength)

    @JvmStatic
    fun aesCbc(encrypt: Boolean, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/NoPadding").run {
            init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }

    @JvmStatic
    fun cmac(key: ByteArray, data: ByteArray): ByteArray = CMac(AESEngine.newInstance()).run {
        init(KeyParameter(key))
        update(data, 0, data.size)
        ByteArray(macSize).also { doFinal(it, 0) }
    }
}

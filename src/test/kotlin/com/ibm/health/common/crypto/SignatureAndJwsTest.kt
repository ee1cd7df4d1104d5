/*
 * Checks signing and key encoding end to end. EC keys sign compact JWS tokens that verify only
 * with their own public key. EC and RSA keys round-trip through their byte and JWK forms, a
 * compressed EC point expands to the same raw point as the full key, and RSA-PSS signatures fail
 * on altered data. Each test generates fresh keys, so every result comes from a round trip rather
 * than stored values.
 */
package com.ibm.health.common.crypto

import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.crypto.jose.JwsHeader
import com.ibm.health.common.crypto.jose.signCompactJws
import com.ibm.health.common.crypto.jose.toJwk
import com.ibm.health.common.crypto.jose.verifyCompactJws
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.key.toPrivateKey
import com.ibm.health.common.crypto.key.toPublicKey
import com.ibm.health.common.crypto.sign.RsaSignatureSpec
import com.ibm.health.common.crypto.sign.finish
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SignatureAndJwsTest {
    @Test
    fun `EC keys sign a compact JWS that their public key verifies and another key rejects`() {
        // Both 256-bit curves go through the same checks. The expected header algorithm is chosen
        // per curve below.
        for (spec in listOf(EcKeySpec.NistP256secp256r1, EcKeySpec.BrainpoolP256r1)) {
            val key = spec.generate()
            val jws = key.signCompactJws("payload".encodeToByteArray())
            val verified = key.publicKey.verifyCompactJws(jws)
            assertEquals("payload", verified.payloadText)
            assertEquals(if (spec == EcKeySpec.NistP256secp256r1) JwsHeader.Algorithm.NistEcdsaSha256 else JwsHeader.Algorithm.BrainpoolEcdsaSha256, verified.header.algorithm)
            // JOSE signatures are r ‖ s, 32 bytes each on a 256-bit curve.
            assertEquals(64, Jws(jws).signature.size)
            // A newly generated key on the same curve must fail with a GeneralSecurityException,
            // so acceptance depends on the key and not only on a well-formed token.
            assertThrows(GeneralSecurityException::class.java) { spec.generate().publicKey.verifyCompactJws(jws) }
        }
    }

    @Test
    fun `keys survive their DER and JWK encodings`() {
        val ec = EcKeySpec.NistP384secp384r1.generate()
        // The private key's byte form parses back to an equal key, and the next line checks the
        // same for the public key.
        assertEquals(ec, ec.toByteArray().toPrivateKey())
        assertEquals(ec.publicKey, ec.publicKey.toByteArray().toPublicKey())
        val fromJwk = ec.toJwk().toPrivateKey()
        // The private part is compared through its JWK field d after a second conversion, and the
        // public key of the rebuilt private key must equal the original one.
        assertArrayEquals(ec.toJwk().d, fromJwk.toJwk().d)
        assertEquals(ec.publicKey, fromJwk.publicKey)
        assertEquals(ec.publicKey, ec.publicKey.toJwk().toPublicKey())
        val rsa = RsaKeySpec(2048).generate()
        assertEquals(rsa.publicKey, rsa.toJwk().toPublicKey())
        // For RSA, the private key rebuilt from its JWK must give exactly the same byte form as
        // the original.
        assertArrayEquals(rsa.toByteArray(), rsa.toJwk().toPrivateKey().toByteArray())
    }

    @Test
    fun `the raw form of a key given with a compressed point is the uncompressed point`() {
        val key = EcKeySpec.NistP256secp256r1.generate().publicKey
        // Builds the compressed point by hand: prefix 2 for an even y and 3 for an odd y, taken
        // from the low bit of y's last byte, followed by x. For example, a y ending in 0x07 gives
        // prefix 3.
        val compressed = byteArrayOf((2 + (key.coordinates.y.last().toInt() and 1)).toByte()) + key.coordinates.x
        // Both keys must give the same RAW bytes, so the constructor has to recover y from x and
        // the prefix.
        assertArrayEquals(
            key.toByteArray(PublicKeyFormat.RAW),
            EcPublicKey(EcKeySpec.NistP256secp256r1, compressed).toByteArray(PublicKeyFormat.RAW),
        )
    }

    @Test
    fun `RSA-PSS signatures verify only over the signed data`() {
        val key = RsaKeySpec(2048).generate()
        val spec = RsaSignatureSpec.Pss(ShaSpec.Sha256)
        val signature = spec.signer(key).finish("data".encodeToByteArray())
        // Verifying the signed data returns normally; a mismatch would throw here and fail the
        // test.
        spec.verifier(key.publicKey).finish("data".encodeToByteArray(), signature)
        assertThrows(GeneralSecurityException::class.java) {
            spec.verifier(key.publicKey).finish("other".encodeToByteArray(), signature)
        }
    }
}

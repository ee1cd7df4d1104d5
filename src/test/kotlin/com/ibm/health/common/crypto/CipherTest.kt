/*
 * Round-trip tests for the project's cipher, KDF and file layers. AES-GCM is fed in chunks and
 * must catch a changed byte. RSA-OAEP and ECIES decrypt their own output, and ECIES refuses a
 * changed last byte. HKDF-SHA256 must reproduce a fixed output. EncryptedFile must read back its
 * content without leaving plain text on disk, and File must keep an existing file when a write
 * that has to create it fails.
 */
package com.ibm.health.common.crypto

import com.ibm.health.common.crypto.cipher.AesGcmSpec
import com.ibm.health.common.crypto.cipher.EciesShaAesHkdf2
import com.ibm.health.common.crypto.cipher.RsaCipherSpec
import com.ibm.health.common.crypto.file.EncryptedFile
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.kdf.HkdfExtractConfig
import com.ibm.health.common.crypto.kdf.hkdf
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.keystore.MockKeyStore
import com.ibm.health.common.file.File
import com.ibm.health.common.utils.decodeHex
import com.ibm.health.common.utils.encodeHex
import java.io.IOException
import java.nio.file.Files
import java.security.GeneralSecurityException
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CipherTest {
    /**
     * Byte values wrap: index 256 becomes 0, so the message repeats 0 to 255.
     */
    private val message = ByteArray(1000) { it.toByte() }

    @Test
    fun `AES-GCM decrypts what it encrypted in chunks and rejects a changed ciphertext`() {
        val spec = AesGcmSpec(AesKeySpec.Aes256.generate())
        val encryptor = spec.encryptor()
        // transform(chunk, final) streams: 300 bytes, then the remaining 700 with final set. The
        // output must total 12 + 1000 + 16 = 1028 bytes.
        val ciphertext = encryptor.transform(message.copyOf(300), false) + encryptor.transform(message.copyOfRange(300, 1000), true)
        // 12-byte IV, the ciphertext and a 16-byte tag.
        assertEquals(12 + 1000 + 16, ciphertext.size)
        val decryptor = spec.decryptor()
        // The split at 7 falls inside the 12-byte IV, so the decryptor must hold back a partial IV
        // until more input arrives.
        assertArrayEquals(message, decryptor.transform(ciphertext.copyOf(7), false) + decryptor.transform(ciphertext.copyOfRange(7, ciphertext.size), true))
        // Byte 20 lies in the encrypted body after the IV. The change must be caught by the tag
        // check when the final chunk is processed.
        ciphertext[20] = (ciphertext[20] + 1).toByte()
        assertThrows(GeneralSecurityException::class.java) { spec.decryptor().transform(ciphertext, true) }
    }

    @Test
    fun `RSA-OAEP and ECIES decrypt with the private key what the public key encrypted`() {
        val rsa = RsaKeySpec(2048).generate()
        val oaep = RsaCipherSpec.OaepMgf1(ShaSpec.Sha256)
        // 100 bytes fit within the OAEP limit for a 2048-bit key with SHA-256, which is 256 - 2*32
        // - 2 = 190 bytes.
        assertArrayEquals(message.copyOf(100), oaep.decryptor(rsa).transform(oaep.encryptor(rsa.publicKey).transform(message.copyOf(100))))

        val ec = EcKeySpec.NistP256secp256r1.generate()
        // The IV is 16 bytes, one AES block. The decryptor comes from a second spec built with the
        // same key and IV, so decryption needs nothing carried over from the encrypting instance.
        val iv = ByteArray(16) { 1 }
        val encrypted = EciesShaAesHkdf2.sha256AesCbc(ec, ec.publicKey, iv).encryptor().transform(message)
        val ecies = EciesShaAesHkdf2.sha256AesCbc(ec, ec.publicKey, iv)
        assertArrayEquals(message, ecies.decryptor().transform(encrypted))
        encrypted[encrypted.size - 1] = (encrypted.last() + 1).toByte()
        assertThrows(GeneralSecurityException::class.java) { ecies.decryptor().transform(encrypted) }
    }

    @Test
    fun `HKDF-SHA256 gives the RFC 5869 test case 1 output`() {
        // WithSalt takes the salt first (13 bytes, 00 through 0c) and then the input key material
        // (22 bytes of 0x0b). The info is 10 bytes and the requested length is 42 bytes.
        val okm = ShaSpec.Sha256.hkdf(
            HkdfExtractConfig.WithSalt("000102030405060708090a0b0c".decodeHex(), "0b".repeat(22).decodeHex()),
            "f0f1f2f3f4f5f6f7f8f9".decodeHex(),
            42,
        )
        assertEquals(
            "3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865",
            okm.encodeHex(),
        )
    }

    @Test
    fun `an encrypted file reads back its content and holds no plain text`() {
        val path = Files.createTempDirectory("enc").resolve("secret.enc").toOkioPath()
        val keyStore = MockKeyStore()
        EncryptedFile(path, keyStore).writeString("secret content")
        assertEquals("secret content", EncryptedFile(path, keyStore).readString())
        // ISO-8859-1 maps every byte to one character, so reading arbitrary ciphertext as text
        // cannot fail and the search sees every byte.
        assertEquals(false, path.toFile().readText(Charsets.ISO_8859_1).contains("secret"))
    }

    @Test
    fun `a write that must create the file fails and keeps the file already there`() {
        val path = Files.createTempDirectory("file").resolve("kept.txt").toOkioPath()
        File(path).writeString("kept")
        // Both the atomic and the direct write path must refuse, because the file already exists,
        // and leave "kept" in place.
        listOf(false, true).forEach { atomic ->
            assertThrows(IOException::class.java) { File(path).write("new".encodeToByteArray(), atomic, mustCreate = true) }
            assertEquals("kept", File(path).readString())
        }
    }
}

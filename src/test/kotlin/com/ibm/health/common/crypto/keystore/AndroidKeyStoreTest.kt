/*
 * Exercises AndroidKeyStore under Robolectric, with StandInAndroidKeyStore installed before each
 * test. Generated AES, RSA and EC keys are used for AES-GCM round trips and signatures. A name
 * can't be reused until it is deleted, and keys marked extractable are written to a file and read
 * back by a second instance. Every store in a test is built on the same path field, so a later
 * instance sees what an earlier one wrote.
 */
package com.ibm.health.common.crypto.keystore

import com.ibm.health.common.crypto.cipher.AesGcmSpec
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.sign.EcSignatureSpec
import com.ibm.health.common.crypto.sign.RsaSignatureSpec
import com.ibm.health.common.crypto.sign.finish
import java.nio.file.Files
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.keystore.StandInAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class AndroidKeyStoreTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own temporary
     * directory and file.
     */
    private val path = Files.createTempDirectory("keystore").resolve(".keystore.enc").toOkioPath()

    @Before
    fun setUp() {
        // Runs before each test, so the stores built in the tests have the installed key store to
        // use.
        StandInAndroidKeyStore.install()
    }

    @Test
    fun `platform keys stay in the key store and work for encryption and signatures`() {
        val store = AndroidKeyStore(storagePath = path)
        val aes = store.generate("aes", AesKeySpec.Aes256)
        // A key generated without extractable=true is held as a platform key and reports itself as
        // not extractable.
        assertNotNull(aes.platformKey)
        assertFalse(aes.extractable)
        val message = "message".encodeToByteArray()
        // The key is looked up again by name, so the check shows that the key read back decrypts
        // what the generated key encrypted.
        val spec = AesGcmSpec(store.getSecretKey("aes") as AesSecretKey)
        assertArrayEquals(message, spec.decryptor().transform(AesGcmSpec(aes).encryptor().transform(message)))

        val rsa = store.generate("rsa", RsaKeySpec(2048))
        val signature = RsaSignatureSpec.Pss(ShaSpec.Sha256).signer(rsa).finish(message)
        RsaSignatureSpec.Pss(ShaSpec.Sha256).verifier(store.getPublicKey("rsa")!!).finish(message, signature)

        // Generating under a taken name throws KeyStoreException even with a different spec. After
        // delete the name is free and lookups return null.
        assertThrows(KeyStoreException::class.java) { store.generate("aes", AesKeySpec.Aes128) }
        store.delete("aes")
        assertNull(store.getSecretKey("aes"))
    }

    @Test
    fun `a platform EC key is read back and its signatures verify`() {
        val store = AndroidKeyStore(storagePath = path)
        val ec = store.generate("ec", EcKeySpec.NistP256secp256r1)
        val message = "message".encodeToByteArray()
        val spec = EcSignatureSpec.EcDsa(ShaSpec.Sha256)
        spec.verifier(store.getPublicKey("ec")!!).finish(message, spec.signer(ec).finish(message))
    }

    @Test
    fun `extractable keys are kept in the encrypted file and read back by a new instance`() {
        val key = AndroidKeyStore(storagePath = path).generate("export", AesKeySpec.Aes128, extractable = true)

        // A second instance on the same path reads back the key the first instance stored.
        val reread = AndroidKeyStore(storagePath = path).getSecretKey("export")

        assertEquals(key, reread)
        // Aes128 gives 128 bits / 8 = 16 bytes.
        assertEquals(16, reread!!.toByteArray().size)
    }
}

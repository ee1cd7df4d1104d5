/*
 * Checks whether the AndroidKeyStore keeps a newly generated AES key in secure hardware.
 * isKeyStoreHardwareBacked creates a 256-bit GCM key from the spec built by
 * getKeyGenParameterSpec. It then reads the key's KeyInfo through SecretKeyFactory inside a retry
 * block. On Android 12 and later the answer comes from securityLevel, and on earlier versions from
 * the deprecated isInsideSecureHardware.
 */
package com.ibm.health.common.deviceinfo

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.RetryPredicate
import com.ibm.health.common.utils.retry
import java.security.ProviderException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory

// Generates a test key in the AndroidKeyStore and checks whether it is stored in secure hardware.
suspend fun isKeyStoreHardwareBacked(): Boolean {
    val keyGen = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
    )
    keyGen.init(getKeyGenParameterSpec(), SecureRandom())
    // Key generation runs before the try block, so its exceptions are neither retried nor caught
    // here.
    val key = keyGen.generateKey()
    return try {
        retry(
            predicate = object : MaxRetries(2) {
                override suspend fun shouldRetry(e: Throwable): Boolean {
                    return when (e) {
                        // Only a ProviderException is retried
                        is ProviderException -> super.shouldRetry(e)

                        else -> false
                    }
                }
            }
        ) {

            val factory =
                SecretKeyFactory.getInstance(key.algorithm, "AndroidKeyStore")

            // Throws if {@code key} is not a AndroidKeyStore key.
            val keyInfo = factory.getKeySpec(key, KeyInfo::class.java) as KeyInfo

            // On S and later, the trusted environment, StrongBox and unknown-secure levels count
            // as hardware backed, and any other level gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                keyInfo.securityLevel in listOf(
                    KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT,
                    KeyProperties.SECURITY_LEVEL_STRONGBOX,
                    KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE
                )
            } else {
                @Suppress("DEPRECATION")
                keyInfo.isInsideSecureHardware
            }
        }
    } catch (e: InvalidKeySpecException) {
        // If the key cannot be described as KeyInfo, the store is reported as not hardware backed.
        false
    }
}

/**
 * Every call uses the same default alias, so each check generates its key under that one name.
 */
private fun getKeyGenParameterSpec(key: String = "ibm_ega_epa_hardware_backed_test_key_fjkph") =
        KeyGenParameterSpec.Builder(
                key,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()

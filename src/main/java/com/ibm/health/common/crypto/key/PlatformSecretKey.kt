package com.ibm.health.common.crypto.key

import java.security.Provider

/**
 * Platform-dependent secret key.
 */
interface PlatformSecretKey {
    /**
     * Gets the secret key.
     */
    val key: javax.crypto.SecretKey

    /**
     * The provider used to generate and/or use this key.
     */
    val provider: Provider?
}

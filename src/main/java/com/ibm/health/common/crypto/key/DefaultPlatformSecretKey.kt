/*
 * Wraps a JCA secret key and its optional provider as a PlatformSecretKey, adding nothing else.
 */
package com.ibm.health.common.crypto.key

import java.security.Provider
import javax.crypto.SecretKey as JcaSecretKey

@Suppress("TestOnlyProblems")
class DefaultPlatformSecretKey(override val key: JcaSecretKey, override val provider: Provider?) :
    PlatformSecretKey

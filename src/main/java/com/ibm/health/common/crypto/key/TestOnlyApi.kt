package com.ibm.health.common.crypto.key

/**
 * Marks API that exists for tests.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class TestOnlyApi

/**
 * Generates an EC key of [spec] through the platform.
 */
@TestOnlyApi
internal fun internalGenerate(spec: EcKeySpec): EcPrivateKey = spec.internalGenerate()

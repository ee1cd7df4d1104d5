package com.ibm.health.common.crypto.key

/**
 * A private or public key of an asymmetric algorithm.
 */
sealed interface AsymmetricKey : Key {
    override val spec: AsymmetricKeySpec
}

/*
 * Pairs a JCA private key with this library's matching public key.
 */
package com.ibm.health.common.crypto.key

class PlatformPrivateKey(
    val privateKey: java.security.PrivateKey,
    val publicKey: PublicKey,
)

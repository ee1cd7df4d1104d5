/*
 * Runs a one-step Diffie-Hellman agreement through javax.crypto.KeyAgreement for Edwards and EC
 * keys: init with the private key, one final phase with the peer public key, then return the raw
 * shared secret.
 */
package com.ibm.health.common.crypto.key

internal fun EdKeySpec.internalDiffieHellman(privateKey: EdPrivateKey, publicKey: EdPublicKey): ByteArray {
    val agreement = javax.crypto.KeyAgreement.getInstance(privateKey.spec.curveName)
    agreement.init(privateKey.toJvm())
    agreement.doPhase(publicKey.toJvm(), true)
    return agreement.generateSecret()
}

internal fun EcKeySpec.internalDiffieHellman(privateKey: EcPrivateKey, publicKey: EcPublicKey): ByteArray {
    val agreement = javax.crypto.KeyAgreement.getInstance("ECDH")
    agreement.init(privateKey.toJvm())
    agreement.doPhase(publicKey.toJvm(), true)
    return agreement.generateSecret()
}

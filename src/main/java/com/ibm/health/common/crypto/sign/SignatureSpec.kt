package com.ibm.health.common.crypto.sign

import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey

/**
 * Only the RSA and EC specs exist, and a key whose kind does not match the spec makes the default
 * signer and verifier throw GeneralSecurityException.
 */
sealed interface SignatureSpec {
    /**
     * Creates a signer function from this signature specification.
     *
     * @return the signer function
     * @throws GeneralSecurityException if the private key is not compatible with this specification
     */
    fun signer(privateKey: PrivateKey): Signer = builtInBaseSigner(privateKey)

    /**
     * Creates a signature verifier function from this signature specification.
     *
     * @return the signature verifier function
     * @throws GeneralSecurityException if the public key is not compatible with this specification
     */
    fun verifier(publicKey: PublicKey): SignatureVerifier = builtInBaseVerifier(publicKey)
}

/*
 * Gives the encryptor an RSA public key, identifier bytes and an optional RSA private key.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey

interface IbmEncryptionKeyProvider {
    val publicKey: RsaPublicKey
    val identifier: ByteArray
    val privateKey: RsaPrivateKey?
}

/*
 * Supplies the recipient's RSA private key and resolves identifier bytes to a sender's RSA public
 * key.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey

interface IbmDecryptionKeyProvider {
    val privateKey: RsaPrivateKey
    fun getPublicKey(identifier: ByteArray): RsaPublicKey
}

/*
 * Typed results of PEM parsing. PemParser picks one subtype per block from its BEGIN label. The
 * three sealed groups let callers collect certificates, public keys or private keys without caring
 * which label produced each one.
 */
package com.ibm.health.common.crypto.pem

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaPublicKey

sealed interface PemEntry {
    sealed interface AnyCertificate : PemEntry {
        val value: X509Certificate
    }

    sealed interface AnyPublicKey : PemEntry {
        val value: PublicKey
    }

    sealed interface AnyPrivateKey : PemEntry {
        val value: PrivateKey
    }

    /**
     * Both certificate subtypes hold the same value type and differ only in the label they came
     * from, X509 CERTIFICATE versus CERTIFICATE.
     */
    class PemX509Certificate(override val value: X509Certificate) : AnyCertificate
    class PemCertificate(override val value: X509Certificate) : AnyCertificate
    class PemRsaPublicKey(override val value: RsaPublicKey) : AnyPublicKey
    class PemPublicKey(override val value: PublicKey) : AnyPublicKey
    class PemPrivateKey(override val value: PrivateKey) : AnyPrivateKey
    class PemEcPrivateKey(override val value: EcPrivateKey) : AnyPrivateKey
}

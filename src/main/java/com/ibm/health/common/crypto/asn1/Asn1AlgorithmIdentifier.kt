/*
 * Models a parsed ASN.1 AlgorithmIdentifier as a closed set of cases: Ed or EC keys with their
 * spec, RSA keys, signature and hash algorithms, or an unrecognised OID kept as is.
 */
package com.ibm.health.common.crypto.asn1

import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.key.AsymmetricKeySpec
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.sign.SignatureSpec

@Suppress("UNUSED")
sealed interface Asn1AlgorithmIdentifier {
    interface DirectKeySpec : Asn1AlgorithmIdentifier {
        val keySpec: AsymmetricKeySpec
    }

    data class Ed(override val keySpec: EdKeySpec) : DirectKeySpec
    data class Ec(override val keySpec: EcKeySpec) : DirectKeySpec
    /**
     * Rsa carries no key spec, so unlike Ed and Ec it does not implement DirectKeySpec.
     */
    object Rsa : Asn1AlgorithmIdentifier

    data class Signature(val signatureSpec: SignatureSpec) : Asn1AlgorithmIdentifier

    data class Hash(val hashSpec: HashSpec) : Asn1AlgorithmIdentifier

    data class Other(val oid: Asn1Oid) : Asn1AlgorithmIdentifier
}

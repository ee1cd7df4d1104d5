package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Oid

/**
 * An asymmetric key spec named by an object identifier (the curve for EC, the algorithm for Edwards
 * curves).
 */
sealed interface OidAsymmetricKeySpec : AsymmetricKeySpec {
    val oid: String
    val asn1Oid: Asn1Oid
}

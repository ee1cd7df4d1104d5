package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Oid

/**
 * Curves for key agreement only, each with its bit length and algorithm OID.
 */
enum class EdXdhKeySpec(override val bitLength: Int, override val oid: String) :
    EdKeySpec, AsymmetricKeySpec {
    /** Curve25519 Edwards curve for key agreement.
     */
    X25519(256, "1.3.101.110"),

    /** Curve448 Edwards curve for key agreement.
     */
    X448(448, "1.3.101.111")
    ;

    /**
     * Built once per entry from oid, so the two always match.
     */
    override val asn1Oid: Asn1Oid = Asn1Oid(oid)
}

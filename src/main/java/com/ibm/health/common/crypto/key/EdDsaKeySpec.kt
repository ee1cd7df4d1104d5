package com.ibm.health.common.crypto.key

import com.ibm.health.common.crypto.asn1.Asn1Oid

/**
 * Curves for EdDSA signatures, each with its bit length and algorithm OID.
 */
enum class EdDsaKeySpec(override val bitLength: Int, override val oid: String) : EdKeySpec {
    Ed25519(256, "1.3.101.112"),
    Ed448(456, "1.3.101.113"),
    ;

    override val asn1Oid: Asn1Oid = Asn1Oid(oid)
}

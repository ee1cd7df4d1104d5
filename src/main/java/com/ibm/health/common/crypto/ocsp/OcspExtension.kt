package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.hash.HashSpec

/**
 * Represents an OCSP Extension.
 */
sealed interface OcspExtension {
    val oid: Asn1Oid
    val isCritical: Boolean

    /**
     * Represents the OCSP cert hash extension.
     */
    class BasicOcspSingleResponseCertHash(
        override val isCritical: Boolean,
        val spec: HashSpec,
        val hashData: ByteArray
    ) : OcspExtension {
        /**
         * The OID is fixed for this type, so only isCritical, spec and hashData vary between
         * instances.
         */
        override val oid = ocspCertHashExtensionOid
    }

    /**
     * Represents an extension different from the OCSP cert hash extension.
     */
    class Other(override val oid: Asn1Oid, override val isCritical: Boolean, val value: ByteArray) : OcspExtension {
        /**
         * Leaves the raw value bytes out of the string form.
         */
        override fun toString() = "OcspExtension.Other(oid=$oid, isCritical=$isCritical)"
    }
}

package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Oid

import java.security.GeneralSecurityException

/**
 * An extension present inside a [X509Cert.v3Extensions].
 */
sealed interface X509Extension {
    /** OID that uniquely identifies the type of extension */
    val oid: Asn1Oid

    /** If true, the certificate should be rejected if the extension is not recognized/handled */
    val isCritical: Boolean

    /**
     * Key Usage identifies the purposes the certified key may be used for.
     */
    data class KeyUsage(
        override val isCritical: Boolean,
        val usages: Set<Usage>,
    ) : X509Extension {
        /**
         * Set in the body rather than the constructor, so the OID is fixed per type and left out
         * of equals, hashCode, copy and toString.
         */
        override val oid = keyUsageExtensionOid

        /**
         * Declared in the bit order of the KeyUsage BIT STRING: DigitalSignature is bit 0 and
         * DecipherOnly is bit 8.
         */
        enum class Usage {
            DigitalSignature,
            ContentCommitment,
            KeyEncipherment,
            DataEncipherment,
            KeyAgreement,
            KeyCertSign,
            CrlSign,
            EncipherOnly,
            DecipherOnly,
        }
    }

    /**
     * Basic Constraints identifies whether the certificate belongs to a CA and allows specifying a
     * path length constraint
     */
    data class BasicConstraints(
        override val isCritical: Boolean,

        /** Whether the certificate belongs to a CA */
        val ca: Boolean,

        /** Maximum number of non-self-issued intermediate CA certificates which may follow this certificate in a valid certification path. */
        val pathLenConstraint: Int?,
    ) : X509Extension {
        override val oid = basicConstraintsExtensionOid

        /**
         * The negative check only runs when ca is true, so a non-CA value keeps any
         * pathLenConstraint as given, even a negative one. A failure aborts construction with a
         * GeneralSecurityException.
         */
        init {
            // The path constraint only applies to non-leaf certs
            val pathLen = if (ca) pathLenConstraint else null
            if (pathLen != null && pathLen < 0)
                throw GeneralSecurityException("BasicConstraints.pathLenConstraint is negative!")
        }
    }

    /**
     * The profession of the subject, their registration, and the relevant admission authority.
     */
    data class Admission(
        override val isCritical: Boolean,
        val professionOids: List<Asn1Oid>,
    ) : X509Extension {
        override val oid = certAdmissionExtensionOid
    }

    /**
     * Authority Information Access describes the format and access method of certificate
     * information and services provided by the issuing authority.
     *
     * Commonly used to embed URLs to contact the certificate issuer via the Online Certificate
     * Status Protocol (OCSP) service.
     */
    data class AuthorityInformationAccess(
        override val isCritical: Boolean,
        val accessDescriptions: List<AccessDescription>,
    ) : X509Extension {
        /**
         * Fixed per type like the other known extensions; only Other takes its OID from the
         * caller.
         */
        override val oid = authorityInformationAccessExtensionOid

        /** Describes the location and access method of certificate info per the [oid] */
        class AccessDescription(
            /** Known access method OIDs described by the [AccessMethod] enum class */
            val accessMethod: AccessMethod?,

            /** OID of the access method */
            val accessMethodOid: Asn1Oid,

            /** Location of the certificate information per the method described by the [accessMethod] */
            val accessLocation: GeneralName,
        )

        /** Known Authority Information Access info access methods */
        enum class AccessMethod(val oid: Asn1Oid) {
            /**
             * Identifies how access online certificate status information.
             *
             * Typically, a "http" URL.
             */
            Ocsp(Asn1Oid("1.3.6.1.5.5.7.48.1")),

            /**
             * Identifies a server provides information about the issuer of the certificate.
             *
             * Typically, a "http" URL.
             */
            CaIssuers(Asn1Oid("1.3.6.1.5.5.7.48.2")),
        }
    }

    /** An extension not handled/supported by this library */
    class Other(
        override val oid: Asn1Oid,
        override val isCritical: Boolean,

        /** Underlying extension value as an ASN.1 encoded byte array */
        val value: ByteArray,
    ) : X509Extension {
        /**
         * Leaves out value. Other is not a data class, so equals and hashCode compare by identity
         * rather than by the byte contents.
         */
        override fun toString() = "X509Extension.Other(oid=$oid, isCritical=$isCritical)"
    }
}

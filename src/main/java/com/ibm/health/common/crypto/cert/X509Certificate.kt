/*
 * Wraps the raw DER bytes of an X.509 certificate, parses them once at construction and exposes
 * the parsed issuer, subject, key, serial number and extensions. Construction fails with
 * X509ValidationException when BasicConstraints, KeyUsage or AuthorityInformationAccess appears
 * more than once. Each check method returns normally on success and throws X509ValidationException
 * otherwise, so a caller can run several checks in sequence against an issuer certificate.
 * Equality, hashing and serialization all use the raw bytes, not the parsed form.
 */
package com.ibm.health.common.crypto.cert

import com.ibm.health.common.crypto.asn1.Asn1Oid
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.SingleLine

import kotlinx.serialization.Serializable

@Serializable(with = X509CertificateSingleLineSerializer::class)
class X509Certificate(private val cert: ByteArray) {
    /**
     * Every property below reads from this parse, so it must come before them in declaration
     * order.
     */
    private val asn1Cert = parseDerEncodedCertificate(cert)
    internal val signature = asn1Cert.signature
    val publicKey = asn1Cert.tbsCertificate.subjectPublicKeyInfo
    val issuer = asn1Cert.tbsCertificate.issuerName
    val subject = asn1Cert.tbsCertificate.subjectName
    val serialNumber = asn1Cert.tbsCertificate.serialNumber
    val extensions = asn1Cert.tbsCertificate.extensions
    /**
     * Holds every extension marked critical, whatever its type.
     */
    val criticalExtensions = extensions.filter { it.isCritical }
    val basicConstraints: X509Extension.BasicConstraints? = extensions.filterIsInstance<X509Extension.BasicConstraints>()
        .takeIfNotEmpty()?.let {
            // singleOrNull also gives null for an empty list, so takeIfNotEmpty is what separates
            // absent, which becomes null, from duplicated, which throws.
            it.singleOrNull() ?: throw X509ValidationException(
                "Multiple ${X509Extension.BasicConstraints::class.simpleName} extensions found",
                this
            )
        }

    val keyUsage: X509Extension.KeyUsage? = extensions.filterIsInstance<X509Extension.KeyUsage>()
        .takeIfNotEmpty()?.let {
            it.singleOrNull() ?: throw X509ValidationException(
                "Multiple ${X509Extension.KeyUsage::class.simpleName} extensions found",
                this
            )
        }

    val authorityInformationAccess: X509Extension.AuthorityInformationAccess? =
        extensions.filterIsInstance<X509Extension.AuthorityInformationAccess>().takeIfNotEmpty()?.let {
            it.singleOrNull() ?: throw X509ValidationException(
                "Multiple ${X509Extension.AuthorityInformationAccess::class.simpleName} extensions found",
                this
            )
        }

    /**
     * Generic form of the single-extension lookups above, checked on each call rather than at
     * construction; inside this inline class member, this still refers to the certificate.
     */
    inline fun <reified T : X509Extension> getExtension(): T? {
        return extensions.filterIsInstance<T>().takeIfNotEmpty()?.let {
            it.singleOrNull()
                ?: throw X509ValidationException("Multiple ${T::class.simpleName} extensions found", this)
        }
    }

    /**
     * Matches only unrecognised extensions with the given OID; two Other entries with the same OID
     * throw, while none gives null.
     */
    fun getOtherExtension(oid: Asn1Oid): X509Extension.Other? {
        return extensions.filterIsInstance<X509Extension.Other>().filter { it.oid == oid }
            .takeIfNotEmpty()?.let {
                it.singleOrNull()
                    ?: throw X509ValidationException("Multiple extensions found with OID $oid", this)
            }
    }

    /**
     * Compares names only and says nothing about who signed the certificate.
     */
    val isSelfIssued get() = subject == issuer
    /**
     * A certificate without BasicConstraints counts as not a CA.
     */
    val isCa get() = basicConstraints?.ca == true

    fun checkValidity(time: ZonedDateTime = ZonedDateTime.now()) {
        val validity = asn1Cert.tbsCertificate.validity
        // Both bounds are inclusive, so a time exactly equal to notBefore or notAfter passes.
        if (validity.notBefore.isBeforeOrSame(time) && time.isBeforeOrSame(validity.notAfter)) {
            // All good!
            return
        }
        throw X509ValidationException("Certificate invalid at this point in time", this)
    }

    /**
     * Verifies this certificate's signature with the public key of [against].
     */
    fun checkSignature(against: X509Certificate) {
        // The issuer's public key checks the signature over the signed TBS bytes, using the
        // algorithm recorded in this certificate's own signature.
        signature.spec.verifier(against.publicKey).finish(asn1Cert.tbsCertificateData, signature.signatureData)
    }

    fun checkKeyUsage(usage: X509Extension.KeyUsage.Usage, defaultAllowAll: Boolean) {
        // Without a KeyUsage extension, defaultAllowAll true passes any usage; with false, orEmpty
        // gives an empty set and the call throws.
        if (keyUsage == null && defaultAllowAll) {
            return
        }
        if (keyUsage?.usages.orEmpty().contains(usage)) {
            return
        }
        throw X509ValidationException("The X.509 certs MUST allow $usage keyUsage", this)
    }

    fun checkKeyUsageNot(usage: X509Extension.KeyUsage.Usage) {
        // A certificate without KeyUsage never fails this check.
        val keyUsage = keyUsage ?: return
        if (keyUsage.usages.contains(usage)) {
            throw X509ValidationException("The X.509 certs MUST NOT contain $usage keyUsage", this)
        }
    }

    fun checkName(issuer: X509Certificate) {
        // Compares this certificate's issuer name with the candidate issuer's subject name, which
        // is the reverse direction of the two names.
        if (this.issuer == issuer.subject) return
        throw X509ValidationException("Issuer and subject not matching", this)
    }

    fun toByteArray(): ByteArray {
        // Returns a copy so callers cannot change the bytes that equals, hashCode and
        // serialization depend on.
        return cert.copyOf()
    }

    override fun equals(other: Any?): Boolean {
        // Two instances parsed from the same bytes are equal, even when they are separate objects.
        return this === other || (other is X509Certificate && cert.contentEquals(other.cert))
    }

    override fun hashCode(): Int {
        return cert.contentHashCode()
    }

    override fun toString(): String {
        // Includes the full certificate as single-line base-64.
        return "X509Certificate(subject=${subject}, issuer=$issuer, " +
            "selfIssued=$isSelfIssued, CA=$isCa, raw=${cert.encodeBase64(SingleLine)})"
    }
}

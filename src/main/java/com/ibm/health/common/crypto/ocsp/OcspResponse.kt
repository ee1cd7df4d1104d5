package com.ibm.health.common.crypto.ocsp

import com.ibm.health.common.crypto.asn1.Asn1Signature
import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.constantTimeEquals
import com.ibm.health.common.crypto.hash.finish
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.singleLine
import java.security.GeneralSecurityException
import kotlin.time.Duration

/**
 * Represents an OCSP Response.
 */
class OcspResponse(private val ocsp: ByteArray) {
    /**
     * Parsing happens at construction, and the raw bytes are kept for toByteArray and toString.
     */
    private val asn1Ocsp = parseDerEncodedOcspResponse(ocsp)
    /**
     * This is a getter, not a stored value, so every access throws again when the basic response
     * is absent.
     */
    private val asn1BasicOcsp: Asn1BasicOcspResponse
        get() = asn1Ocsp.basicResponse
            ?: throw GeneralSecurityException("Missing basic OCSP response (${asn1Ocsp.responseStatus})")

    val generalStatus = asn1Ocsp.responseStatus
    /**
     * Reading the basic response here makes construction throw GeneralSecurityException when it is
     * missing, so later checks only see responses that carry one.
     */
    val certificates = asn1BasicOcsp.certificates
    val producedAt = asn1BasicOcsp.tbsResponse.producedAt
    val signature: Asn1Signature = asn1BasicOcsp.signature

    /**
     * Checks the validity of this [OcspResponse] at the specified [time].
     *
     * @param maxAge The maximum age of this [OcspResponse].
     * @param time The specified point in time to check the validity of this response.
     * [ZonedDateTime.now] if unspecified.
     *
     * @throws OcspValidationException if [maxAge] is negative or this [OcspResponse] is not valid at specified [time].
     * @throws OcspStatusException if [generalStatus] is not [OcspResponseStatus.Successful].
     */
    fun checkValidity(maxAge: Duration, time: ZonedDateTime = ZonedDateTime.now()) {
        checkStatus()
        // The lambda throws OcspValidationException itself, so no IllegalArgumentException
        // surfaces. A zero maxAge is accepted.
        require(maxAge.isNegative().not()) { throw OcspValidationException("Only positive durations allowed") }
        val producedAt = asn1BasicOcsp.tbsResponse.producedAt
        // Valid when producedAt minus 5 min <= time <= producedAt plus maxAge plus 5 min. For
        // example, producedAt 12:00 with maxAge 1 h accepts times from 11:55 to 13:05.
        if (!producedAt.isBeforeOrSame(time.plus(ocspTimeTolerance)) ||
            !(producedAt.toInstant() + maxAge + ocspTimeTolerance).toZonedDateTime()
                .isAfterOrSame(time)
        ) {
            throw OcspDateTimeException("OCSP response is not valid at this point in time (producedAt: " +
                "$producedAt, maxAge: $maxAge)")
        }
    }

    /**
     * Checks if the signature of this [OcspResponse] is correct against the given [against] certificate.
     *
     * @param against The reported certificate of the sender of this [OcspResponse].
     *
     * @throws OcspStatusException if [generalStatus] is not [OcspResponseStatus.Successful].
     */
    @Throws(OcspStatusException::class)
    fun checkSignature(against: X509Certificate) {
        checkStatus()
        // The signature is verified over the tbsResponseData bytes only, not over the whole DER
        // response.
        asn1BasicOcsp.signature.spec.verifier(against.publicKey)
            .finish(asn1BasicOcsp.tbsResponseData, asn1BasicOcsp.signature.signatureData)
    }

    /**
     * Checks the state and the validity dates of the single response whose serial number matches that of the given
     * [certificate].
     *
     * @param certificate The certificate to check the state for.
     * @param time The specified point in time to check the validity for, [ZonedDateTime.now] if omitted.
     *
     * @throws OcspStatusException if [generalStatus] is not [OcspResponseStatus.Successful].
     * @throws OcspValidationException if no [OcspResponse] could be found matching the serial number or if the state
     * was invalid.
     * @throws OcspDateTimeException if the `thisUpdate` field is dated after the current time
     * or if the `nextUpdate` field is dated before the current time (invalid).
     */
    @Throws(OcspValidationException::class)
    fun checkCertificateStatusAndValidity(certificate: X509Certificate, time: ZonedDateTime = ZonedDateTime.now()) {
        checkStatus()

        // get the single response with matching serial number
        val singleResponse = findResponse(certificate)
            ?: throw OcspValidationException("No OCSP response matches with `${certificate.subject.serialNumber}`")

        // if all is good then return success
        if (singleResponse.certStatus == OcspResponseCertStatus.Good) {
            // validate dates
            singleResponse.thisUpdate.isAfter(time.plus(ocspTimeTolerance)).takeIf { it }?.let {
                // thisUpdate may lie up to 5 minutes after time before this fails.
                throw OcspDateTimeException("OCSP response `thisUpdate` after $time")
            }
            // A null nextUpdate skips this check; otherwise nextUpdate may be up to 5 minutes
            // before time.
            singleResponse.nextUpdate?.isBefore(time.minus(ocspTimeTolerance))?.takeIf { it }?.let {
                throw OcspDateTimeException("OCSP response `nextUpdate` after $time")
            }
            return
        }
        // certificate is not valid
        else throw OcspValidationException("Certificate state is `${singleResponse.certStatus}`")
    }

    /**
     * Checks if a certificate hash is correct against the given [certificate]'s
     *
     * @param certificate The certificate to check the state for.
     *
     * @throws OcspStatusException if [generalStatus] is not [OcspResponseStatus.Successful].
     * @throws OcspValidationException if no [OcspResponse] could be found matching the serial number or if the state
     * was invalid.
     */
    @Throws(OcspValidationException::class)
    fun checkCertificateHash(certificate: X509Certificate) {
        // Only the first cert hash extension of the matching single response is used, and the hash
        // is compared in constant time.
        checkStatus()
        // get the single response with matching serial number
        val singleResponse = findResponse(certificate)
            ?: throw OcspValidationException("No OCSP response matches with `${certificate.subject.serialNumber}`")
        // find the cert hash extension
        val hash = singleResponse.extensions.filterIsInstance<OcspExtension.BasicOcspSingleResponseCertHash>()
            .firstOrNull() ?: throw OcspCertHashExtensionException()
        // check the hash against the certificate
        if (!hash.spec.create().finish(certificate.toByteArray()).constantTimeEquals(hash.hashData)) {
            throw OcspValidationException("Hash of certificate doesn't equal OCSP single response cert hash")
        }
    }

    /**
     * Checks whether this [OcspResponse] has response for the specified [certificate].
     *
     *
     * @param certificate The certificate to check for.
     *
     * @return `true` if the OCSP Response matches the certificate, else `false`.
     */
    fun hasResponseFor(certificate: X509Certificate) = findResponse(certificate) != null

    /** Try and find the single response matching the [certificate]. */
    private fun findResponse(certificate: X509Certificate) =
        asn1BasicOcsp.tbsResponse.responses.firstOrNull { it.certId.serialNumber.contentEquals(certificate.serialNumber) }

    /**
     * Each public check calls this first, so a non-successful response fails with
     * OcspStatusException before any single response is examined.
     */
    private fun checkStatus() {
        if (asn1Ocsp.responseStatus != OcspResponseStatus.Successful) throw OcspStatusException(asn1Ocsp.responseStatus)
    }

    /** Return a copy of the `DER` encoded OCSP Response bytes */
    fun toByteArray() = ocsp.copyOf()

    /**
     * Embeds the full DER bytes as single-line Base64 next to the parsed fields.
     */
    override fun toString(): String {
        val responses = asn1BasicOcsp.tbsResponse.responses
        val sigAlg = signature.spec
        val raw = ocsp.encodeBase64(singleLine)
        return "OcspResponse(status=$generalStatus, " +
            "producedAt=$producedAt, responses=$responses, " +
            "sigAlg=$sigAlg, certs=$certificates, raw=$raw)"
    }
}

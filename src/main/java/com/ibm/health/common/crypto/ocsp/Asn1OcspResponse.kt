package com.ibm.health.common.crypto.ocsp

/**
 * The structure of an OCSP response:
 *
 * ``` asn1
 * OCSPResponse ::= SEQUENCE {
 *    responseStatus         OCSPResponseStatus,
 *    responseBytes           [0] EXPLICIT ResponseBytes OPTIONAL }
 *
 * BasicOCSPResponse       ::= SEQUENCE {
 *    tbsResponseData      ResponseData,
 *    signatureAlgorithm   AlgorithmIdentifier,
 *    signature            BIT STRING,
 *    certs                [0] EXPLICIT SEQUENCE OF Certificate OPTIONAL }
 *
 * ResponseData ::= SEQUENCE {
 *    version              [0] EXPLICIT Version DEFAULT v1,
 *    responderID              ResponderID,
 *    producedAt               GeneralizedTime,
 *    responses                SEQUENCE OF SingleResponse,
 *    responseExtensions   [1] EXPLICIT Extensions OPTIONAL }
 *
 * SingleResponse ::= SEQUENCE {
 *    certID                       CertID,
 *    certStatus                   CertStatus,
 *    thisUpdate                   GeneralizedTime,
 *    nextUpdate           [0]     EXPLICIT GeneralizedTime OPTIONAL,
 *    singleExtensions     [1]     EXPLICIT Extensions OPTIONAL }
 *
 * ResponderID ::= CHOICE {
 *    byName               [1] Name,
 *    byKey                [2] KeyHash }
 * ```
 */
internal class Asn1OcspResponse(
    val responseStatus: OcspResponseStatus,
    val basicResponse: Asn1BasicOcspResponse?,
)

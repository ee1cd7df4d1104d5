/*
 * Models the JWS protected header as a serializable class. The alg field maps through
 * AlgorithmSerializer to an Algorithm or to null, and b64 is left out of the encoded JSON whenever
 * it keeps its default of true.
 */
package com.ibm.health.common.crypto.jose

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JOSE header of a JWS (RFC 7515); an unknown algorithm reads as null.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class JwsHeader(
    @SerialName("alg")
    @Serializable(with = AlgorithmSerializer::class)
    val algorithm: Algorithm?,
    /** False when the payload is not base64url encoded (RFC 7797). */
    @SerialName("b64")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val b64: Boolean = true,
) {
    /**
     * Each SerialName is the exact alg string read and written in the header, so renaming a
     * constant leaves the wire form unchanged but changing a SerialName does not.
     */
    @Serializable
    enum class Algorithm {
        @SerialName("ES256") NistEcdsaSha256,
        @SerialName("ES384") NistEcdsaSha384,
        @SerialName("ES512") NistEcdsaSha512,
        @SerialName("BP256R1") BrainpoolEcdsaSha256,
        @SerialName("BP384R1") BrainpoolEcdsaSha384,
        @SerialName("BP512R1") BrainpoolEcdsaSha512,
        @SerialName("HS256") HmacSha256,
        @SerialName("HS384") HmacSha384,
        @SerialName("HS512") HmacSha512,
        @SerialName("RS256") RsaPkcs1Sha256,
        @SerialName("RS384") RsaPkcs1Sha384,
        @SerialName("RS512") RsaPkcs1Sha512,
        @SerialName("PS256") RsaPssSha256,
        @SerialName("PS384") RsaPssSha384,
        @SerialName("PS512") RsaPssSha512,
    }
}

/*
 * Performs the client side of a FIDO UAF registration or login against an identity provider over
 * HTTP, computing the authenticator's signed assertion locally. fidoFlow posts the operation and
 * username, takes the first UAF request from the reply and hands it to createUafResponse.
 * createUafResponse builds the final challenge parameters and one TLV assertion from the login or
 * registration encoder. Both encoders sign an inner TLV block with the key stored for the given
 * AAID in the user data.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.crypto.fido.FidoUafAuthenticatorAlgorithm
import com.ibm.health.common.crypto.fido.FidoUafPublicKeyRepresentation
import com.ibm.health.common.crypto.fido.FidoUafTag.*
import com.ibm.health.common.crypto.fido.encodeFidoUafTlv
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.hash.sha256
import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.crypto.sign.EcSignatureSpec
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.serialization.json.decodeJsonArray
import com.ibm.health.common.serialization.json.decodeJsonObject
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getObject
import com.ibm.health.common.serialization.json.getString
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import com.ibm.health.common.utils.emptyByteArray

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private val authenticatorVersion: UShort = 1U
private val authAlgorithm =
    FidoUafAuthenticatorAlgorithm.ALG_SIGN_SECP256R1_ECDSA_SHA256_DER
/**
 * Written only into the registration assertion info, after the algorithm.
 */
private val keyRepresentation = FidoUafPublicKeyRepresentation.ALG_KEY_ECC_X962_DER
/**
 * ECDSA over SHA-256, the scheme that authAlgorithm declares.
 */
private val signatureSpec = EcSignatureSpec.EcDsa(ShaSpec.Sha256)

/**
 * Returns the UAF response object without sending it, and only the first entry of the request
 * array is answered.
 */
internal suspend fun HttpClient.fidoFlow(
    idpUrl: Url,
    userData: NevisUserData,
    isLogin: Boolean,
    aaid: AuthenticatorAaId,
    facetId: String
): JsonObject {
    val firstResponse = post(idpUrl) {
        setBody(
            buildJsonObject {
                // Login sends "Auth"; every other case sends "Reg".
                put("op", if (isLogin) "Auth" else "Reg")
                putJsonObject("context") {
                    put("username", userData.userId)
                }
            }
        )
    }.bodyAsText()
    val firstResponseObject = firstResponse.decodeJsonObject()
    // The uafRequest field is itself a JSON string holding an array, so it is decoded a second
    // time.
    val uafRequestString = firstResponseObject.getString("uafRequest")
    val uafRequestObject = uafRequestString.decodeJsonArray().getObject(0)

    return createUafResponse(uafRequestObject, userData, isLogin, aaid, facetId)
}

private fun createUafResponse(
    uafRequest: JsonObject,
    userData: NevisUserData,
    isLogin: Boolean,
    aaid: AuthenticatorAaId,
    facetId: String
): JsonObject = buildJsonObject {
    put("header", uafRequest.getObject("header"))
    // The serialized, base64url-encoded form is both sent as fcParams and hashed into the
    // assertion. The hash must be taken over this exact string, so the two must not be encoded
    // separately.
    val fcParams = buildJsonObject {
        put("challenge", uafRequest.getString("challenge"))
        put("appID", uafRequest.getObject("header").getString("appID"))
        put("facetID", facetId)
        putJsonObject("channelBinding") {}
    }.let {
        defaultJson.encodeToString(JsonObject.serializer(), it).encodeBase64(urlsafe)
    }
    put("fcParams", fcParams)
    putJsonArray("assertions") {
        addJsonObject {
            put("assertionScheme", "UAFV1TLV")
            put(
                "assertion",
                if (isLogin) {
                    encodeLoginAssertion(fcParams, userData, aaid)
                } else {
                    encodeRegistrationAssertion(fcParams, userData, aaid)
                }.encodeBase64(urlsafe)
            )
        }
    }
}

private fun encodeLoginAssertion(
    fcParams: String,
    userData: NevisUserData,
    aaid: AuthenticatorAaId
): ByteArray = encodeFidoUafTlv {
    writeTlv(TAG_UAFV1_AUTH_ASSERTION) {
        // The bytes returned for this block are what get signed, so every field inside it is
        // covered and the signature tag sits outside it.
        val signData = writeTlv(TAG_UAFV1_SIGNED_DATA) {
            writeTlv(TAG_AAID, aaid.value)
            writeTlv(TAG_ASSERTION_INFO) {
                writeLittleEndian(authenticatorVersion)
                write(1.toByte())
                writeLittleEndian(authAlgorithm.value)
            }
            // A fresh 32-byte random nonce is drawn for each login assertion.
            writeTlv(TAG_AUTHENTICATOR_NONCE, secureRandom.nextBytes(32))
            writeTlv(TAG_FINAL_CHALLENGE_HASH, fcParams.sha256())
            // The transaction content hash is left empty.
            writeTlv(TAG_TRANSACTION_CONTENT_HASH, emptyByteArray)
            writeTlv(TAG_KEYID, userData.keyId)
            // Counters are eight zero bytes.
            writeTlv(TAG_COUNTERS, ByteArray(8))
        }
        // Map.getValue throws NoSuchElementException if the user data holds no key for this AAID.
        val signature = signatureSpec.signer(
            userData.authenticatorKeys.getValue(aaid).toPrivateKey()
        ).finish(signData)
        writeTlv(TAG_SIGNATURE, signature)
    }
}

private fun encodeRegistrationAssertion(
    fcParams: String,
    userData: NevisUserData,
    aaid: AuthenticatorAaId
): ByteArray = encodeFidoUafTlv {
    writeTlv(TAG_UAFV1_REG_ASSERTION) {
        // Key registration data. Unlike the login block, it has no nonce or transaction hash but
        // carries the public key.
        val signData = writeTlv(TAG_UAFV1_KRD) {
            writeTlv(TAG_AAID, aaid.value)
            writeTlv(TAG_ASSERTION_INFO) {
                writeLittleEndian(authenticatorVersion)
                write(1.toByte())
                writeLittleEndian(authAlgorithm.value)
                writeLittleEndian(keyRepresentation.value)
            }
            writeTlv(TAG_FINAL_CHALLENGE_HASH, fcParams.sha256())
            writeTlv(TAG_KEYID, userData.keyId)
            writeTlv(TAG_COUNTERS, ByteArray(8))
            // The public key is derived from the stored private key, so it always matches the key
            // that signs below.
            writeTlv(
                TAG_PUB_KEY,
                userData.authenticatorKeys.getValue(aaid).toPrivateKey().publicKey.toByteArray()
            )
        }
        val signature = signatureSpec.signer(
            userData.authenticatorKeys.getValue(aaid).toPrivateKey()
        ).finish(signData)
        // The signature over the key registration data goes under the basic surrogate attestation
        // tag rather than directly under the assertion.
        writeTlv(TAG_ATTESTATION_BASIC_SURROGATE) {
            writeTlv(TAG_SIGNATURE, signature)
        }
    }
}

private val DeviceNameAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

/**
 * Produces 15 characters, each drawn with secureRandom from the 62 ASCII letters and digits.
 */
fun generateNevisDeviceName(): String = List(15) { DeviceNameAlphabet.random(secureRandom) }.joinToString("")

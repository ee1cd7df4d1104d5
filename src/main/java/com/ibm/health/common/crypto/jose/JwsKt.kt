package com.ibm.health.common.crypto.jose

import com.ibm.health.common.crypto.cert.X509Certificate
import com.ibm.health.common.crypto.cert.X509Extension
import com.ibm.health.common.crypto.hash.HMac
import com.ibm.health.common.crypto.hash.Sha1Spec
import com.ibm.health.common.crypto.hash.ShaSpec.Sha256
import com.ibm.health.common.crypto.hash.ShaSpec.Sha384
import com.ibm.health.common.crypto.hash.ShaSpec.Sha512
import com.ibm.health.common.crypto.hash.finish
import com.ibm.health.common.crypto.hash.verify
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.BrainpoolEcdsaSha256
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.BrainpoolEcdsaSha384
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.BrainpoolEcdsaSha512
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.HmacSha256
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.HmacSha384
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.HmacSha512
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.NistEcdsaSha256
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.NistEcdsaSha384
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.NistEcdsaSha512
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPkcs1Sha256
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPkcs1Sha384
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPkcs1Sha512
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPssSha256
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPssSha384
import com.ibm.health.common.crypto.jose.JwsHeader.Algorithm.RsaPssSha512
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPrivateKey
import com.ibm.health.common.crypto.key.EdKeySpec
import com.ibm.health.common.crypto.key.EdPrivateKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.RsaKeySpec
import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.UnsupportedKeySpec
import com.ibm.health.common.crypto.sign.EcSignatureSpec
import com.ibm.health.common.crypto.sign.RsaSignatureSpec
import com.ibm.health.common.crypto.sign.SignatureSpec
import com.ibm.health.common.crypto.sign.convertEcDsaDerToP1363
import com.ibm.health.common.crypto.sign.convertEcDsaP1363ToDer
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import kotlinx.serialization.encodeToString

import java.security.GeneralSecurityException

/**
 * Sign JWS data represented as a byte array using a private key.
 * Use when a [Jws] object isn't required.
 *
 * @param data data to sign. For compact signatures, this is base/64 encoded.
 * @param signatureSpec specifies the signature algorithm to use; required for RSA keys, for EC keys
 * the algorithm is selected from the curve.
 * @return compact (signed) JWS
 * @throws UnsupportedKeySpec if [spec] is not one of the supported elliptic curves
 * @throws GeneralSecurityException if an internal cryptographic error occurred
 */
@Throws(GeneralSecurityException::class)
fun PrivateKey.signCompactJws(data: ByteArray, signatureSpec: SignatureSpec? = null): String {
    // For EC keys the curve alone fixes the JWS algorithm and hash, and signatureSpec is ignored.
    // RSA keys have no implied hash, so they need signatureSpec.
    val (algorithm, hash) = when (spec) {
        EcKeySpec.NistP256secp256r1 -> NistEcdsaSha256 to Sha256
        EcKeySpec.NistP384secp384r1 -> NistEcdsaSha384 to Sha384
        EcKeySpec.NistP521secp521r1 -> NistEcdsaSha512 to Sha512
        EcKeySpec.BrainpoolP256r1 -> BrainpoolEcdsaSha256 to Sha256
        EcKeySpec.BrainpoolP384r1 -> BrainpoolEcdsaSha384 to Sha384
        EcKeySpec.BrainpoolP512r1 -> BrainpoolEcdsaSha512 to Sha512
        // This curve has no matching algorithm in JwsHeader.Algorithm.
        EcKeySpec.Secp256k1 -> throw UnsupportedKeySpec("$spec not supported")
        is RsaKeySpec -> when (signatureSpec) {
            is EcSignatureSpec.EcDsa -> throw UnsupportedKeySpec("$spec not supported $signatureSpec")
            is RsaSignatureSpec.Pkcs1 -> when (signatureSpec.hash) {
                Sha256 -> RsaPkcs1Sha256
                Sha384 -> RsaPkcs1Sha384
                Sha512 -> RsaPkcs1Sha512
                // SHA-1 has no JWS algorithm value, so it is refused rather than mapped.
                Sha1Spec -> throw GeneralSecurityException("JWS with RSA and SHA-1 not supported")
            } to signatureSpec.hash
            is RsaSignatureSpec.Pss -> when (signatureSpec.hash) {
                Sha256 -> RsaPssSha256
                Sha384 -> RsaPssSha384
                Sha512 -> RsaPssSha512
                Sha1Spec -> throw GeneralSecurityException("JWS with RSA and SHA-1 not supported")
            } to signatureSpec.hash
            // A null signatureSpec with an RSA key fails here, before any header is built.
            null -> throw GeneralSecurityException("JWS with RSA keys requires an explicit signatureSpec argument")
        }
        is EdKeySpec -> throw UnsupportedKeySpec("$spec not supported")
    }

    // build JOSE header
    val jwsHeader = JwsHeader(algorithm = algorithm)
    val jwsEncodedHeader =
        defaultJson.encodeToString(jwsHeader).encodeBase64(urlsafe)
    val jwsEncodedPayload = data.encodeBase64(urlsafe)
    // The signature covers exactly the ASCII bytes "header.payload", both base64url-encoded. Any
    // change to the header serialization changes the signed bytes.
    val signingInput = "$jwsEncodedHeader.$jwsEncodedPayload"

    // sign
    val jwsEncodedSignature = (when (this) {
        is EcPrivateKey -> {
            // JOSE ECDSA should be in P1363 format
            EcSignatureSpec.EcDsa(hash).signer(this).finish(signingInput.encodeToByteArray())
                .convertEcDsaDerToP1363(spec)
        }
        is RsaPrivateKey -> {
            // The spec check above looks at spec, not at the key's class. This narrows
            // signatureSpec to RsaSignatureSpec so the RSA signer can be built from it.
            if (signatureSpec !is RsaSignatureSpec) {
                throw GeneralSecurityException("JWS with RSA keys requires an explicit signatureSpec argument")
            }
            // PSS salt length defaults to the hash length
            val rsaSpec = if (signatureSpec is RsaSignatureSpec.Pss && signatureSpec.saltLength == null) {
                // Without an explicit salt length, PSS uses a salt as long as the hash output, for
                // example 32 bytes for Sha256. The PSS verifier in this file expects exactly that
                // length, so a signature made with any other salt length will not verify here.
                signatureSpec.copy(saltLength = signatureSpec.hash.byteLength)
            } else {
                signatureSpec
            }
            rsaSpec.signer(this).finish(signingInput.encodeToByteArray())
        }
        is EdPrivateKey -> throw UnsupportedKeySpec("$spec not supported")
    }).encodeBase64(urlsafe)

    // Compact serialization has three dot-separated base64url parts: header, payload and
    // signature.
    return "$signingInput.$jwsEncodedSignature"
}

/**
 * Sign JWS data represented as a byte array using an HMAC key.
 * Use when a [Jws] object isn't required.
 *
 * @param data data to sign. For compact signatures, this is base/64 encoded.
 * @return compact (signed) JWS
 */
fun HMac.signCompactJws(data: ByteArray): String {
    // The HMAC's own hash spec fixes the algorithm, so the header always matches the key, for
    // example a Sha384 MAC gives HmacSha384.
    val algorithm = when (spec) {
        Sha256 -> HmacSha256
        Sha384 -> HmacSha384
        Sha512 -> HmacSha512
    }

    // build JOSE header
    val jwsHeader = JwsHeader(algorithm = algorithm)
    val jwsEncodedHeader =
        defaultJson.encodeToString(jwsHeader).encodeBase64(urlsafe)
    val jwsEncodedPayload = data.encodeBase64(urlsafe)
    val signingInput = "$jwsEncodedHeader.$jwsEncodedPayload"

    // sign
    val mac = finish(signingInput.encodeToByteArray())

    val jwsEncodedSignature = mac.encodeBase64(urlsafe)

    // The output has the same three-part compact form as the private-key variant.
    return "$signingInput.$jwsEncodedSignature"
}

/**
 * Verify a compact (signed) JWS.
 * @param data (signed) JWS as string
 * @return [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun X509Certificate.verifyCompactJws(data: String): Jws = verifyCompactJws(Jws(data))

/**
 * Verify a [Jws] object.
 * The certificate must allow digital signatures.
 * @param jws [Jws] object representing the data to verify
 * @return same [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun X509Certificate.verifyCompactJws(jws: Jws): Jws {
    // A certificate whose key usage does not allow digital signatures fails here, before the
    // signature is checked.
    checkKeyUsage(X509Extension.KeyUsage.Usage.DigitalSignature, true)
    return publicKey.verifyCompactJws(jws)
}

/**
 * Verify a compact (signed) JWS.
 * @param data (signed) JWS as string
 * @return [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun PublicKey.verifyCompactJws(data: String): Jws = verifyCompactJws(Jws(data))

/**
 * Verify a [Jws] object.
 * @param jws [Jws] object representing the data to verify
 * @return same [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun PublicKey.verifyCompactJws(jws: Jws): Jws = jws.apply {
    // The algorithm comes from the untrusted header. For EC it names the exact curve, and the
    // key's own spec must equal it below, so a token cannot switch curve or hash. For RSA the
    // expected spec is the key's own spec, so the header only picks the padding and the hash.
    val (algorithmArgs, signatureSpec) = when (header.algorithm) {
        NistEcdsaSha256 -> EcKeySpec.NistP256secp256r1 to EcSignatureSpec.EcDsa(Sha256)
        NistEcdsaSha384 -> EcKeySpec.NistP384secp384r1 to EcSignatureSpec.EcDsa(Sha384)
        NistEcdsaSha512 -> EcKeySpec.NistP521secp521r1 to EcSignatureSpec.EcDsa(Sha512)
        BrainpoolEcdsaSha256 -> EcKeySpec.BrainpoolP256r1 to EcSignatureSpec.EcDsa(Sha256)
        BrainpoolEcdsaSha384 -> EcKeySpec.BrainpoolP384r1 to EcSignatureSpec.EcDsa(Sha384)
        BrainpoolEcdsaSha512 -> EcKeySpec.BrainpoolP512r1 to EcSignatureSpec.EcDsa(Sha512)
        // HMAC algorithms are refused for a public key. HMAC tokens are verified only through
        // HMac.verifyCompactJws.
        HmacSha256, HmacSha384, HmacSha512 ->
            throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
        RsaPssSha256 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            // The PSS salt length is fixed to the hash byte length (32, 48 or 64 bytes), which
            // matches the default used when signing.
            spec to RsaSignatureSpec.Pss(Sha256, saltLength = Sha256.byteLength)
        }
        RsaPssSha384 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            spec to RsaSignatureSpec.Pss(Sha384, saltLength = Sha384.byteLength)
        }
        RsaPssSha512 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            spec to RsaSignatureSpec.Pss(Sha512, saltLength = Sha512.byteLength)
        }
        RsaPkcs1Sha256 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            spec to RsaSignatureSpec.Pkcs1(Sha256)
        }
        RsaPkcs1Sha384 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            spec to RsaSignatureSpec.Pkcs1(Sha384)
        }
        RsaPkcs1Sha512 -> {
            if (spec !is RsaKeySpec) throw UnsupportedKeySpec("$spec not compatible with ${header.algorithm}")
            spec to RsaSignatureSpec.Pkcs1(Sha512)
        }
        // A header with no recognised algorithm is rejected before any key material is used.
        null -> throw UnsupportedKeySpec("Unknown JWS algorithm")
    }

    // key spec must match the algorithm (sanity check)
    if (spec != algorithmArgs)
        // This rejects, for example, an ES256 header checked with a P-384 key, or an EC header
        // checked with an RSA key.
        throw GeneralSecurityException("$spec key doesn't match ${header.algorithm}")

    // verify signature
    val verifier = signatureSpec.verifier(this@verifyCompactJws)
    when (spec) {
        is RsaKeySpec -> verifier.finish(signatureData, signature)
        // JOSE ECDSA should be in P1363 format
        is EcKeySpec -> verifier.finish(signatureData, signature.convertEcDsaP1363ToDer())
        is EdKeySpec -> throw UnsupportedKeySpec("ED not supported")
    }
}

/**
 * Verify a compact (signed) JWS.
 * @param data (signed) JWS as string
 * @return [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun HMac.verifyCompactJws(data: String): Jws = verifyCompactJws(Jws(data))

/**
 * Verify a [Jws] object.
 * @param jws [Jws] object representing the data to verify
 * @return same [Jws] object if signature is verified
 * @throws GeneralSecurityException if the signature is invalid or couldn't be verified for any reason
 */
@Throws(GeneralSecurityException::class)
fun HMac.verifyCompactJws(jws: Jws): Jws = jws.apply {
    // The header algorithm must be an HMAC one. Signature algorithms are refused, so an HMAC key
    // never verifies an asymmetric token.
    val hashSpec = when (header.algorithm) {
        HmacSha256 -> Sha256
        HmacSha384 -> Sha384
        HmacSha512 -> Sha512
        NistEcdsaSha256, NistEcdsaSha384, NistEcdsaSha512,
        BrainpoolEcdsaSha256, BrainpoolEcdsaSha384, BrainpoolEcdsaSha512,
        RsaPssSha256, RsaPssSha384, RsaPssSha512,
        RsaPkcs1Sha256, RsaPkcs1Sha384, RsaPkcs1Sha512 ->
            throw UnsupportedKeySpec("$spec not compatible with HMAC")
        // A header with no recognised algorithm is rejected.
        null -> throw UnsupportedKeySpec("Unknown JWS algorithm")
    }

    // validate hash specs (sanity check)
    if (spec != hashSpec)
        // The MAC's hash must equal the header's, so an HS256 token checked with a Sha512 MAC
        // fails.
        throw GeneralSecurityException("$spec key doesn't match ${header.algorithm}")

    // verify signature
    verify(signatureData, signature)
}

/**
 * Get the signature internal data for this JWS for a given signed input data.
 * @param data signed data as string
 */
internal fun JwsHeader.getSignatureData(data: String): ByteArray =
    if (b64) {
        // JWS data
        data.substringBeforeLast(".").encodeToByteArray()
    } else {
        // JWS data without base64 encoded payload
        val (header, payload) = data.split(".")
        "$header.".encodeToByteArray() + payload.decodeBase64(urlsafe)
    }

package com.ibm.health.common.crypto.key

import com.ibm.health.common.utils.base64.decodeBase64
import java.security.GeneralSecurityException

/**
 * Create a public key from its Base64 encoded DER form.
 */
fun String.toPublicKey(): PublicKey = decodeBase64().toPublicKey()

/**
 * The decoded bytes are parsed once to pick the spec, then passed whole to createPrivateKey. Parse
 * errors become GeneralSecurityException.
 */
@Throws(GeneralSecurityException::class)
fun String.toPrivateKey(): PrivateKey = decodeBase64().toPrivateKey()

/**
 * Create a public key from DER encoding.
 */
fun ByteArray.toPublicKey(): PublicKey = parseDerEncodedPublicKey().spec.createPublicKey(this)

/**
 * Create a private key from DER encoding.
 */
@Throws(GeneralSecurityException::class)
fun ByteArray.toPrivateKey(): PrivateKey = parseDerEncodedPrivateKey().spec.createPrivateKey(this)

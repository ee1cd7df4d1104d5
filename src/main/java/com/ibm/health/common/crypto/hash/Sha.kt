/*
 * Hashes a byte array, or a string encoded to UTF-8 bytes, with SHA-512, SHA-384 or SHA-256, or
 * computes an HMAC with the given key. Each call creates a new instance from the matching ShaSpec
 * entry and finishes it over the whole input in one step. The string variants encode to bytes and
 * then delegate to the byte array variants.
 */
package com.ibm.health.common.crypto.hash

import java.security.GeneralSecurityException
import kotlin.text.encodeToByteArray

@Throws(GeneralSecurityException::class)
fun ByteArray.sha512(): ByteArray = ShaSpec.Sha512.create().finish(this)

@Throws(GeneralSecurityException::class)
fun String.sha512(): ByteArray = encodeToByteArray().sha512()

@Throws(GeneralSecurityException::class)
fun ByteArray.sha384(): ByteArray = ShaSpec.Sha384.create().finish(this)

@Throws(GeneralSecurityException::class)
fun String.sha384(): ByteArray = encodeToByteArray().sha384()

@Throws(GeneralSecurityException::class)
fun ByteArray.sha256(): ByteArray = ShaSpec.Sha256.create().finish(this)

@Throws(GeneralSecurityException::class)
fun String.sha256(): ByteArray = encodeToByteArray().sha256()

/**
 * The HMAC variants differ from the plain hashes only in passing the key to create.
 */
@Throws(GeneralSecurityException::class)
fun ByteArray.hMacSha512(key: ByteArray): ByteArray = ShaSpec.Sha512.create(key).finish(this)

@Throws(GeneralSecurityException::class)
fun String.hMacSha512(key: ByteArray): ByteArray = encodeToByteArray().hMacSha512(key)

@Throws(GeneralSecurityException::class)
fun ByteArray.hMacSha384(key: ByteArray): ByteArray = ShaSpec.Sha384.create(key).finish(this)

@Throws(GeneralSecurityException::class)
fun String.hMacSha384(key: ByteArray): ByteArray = encodeToByteArray().hMacSha384(key)

@Throws(GeneralSecurityException::class)
fun ByteArray.hMacSha256(key: ByteArray): ByteArray = ShaSpec.Sha256.create(key).finish(this)

@Throws(GeneralSecurityException::class)
fun String.hMacSha256(key: ByteArray): ByteArray = encodeToByteArray().hMacSha256(key)

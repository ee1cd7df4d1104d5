/*
 * Adds typed, null-tolerant getters and copy-on-write setters to kotlinx.serialization JSON trees.
 * Each throwing getter delegates to its OrNull sibling and turns null into IllegalStateException,
 * so a missing key, an out-of-range index and a wrong element type all fail the same way. The
 * setters never change the receiver: every put, putAll, replace and remove copies the entries into
 * a new map and wraps it in a fresh JsonObject. Byte arrays are stored as Base64 strings by put
 * and read back through decodeBase64.
 */
package com.ibm.health.common.serialization.json

import com.ibm.health.common.utils.base64.Base64Config
import com.ibm.health.common.utils.base64.decodeBase64
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.urlsafe
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * getOrNull returns null for a negative or too-large index, and the safe cast returns null for a
 * primitive or array, so neither case throws.
 */
fun JsonArray.getObjectOrNull(key: Int): JsonObject? {
    return this.getOrNull(key)?.let { it as? JsonObject }?.jsonObject
}

fun JsonArray.getObject(key: Int): JsonObject {
    return getObjectOrNull(key) ?: throw IllegalStateException("No JsonObject found for key: $key")
}

fun JsonArray.getArrayOrNull(key: Int): JsonArray? {
    return this.getOrNull(key)?.let { it as? JsonArray }?.jsonArray
}

fun JsonArray.getArray(key: Int): JsonArray {
    return getArrayOrNull(key) ?: throw IllegalStateException("No JsonArray found for key: $key")
}

fun JsonArray.getPrimitiveOrNull(key: Int): JsonPrimitive? {
    return this.getOrNull(key)?.let { it as? JsonPrimitive }?.jsonPrimitive
}

/**
 * This getter does not go through getPrimitiveOrNull. A bad index throws
 * IndexOutOfBoundsException, and a non-primitive element fails inside jsonPrimitive, so neither
 * reaches the IllegalStateException used by the other getters.
 */
fun JsonArray.getPrimitive(key: Int): JsonPrimitive {
    return this[key].jsonPrimitive
}

/**
 * isString separates a quoted value from a bare literal. The string "5" passes, while the number
 * 5, true or JsonNull all give null.
 */
fun JsonArray.getStringOrNull(key: Int): String? {
    return getPrimitiveOrNull(key)?.takeIf { it.isString }?.contentOrNull
}

fun JsonArray.getString(key: Int): String {
    return getStringOrNull(key) ?: throw IllegalStateException("No String found for key: $key")
}

/**
 * The numeric and boolean getters skip the isString check and rely on the kotlinx OrNull
 * conversions, which return null when the content cannot be read as that type.
 */
fun JsonArray.getIntOrNull(key: Int): Int? {
    return getPrimitiveOrNull(key)?.intOrNull
}

fun JsonArray.getInt(key: Int): Int {
    return getIntOrNull(key) ?: throw IllegalStateException("No Int found for key: $key")
}

fun JsonArray.getLongOrNull(key: Int): Long? {
    return getPrimitiveOrNull(key)?.longOrNull
}

fun JsonArray.getLong(key: Int): Long {
    return getLongOrNull(key) ?: throw IllegalStateException("No Long found for key: $key")
}

fun JsonArray.getFloatOrNull(key: Int): Float? {
    return getPrimitiveOrNull(key)?.floatOrNull
}

fun JsonArray.getFloat(key: Int): Float {
    return getFloatOrNull(key) ?: throw IllegalStateException("No Float found for key: $key")
}

fun JsonArray.getDoubleOrNull(key: Int): Double? {
    return getPrimitiveOrNull(key)?.doubleOrNull
}

fun JsonArray.getDouble(key: Int): Double {
    return getDoubleOrNull(key) ?: throw IllegalStateException("No Double found for key: $key")
}

fun JsonArray.getBooleanOrNull(key: Int): Boolean? {
    return getPrimitiveOrNull(key)?.booleanOrNull
}

fun JsonArray.getBoolean(key: Int): Boolean {
    return getBooleanOrNull(key) ?: throw IllegalStateException("No Boolean found for key: $key")
}

fun JsonObject.getObjectOrNull(key: String): JsonObject? {
    return this[key]?.let { it as? JsonObject }?.jsonObject
}

fun JsonObject.getObject(key: String): JsonObject {
    return getObjectOrNull(key) ?: throw IllegalStateException("No JsonObject found for key: $key")
}

fun JsonObject.getArrayOrNull(key: String): JsonArray? {
    return this[key]?.let { it as? JsonArray }?.jsonArray
}

fun JsonObject.getArray(key: String): JsonArray {
    return getArrayOrNull(key) ?: throw IllegalStateException("No JsonArray found for key: $key")
}

fun JsonObject.getPrimitiveOrNull(key: String): JsonPrimitive? {
    return this[key]?.let { it as? JsonPrimitive }?.jsonPrimitive
}

fun JsonObject.getPrimitive(key: String): JsonPrimitive {
    return getPrimitiveOrNull(key) ?: throw IllegalStateException("No value found for key: $key")
}

/**
 * Only a JSON string is decoded, using decodeBase64 with its default settings. Any failure inside
 * decoding propagates rather than becoming null.
 */
fun JsonObject.getByteArrayOrNull(key: String): ByteArray? {
    return getPrimitiveOrNull(key)?.takeIf { it.isString }?.contentOrNull?.let { it.decodeBase64() }
}

fun JsonObject.getByteArray(key: String): ByteArray {
    return getByteArrayOrNull(key) ?: throw IllegalStateException("No base64-encoded ByteArray found for key: $key")
}

fun JsonObject.getStringOrNull(key: String): String? {
    return getPrimitiveOrNull(key)?.takeIf { it.isString }?.contentOrNull
}

fun JsonObject.getString(key: String): String {
    return getStringOrNull(key) ?: throw IllegalStateException("No String found for key: $key")
}

fun JsonObject.getIntOrNull(key: String): Int? {
    return getPrimitiveOrNull(key)?.intOrNull
}

fun JsonObject.getInt(key: String): Int {
    return getIntOrNull(key) ?: throw IllegalStateException("No Int found for key: $key")
}

fun JsonObject.getLongOrNull(key: String): Long? {
    return getPrimitiveOrNull(key)?.longOrNull
}

fun JsonObject.getLong(key: String): Long {
    return getLongOrNull(key) ?: throw IllegalStateException("No Long found for key: $key")
}

fun JsonObject.getFloatOrNull(key: String): Float? {
    return getPrimitiveOrNull(key)?.floatOrNull
}

fun JsonObject.getFloat(key: String): Float {
    return getFloatOrNull(key) ?: throw IllegalStateException("No Float found for key: $key")
}

fun JsonObject.getDoubleOrNull(key: String): Double? {
    return getPrimitiveOrNull(key)?.doubleOrNull
}

fun JsonObject.getDouble(key: String): Double {
    return getDoubleOrNull(key) ?: throw IllegalStateException("No Double found for key: $key")
}

fun JsonObject.getBooleanOrNull(key: String): Boolean? {
    return getPrimitiveOrNull(key)?.booleanOrNull
}

fun JsonObject.getBoolean(key: String): Boolean {
    return getBooleanOrNull(key) ?: throw IllegalStateException("No Boolean found for key: $key")
}

/**
 * Map plus a pair replaces an existing key and keeps its position, so {"a":1,"b":2}.put("a",3)
 * gives {"a":3,"b":2}. Callers must use the returned object.
 */
fun JsonObject.put(key: String, value: JsonElement): JsonObject {
    return JsonObject(this.toMap() + (key to value))
}

fun JsonObject.put(key: String, value: String): JsonObject {
    return JsonObject(this.toMap() + (key to JsonPrimitive(value)))
}

/**
 * The bytes are encoded with the given config, url-safe by default, and stored as a JSON string
 * through the String overload. Reading them back with getByteArray works only when decodeBase64's
 * defaults accept that alphabet.
 */
fun JsonObject.put(key: String, value: ByteArray, config: Base64Config = urlsafe): JsonObject {
    return put(key, value.encodeBase64(config))
}

fun JsonObject.put(key: String, value: Int): JsonObject {
    return JsonObject(this.toMap() + (key to JsonPrimitive(value)))
}

fun JsonObject.put(key: String, value: Long): JsonObject {
    return JsonObject(this.toMap() + (key to JsonPrimitive(value)))
}

fun JsonObject.put(key: String, value: Float): JsonObject {
    return JsonObject(this.toMap() + (key to JsonPrimitive(value)))
}

fun JsonObject.put(key: String, value: Boolean): JsonObject {
    return JsonObject(this.toMap() + (key to JsonPrimitive(value)))
}

/**
 * Entries in values win over existing ones with the same key.
 */
fun JsonObject.putAll(values: Map<String, JsonElement>): JsonObject {
    return JsonObject(this.toMap() + values)
}

/**
 * update runs only when the key exists. For an absent key the result is an unchanged copy, so
 * replace never adds a key.
 */
fun JsonObject.replace(key: String, update: (JsonElement) -> JsonElement): JsonObject {
    val map = this.toMap()
    return JsonObject(if (map.containsKey(key)) map + (key to update(map.getValue(key))) else map)
}

/**
 * The callback sees the old value before the key is dropped and is not called when the key is
 * absent.
 */
fun JsonObject.remove(key: String, remove: (JsonElement) -> Unit = {}): JsonObject {
    var map = this.toMap()
    if (map.containsKey(key)) {
        remove(map.getValue(key))
        map = map - key
    }
    return JsonObject(map)
}

/**
 * jsonPrimitive fails if the matched value is an object or array. For a number, content is its
 * text form, so 5 gives "5".
 */
fun JsonObject.getCaseInsensitiveContent(key: String): String? {
    return this.getCaseInsensitive(key)?.jsonPrimitive?.content
}

/**
 * Keys are scanned in the object's order. With keys "Alg" and "alg", a lookup of "ALG" returns the
 * value under "Alg".
 */
fun JsonObject.getCaseInsensitive(key: String): JsonElement? {
    // Returns the value of the first key that matches ignoring case
    return keys.firstOrNull { it.lowercase() == key.lowercase() }?.let { this[it] }
}

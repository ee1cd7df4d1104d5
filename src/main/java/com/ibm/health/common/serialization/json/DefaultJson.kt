/*
 * Creates the app's shared Json configuration and parses strings into JSON trees with it.
 * defaultJson is built once, on first access, and is the default for both String extensions, which
 * throw when the top-level element is not of the requested kind.
 */
package com.ibm.health.common.serialization.json

import com.ibm.health.common.serialization.defaultSerializersModule
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Builds a [Json] on [defaultSerializersModule] that skips unknown keys, then applies [block].
 */
fun buildJson(block: JsonBuilder.() -> Unit = {}): Json = Json {
    serializersModule = defaultSerializersModule
    ignoreUnknownKeys = true
    // This runs last, so the caller's block can override the two settings above.
    block()
}

val defaultJson: Json by lazy { buildJson() }

fun String.decodeJsonObject(json: Json = defaultJson): JsonObject = json.parseToJsonElement(this).jsonObject

fun String.decodeJsonArray(json: Json = defaultJson): JsonArray = json.parseToJsonElement(this).jsonArray

package com.ibm.health.common.http.serialization.json

import com.ibm.health.common.http.contentnegotiation.AnyJsonMatcher
import com.ibm.health.common.http.contentnegotiation.ContentNegotiationMatcher
import com.ibm.health.common.http.contentnegotiation.installDefaultContentType
import com.ibm.health.common.http.contentnegotiation.register
import com.ibm.health.common.serialization.json.buildJson
import io.ktor.client.HttpClientConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.serialization.json.JsonBuilder

/**
 * Install kotlinx.serialization json serializer in the http client.
 * This plugin is additional to install the KotlinxSerializationConverter, it will also install the default matched type to send on each call.
 *
 * The given content type (ContentType.Application.Json by default) is wrapped in an AnyJsonMatcher
 * to match the json content types to serialize requests and deserialize responses.
 *
 * Apply custom JsonBuilder settings using "buildJson".
 * This function will install the json plugin with the provided builder.
 */
fun HttpClientConfig<*>.installJson(
  contentType: ContentType = ContentType.Application.Json,
  builder: JsonBuilder.() -> Unit = {}
) {
  // This overload only picks the content type; matching is left to AnyJsonMatcher.
  installJson(AnyJsonMatcher(contentType), builder)
}

/**
 * Install kotlinx.serialization json serializer in the http client.
 * This plugin is additional to install the KotlinxSerializationConverter, it will also install the default matched type to send on each call.
 * A custom ContentNegotiationMatcher must be provided to be used to match the json content types to serialize requests and deserialize responses.
 * This function will install the json plugin with the provided builder.
 */
fun HttpClientConfig<*>.installJson(
  contentNegotiationMatcher: ContentNegotiationMatcher,
  builder: JsonBuilder.() -> Unit = {}
) {
  // The default content type is taken from the same matcher the converter is registered under, so
  // the type sent on each call is one the matcher accepts.
  installDefaultContentType(contentNegotiationMatcher.contentTypeToSend)
  install(io.ktor.client.plugins.contentnegotiation.ContentNegotiation) {
    // A single Json instance is built from builder here and wrapped in one converter, so the same
    // settings serialize requests and deserialize responses.
    register(contentNegotiationMatcher, KotlinxSerializationConverter(buildJson(builder)))
  }
}

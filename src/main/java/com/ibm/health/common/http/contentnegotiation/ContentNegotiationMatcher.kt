package com.ibm.health.common.http.contentnegotiation

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.ContentConverter

/**
 * Which response content types a converter reads, and the content type it writes.
 */
public interface ContentNegotiationMatcher : ContentTypeMatcher {
    public val contentTypeToSend: ContentType
}

/**
 * Reads any JSON content type (`application/json`, `…+json`), writes [contentTypeToSend].
 */
public class AnyJsonMatcher(override val contentTypeToSend: ContentType = ContentType.Application.Json) :
    ContentNegotiationMatcher {
    override fun contains(contentType: ContentType): Boolean {
        val type = contentType.withoutParameters()
        return type.match(ContentType.Application.Json) || type.contentSubtype.endsWith("+json") ||
            type.match(contentTypeToSend.withoutParameters())
    }
}

public fun ContentNegotiationConfig.register(matcher: ContentNegotiationMatcher, converter: ContentConverter) {
    register(matcher.contentTypeToSend, converter, matcher) {}
}

/**
 * Requests whose body is an object to be serialized get [contentType] unless they set one.
 */
public fun HttpClientConfig<*>.installDefaultContentType(contentType: ContentType) {
    install(
        createClientPlugin("DefaultContentType") {
            onRequest { request, content ->
                if (request.contentType() == null && content !is OutgoingContent && content !is String && content !is ByteArray) {
                    request.contentType(contentType)
                }
            }
        },
    )
}

/*
 * Retries forbidden Ktor client requests after stepping up the session's ACR level. On a 403, the
 * required levels are read from the JSON error body, or else from the redirect URL's query
 * parameters. Both sources are turned into a JSON array string and decoded into a list of
 * EHealthIdAcrLevel. Under the shared mutex, the current session token is reused or replaced
 * through the step-up handler, and the original request is re-sent with that token's authorization
 * headers.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.http.util.getRedirectUrlOrNull
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.oidc.addAuthorizationHeaders
import com.ibm.health.common.serialization.json.decodeJsonObject
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getStringOrNull
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

private const val ERROR = "error"
private const val INCORRECT_ACR_LEVEL = "incorrect_acr_level"
private const val POSSIBLE_ACR_LEVELS = "possible_acr_levels"

/**
 * Installs a handler that retries forbidden requests after stepping up the session to one of the
 * required ACR levels.
 */
internal fun HttpClientConfig<*>.installStepupHandler(
    stepUpHandler: EHealthIdStepUpHandler,
    sessionDelegate: SessionDelegate,
    mutex: Mutex
) {
    install("StepupHandler") {
        plugin(HttpSend).intercept { request ->
            val call = execute(request)

            if (call.response.status != HttpStatusCode.Forbidden) {
                return@intercept call
            }

            // Saving buffers the body, so it can be read here and the same response can still be
            // returned to the caller.
            val newCall = call.save()

            return@intercept try {
                val errorBody = newCall.response.bodyAsText().decodeJsonObject()

                val possibleAcrLevels =
                    errorBody.getStringOrNull(ERROR).ifIsAcrLevelIncorrect {
                        val element = checkNotNull(errorBody[POSSIBLE_ACR_LEVELS])
                        // Re-encoding to a string lets both sources share decodeAcrLevels.
                        defaultJson.encodeToString(element)
                    } ?: newCall.response.getRedirectPossibleAcrLevels()

                if (possibleAcrLevels != null) {
                    val minAcrLevels =
                        possibleAcrLevels.decodeAcrLevels()

                    if (minAcrLevels != null) {
                        // Only one step-up at a time; a token that already satisfies a required level is reused
                        val sessionToken = mutex.withLock {
                            var accessToken = sessionDelegate.sessionToken

                            // Meeting any one listed level is enough. A missing token, a missing
                            // acr, or an acr below every level forces a step-up.
                            if (accessToken == null || accessToken.getAcr().let { acr -> acr == null || minAcrLevels.none { level -> acr >= level } }) {
                                accessToken = stepUpHandler.stepUp(minAcrLevels)
                            }

                            accessToken
                        }

                        if (sessionToken != null) {
                            val newRequest = HttpRequestBuilder().apply {
                                // The retry is built on a copy, so the original request builder is
                                // not altered.
                                takeFrom(request)
                                addAuthorizationHeaders(sessionToken)
                            }
                            execute(newRequest)
                        } else {
                            // A null token from step-up leaves the saved 403 as the result.
                            newCall
                        }
                    } else {
                        newCall
                    }
                } else {
                    newCall
                }
            } catch (_: IllegalArgumentException) {
                // SerializationException extends IllegalArgumentException, so a malformed body or
                // level list also lands here.
                newCall
            }
        }
    }
}

internal fun HttpResponse.getRedirectPossibleAcrLevels(): String? =
    getRedirectUrlOrNull(this)?.run {
        parameters[ERROR].ifIsAcrLevelIncorrect {
            // getAll gathers repeated parameters, so possible_acr_levels=x&possible_acr_levels=y
            // becomes ["x","y"].
            val possibleAcrLevels = checkNotNull(parameters.getAll(POSSIBLE_ACR_LEVELS))
            defaultJson.encodeToString(possibleAcrLevels)
        }
    }

/**
 * Any other error value, including null, yields null without running the block.
 */
internal fun <T> String?.ifIsAcrLevelIncorrect(minAcrLevelBlock: () -> T): T? =
    if (this == INCORRECT_ACR_LEVEL) minAcrLevelBlock() else null

/**
 * Null input gives null, while a non-null string that fails to decode throws.
 */
internal fun String?.decodeAcrLevels(): List<EHealthIdAcrLevel>? =
    this?.let { defaultJson.decodeFromString<List<EHealthIdAcrLevel>>(it) }

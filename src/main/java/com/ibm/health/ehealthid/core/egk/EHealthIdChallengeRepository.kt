package com.ibm.health.ehealthid.core.egk

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdChallengeResult
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.http.takeFrom

class EHealthIdChallengeRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage
) {
    /**
     * The API client specific for eHealthID requests.
     *
     * This client expects JSON contents and automatically authenticates requests via OAuth2.
     */
    private val client = client.config {
        // The body is a serializable data class, so this JSON setup is what turns
        // EHealthIdActionData into the request body, with dateOfBirth written by its ISO 8601
        // serializer.
        installJson()
        // config builds a new client from the given one, so the OAuth setup here does not alter
        // the caller's client; the caller's cookie storage is passed through.
        configOAuthClient(cookiesStorage)
    }

    /**
     * Retrieve the HTTP response data for [EHealthIdChallengeResult] response.
     *
     * NOTE: The response is returned by this function without response validation to allow calling
     * code to validate whether to map to data to an [Action] or an [Error].
     *
     * @param challengeResult the data for an eHealthID egk challenge response
     * @return the http response containing the server's answer
     */
    private suspend fun getSignedDataResponse(
        url: Url,
        challengeResult: EHealthIdChallengeResult
    ): HttpResponse {
        val httpResponse = client.post {
            // takeFrom copies the whole given URL into the request, replacing any default URL
            // parts.
            this.url.takeFrom(url)
            setBody(
                EHealthIdActionData(
                    signedChallenge = challengeResult.signedChallengeBase64,
                    certificate = challengeResult.certificateBase64,
                    dateOfBirth = challengeResult.dateOfBirth,
                    iccsn = challengeResult.iccsn
                )
            )
        }

        return httpResponse
    }

    /**
     * Call the signed challenge endpoint and map the response to an [Action]
     *
     * @param challengeResult the data for an eHealthID egk challenge response
     * @return the next action to perform for authentication
     */
    suspend fun <T : Action> submitSignedData(
        url: Url,
        challengeResult: EHealthIdChallengeResult,
        nextActionMapper: NextActionMapper<T>
    ): T {
        val httpResponse = getSignedDataResponse(url, challengeResult)
        // No status check happens here; the mapper receives every response, including error
        // responses.
        return nextActionMapper.mapAction(httpResponse)
    }
}

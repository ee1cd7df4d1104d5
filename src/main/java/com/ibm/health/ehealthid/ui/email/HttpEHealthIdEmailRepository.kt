/*
 * Makes the email-related HTTP calls: submitting an email, submitting a one-time code, requesting
 * a new code, and starting an email change. Every call goes through one client derived from the
 * injected client. That client adds JSON serialization and OAuth setup bound to the given cookie
 * storage. Each method sends its request to a caller-supplied URL and passes the response to a
 * mapper, which turns it into the action the caller continues with.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ChangeEmailAction
import com.ibm.health.ehealthid.core.auth.ChangeEmailNextActionMapper
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Url
import io.ktor.http.takeFrom

internal class HttpEHealthIdEmailRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage,
) : EHealthIdEmailRepository {
    /**
     * config builds a new client on top of the injected one. Building it once here keeps the same
     * cookie storage for every call.
     */
    private val cookieSessionClient: HttpClient = client.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    override suspend fun <T : Action> requestNewCode(
        url: Url,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        val response = cookieSessionClient.post {
            // takeFrom copies all URL parts, so the whole target comes from the caller.
            this.url.takeFrom(url)
            setBody(NewOtpRequestBody())
        }
        return nextActionMapper.mapAction(response)
    }

    override suspend fun startChangeEmail(url: Url): ChangeEmailAction {
        // Starting a change is a GET with no body and always uses ChangeEmailNextActionMapper
        // rather than a caller-supplied mapper.
        val response = cookieSessionClient.get { this.url.takeFrom(url) }
        return ChangeEmailNextActionMapper.mapAction(response)
    }

    override suspend fun <T : Action> submitCode(
        url: Url,
        code: String,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        val response = cookieSessionClient.post {
            this.url.takeFrom(url)
            setBody(SubmitCodeRequestBody(code))
        }
        return nextActionMapper.mapAction(response)
    }

    override suspend fun <T : Action> submitEmail(
        url: Url,
        email: String,
        nextActionMapper: NextActionMapper<T>,
    ): T {
        val response = cookieSessionClient.post {
            this.url.takeFrom(url)
            setBody(EmailRequestBody(email))
        }
        return nextActionMapper.mapAction(response)
    }
}

/*
 * Keeps FIDO user data for each app installation in JSON preferences and runs FIDO UAF login and
 * registration against the login server. All user-data methods read the whole list through
 * allUserData and assign back a new list, so each change is stored at once. Login and register
 * each build an OAuth client from baseClient on the shared cookie storage, get a UAF response from
 * fidoFlow and post it to the matching nevisfido endpoint. Login then sends the session id back to
 * the IdP. Register first stores a freshly generated P-256 key under the authenticator id.
 */
package com.ibm.health.ehealthid.core.fido

import com.ibm.health.common.crypto.jose.Jwk
import com.ibm.health.common.crypto.jose.toJwk
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.http.util.addErrorValidation
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getArray
import com.ibm.health.common.serialization.json.getObject
import com.ibm.health.common.serialization.json.getString
import com.ibm.health.common.serialization.json.jsonSerialized
import com.ibm.health.common.serialization.json.put
import com.ibm.health.common.utils.MaxRetries
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.CookieRepository
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.errors.isTimeoutException

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.takeFrom

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Implementation based on [NevisFido].
 *
 * @property baseClient The base http client that uses the following plugins:
 * * DefaultRequest: prefilled with our server host and port based on environment
 * * Validation: to verify response status
 * * JSONContentNegotiation
 */
class DefaultNevisFido
constructor(
    client: HttpClient,
    sessionClient: HttpClient,
    private val preferences: Preferences,
    private val cookieRepo: CookieRepository,
    private val environment: EHealthIdEnvironment,
    private val facetId: String,
) : NevisFido {

    // Requests that give no host go to the host and port of environment.loginUrl, and error
    // validation and JSON support are added on top of the given client.
    private val baseClient =
        client.config {
            defaultRequest {
                host = environment.loginUrl.host
                port = environment.loginUrl.port
            }
            addErrorValidation()
            installJson()
        }

    // Unlike baseClient, this client has no default host, and it gets the OAuth config here on the
    // same cookie storage that login and register use.
    internal val baseSessionClient = sessionClient.config {
        addErrorValidation()
        installJson()
        configOAuthClient(cookieRepo.storage)
    }

    private val jsonPreferences = preferences.jsonSerialized()
    // Each read decodes the stored list and each assignment rewrites it, so the methods below
    // always build a new list and assign it. Because ignoreErrors is false, corrupt stored data
    // throws instead of reading as empty.
    private var allUserData: List<NevisUserData> by UserDataPreferenceDelegate(
        preferences = jsonPreferences,
        key = "nevisUserData",
        defaultValue = emptyList(),
        ignoreErrors = false,
    )

    // Returns the predicate that the installation-id lookup, setUserData and
    // reset(appInstallationId) share, so all three agree on which entry belongs to an
    // installation.
    private fun userDataMatcher(appInstallationId: UUID) = { userData: NevisUserData ->
        userData.appInstallationId == appInstallationId
    }

    // Several entries may share a userId, because only appInstallationId is kept unique, so this
    // returns the first of them. setUserData and updateUserData prepend, so that is the most
    // recently written one.
    override fun getUserData(userId: String) =
        allUserData.find { it.userId == userId }

    override fun getUserData(appInstallationId: UUID) =
        allUserData.find(userDataMatcher(appInstallationId))

    override fun setUserData(userData: NevisUserData) {
        // Drops every entry with the same installation id and puts the new one in front. For
        // example, [A1, B2] with A1' set becomes [A1', B2].
        allUserData = listOf(userData) + allUserData.filterNot(userDataMatcher(userData.appInstallationId))
    }

    override fun updateUserData(userData: NevisUserData) {
        // distinctBy keeps the first occurrence, so the prepended entry wins over an older one for
        // its installation. Unlike setUserData, this also collapses any stored duplicates of other
        // installations.
        allUserData = (listOf(userData) + allUserData).distinctBy(NevisUserData::appInstallationId)
    }

    override suspend fun reset(appInstallationId: UUID) {
        allUserData = allUserData.filterNot(userDataMatcher(appInstallationId))
    }

    override suspend fun reset(userId: String) {
        // Removes the entries of this user on every installation, not just one.
        allUserData = allUserData.filterNot { it.userId == userId }
    }

    override suspend fun resetAll() {
        allUserData = emptyList()
    }

    override suspend fun login(idpUrl: Url, userData: NevisUserData, aaid: AuthenticatorAaId) {
        // A new client is built on each call, but the shared cookie storage lets cookies set by
        // one request reach the later ones.
        val client = baseClient.configOAuthClient(cookiesStorage = cookieRepo.storage)
        val response = client.fidoFlow(
            idpUrl,
            userData,
            true,
            aaid,
            facetId
        )

        client.request {
            method = HttpMethod.Post
            url.takeFrom(URLBuilder(idpUrl).apply { path("/nevisfido/uaf/1.1/authentication/") }.build())
            contentType(ContentType.parse("application/fido+uaf"))
            accept(ContentType.parse("application/fido+uaf"))
            setBody(
                defaultJson.encodeToString(buildJsonObject {
                    // uafResponse is itself a JSON string of a one-element array, and context is
                    // also an encoded string inside the body, which is then encoded as a whole.
                    put("uafResponse", defaultJson.encodeToString(listOf(response)))
                    put("context", defaultJson.encodeToString(buildJsonObject {
                        put("asmStatusCode", 0)
                        put("clientErrorCode", 0)
                    }))
                })
            )
        }

        // The session id is read from the header.exts entry with this id. If no such entry exists,
        // first throws NoSuchElementException, and this happens after the authentication post has
        // already succeeded.
        val fidoSessionId = response.getObject("header").getArray("exts")
            .first { it.jsonObject.getString("id") == "ch.nevis.auth.fido.uaf.sessionid" }
            .let { it.jsonObject.getString("data") }

        client.request {
            method = HttpMethod.Post
            url.takeFrom(idpUrl)
            setBody(
                buildJsonObject {
                    put("fidoUafSessionId", fidoSessionId)
                }
            )
        }

        // The response is not read, and login returns nothing.
        client.get(idpUrl)
    }

    override suspend fun register(
        url: Url,
        userData: NevisUserData,
        aaid: AuthenticatorAaId,
        withDispatchTarget: Boolean
    ) {
        val client = baseClient.configOAuthClient(cookiesStorage = cookieRepo.storage)
        // The key is added to the user data and persisted through updateUserData before any
        // request. As a result it stays stored even if the flow below fails, and fidoFlow receives
        // the user data that already holds it.
        val keyPair = EcKeySpec.NistP256secp256r1.generate().toJwk()
        // Map plus replaces any key already stored for the same aaid.
        val updatedUserData = userData.copy(authenticatorKeys = userData.authenticatorKeys + mapOf(aaid to keyPair))
        updateUserData(updatedUserData)
        val securityKey = keyPair.toPrivateKey()
        // The public JWK is derived from the private key, so it matches the key pair just stored.
        val publicKey = securityKey.publicKey.toJwk()
        val response = client.fidoFlow(
            url,
            updatedUserData,
            false,
            aaid,
            facetId
        )

        client.request {
            method = HttpMethod.Post
            // this.url is needed because the url parameter shadows the request builder's url here.
            this.url.takeFrom(URLBuilder(url).apply { path("/nevisfido/uaf/1.1/registration/") }.build())
            contentType(ContentType.parse("application/fido+uaf"))
            accept(ContentType.parse("application/fido+uaf"))
            setBody(
                defaultJson.encodeToString(buildJsonObject {
                    put("uafResponse", defaultJson.encodeToString(listOf(response)))
                    put("context", defaultJson.encodeToString(buildJsonObject {
                        put("asmStatusCode", 0)
                        put("clientErrorCode", 0)
                        put("deviceId", updatedUserData.deviceId.toString())
                        // The same public key is published twice, once marked for encryption with
                        // key_ops encrypt and once for signature with key_ops sign.
                        if (withDispatchTarget) {
                            putJsonObject("dispatchTarget") {
                                put(
                                    "encryptionKey",
                                    defaultJson.encodeToJsonElement(publicKey.copy(use = Jwk.Use.Encryption))
                                        .jsonObject
                                        .put("key_ops", buildJsonArray { add("encrypt") })
                                )
                                put(
                                    "signatureKey",
                                    defaultJson.encodeToJsonElement(publicKey.copy(use = Jwk.Use.Signature))
                                        .jsonObject
                                        .put("key_ops", buildJsonArray { add("sign") })
                                )
                                put("name", updatedUserData.deviceName)
                                put("username", updatedUserData.userId)
                            }
                        }
                    }))
                })
            )
        }
    }

    /**
     * Opens the FIDO url with the session client and then registers a FIDO credential
     * for the given app installation, retrying once on timeouts.
     */
    override suspend fun registerFidoCredential(appInstallationId: UUID, aaid: AuthenticatorAaId) {
        val fidoUrl = environment.fidoUrl
        baseSessionClient.get(fidoUrl)
        retry(
            object : MaxRetries(1) {
                // Only timeouts are retried, and only while MaxRetries(1) allows it, so register
                // runs at most twice. A true result first reopens fidoUrl so the next attempt
                // starts from a fresh page load.
                override suspend fun shouldRetry(e: Throwable): Boolean =
                    (e.isTimeoutException() && super.shouldRetry(e)).also {
                        if (it) {
                            // Open the fidoUrl again before the next attempt.
                            baseSessionClient.get(fidoUrl)
                        }
                    }
            }
        ) {
            // checkNotNull throws IllegalStateException if no user data is stored for this
            // installation. Registration goes to the host of fidoUrl, not to the login URL.
            register(
                url = fidoUrl,
                userData = checkNotNull(getUserData(appInstallationId)),
                aaid = aaid,
                withDispatchTarget = false
            )
        }
    }
}

// Stand-in for the sign-in service (identity provider and broker), which can't be had: a plain ktor
// (CIO) server behind TLS on this machine that answers the paths the SDK's HTTP repositories build
// (the consent-management backend's among them: it belongs to the same service),
// with the JSON their serializable classes read, from its own state (SignInState), handing out JWTs
// it signs itself (SignInTokens). The FIDO operations themselves run in the device-side stand-in
// (stubs/ch/nevis); this server only sees their outcome as the next step of a flow, and a device's
// new name (SignInProfile).
// Areas that grow stand in their own files beside this one, as extensions of this class.
// Start: SignInServer.start(port) (tests), or its main (port from the first argument, default 8443).
package standin.signin

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveParameters
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.head
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import java.io.File
import java.time.OffsetDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SignInServer private constructor(dir: File, port: Int) {
    val certificate = SignInCertificate(dir)
    internal val state = SignInState()
    private val started = OffsetDateTime.now()
    private val innerPort = freePort()
    private val engine: EmbeddedServer<*, *> =
        embeddedServer(CIO, port = innerPort, host = "127.0.0.1") { routing { routes() } }.start(wait = false)
    private val front = TlsFront(certificate, port, innerPort)
    val port get() = front.port
    val baseUrl get() = "https://localhost:$port"
    internal val tokens = SignInTokens { baseUrl }

    /** The app's settings for this server: brokerHost, idpBaseUrl, deviceManagementUrl. The identity provider answers at a host name of its own, where its flows run and end at the broker's callback. */
    val brokerHost get() = "localhost:$port"
    internal val idpOrigin get() = "https://127.0.0.1:$port"
    val idpBaseUrl get() = "$idpOrigin$IDP"
    val deviceManagementUrl get() = "$baseUrl$DEVICES"

    /** Lowest app version the version check allows, compared part by part. */
    var minAppVersion = "0"
    /** The login methods the identity provider allows (auth/config). */
    var allowedLoginMethods = listOf("fido-pin", "fido-biometrics", "fido-device-passcode", "egk", "eid")
    /** The identification methods a registration offers (select-ident; none: it goes on without). */
    var identificationMethods = listOf("egk", "eid", "tan", "four-fields", "post-ident", "nect")
    /** The consents a new user grants during registration (type to version). */
    var registrationConsents = mapOf("terms-of-use" to "1", "privacy-notice" to "1")
    /** The consent-management backend's texts (type to current version) and the validity of those users grant. */
    var consentTextVersions = mapOf("DATA-PRIVACY" to "1", "TERMS-AND-CONDITIONS" to "1", "USAGE-AGREEMENT" to "1", "CORE-DATA-AGREEMENT" to "1", "IMPRINT" to "1", "KVNR-DSE" to "1", "KVNR-DISCLOSURE" to "1")
    /** How long a device registered from now on may log in before its access must be renewed. */
    var deviceLifetime: java.time.Duration = java.time.Duration.ofDays(365)
    /** Whether a login asks each user once for the gematik usage approval. */
    var askGematikUsageApproval = false
    var consentValidity = mapOf("DATA-PRIVACY" to "PERMANENT", "TERMS-AND-CONDITIONS" to "PERMANENT", "USAGE-AGREEMENT" to "PERMANENT", "CORE-DATA-AGREEMENT" to "PERMANENT", "KVNR-DSE" to "PERMANENT", "KVNR-DISCLOSURE" to "PERMANENT")
    /** The prompts a new user answers after setting up FIDO, in order (SignInRegistrationSteps): ask-kvnr, ask-vsnr, ask-email, ask-device-information, ask-gematik-usage-approval. */
    var registrationPrompts = emptyList<String>()
    /** The persons the insurer knows, which the VSNR, the four fields and the identifications are checked against. */
    var persons = listOf(Person("Erika", "Mustermann", "1964-08-12", "1234567890", "A123456780", "+4915100000000"))

    fun stop() {
        front.close()
        engine.stop(100, 500)
    }

    private fun Route.routes() {
        get("/certs") { call.json(tokens.jwks()) }
        post("/par") { call.par() }
        get("/broker") { call.brokerAuthCode() }
        get("/broker/callback") { call.brokerCallback() }
        post("/broker/callback") { call.brokerCallback() }
        post("/token") { call.token() }
        post("/oauth/revoke") { call.revoke() }
        get("/login") { call.flowGet(FlowKind.Login) }
        post("/login") { call.jsonBody().let { if (!identificationPost(call, it)) call.loginSelect(it) } }
        get("/register-user") { call.flowGet(FlowKind.RegisterUser) }
        get("/register-device") { call.flowGet(FlowKind.RegisterDevice) }
        post("/register-user") { call.jsonBody().let { if (!identificationPost(call, it)) call.submitConsents(it) } }
        // a method to authenticate the user with (renewed access), else a registration prompt's answer
        post("/register-device") { call.jsonBody().let { if (!identificationPost(call, it)) if ("method" in it) call.loginSelect(it) else call.submitConsents(it) } }
        identificationRoutes(this)
        post("/v1/versions/{appId}/check") { call.versionCheck() }
        post("/login-requests") { call.loginRequests() }
        delete("/login-requests") { call.withUser { u -> state.loginRequests.values.removeIf { it.userId == u.id }; call.respond(HttpStatusCode.NoContent) } }
        delete("/login-requests/{id}") { call.withUser { u -> state.loginRequests.values.removeIf { it.userId == u.id && it.id == call.parameters["id"] }; call.respond(HttpStatusCode.NoContent) } }
        post("/grant-login-request") { call.grantLoginRequest() }
        get("$IDP/auth/config") { call.json(buildJsonObject { put("allowed-login-methods", strings(allowedLoginMethods)) }) }
        get("$IDP/ident-cases") { call.withUser { call.json(buildJsonObject { put("ident-cases", JsonArray(emptyList())) }) } }
        get("$IDP/api/auth/consents") { call.withUser { u -> call.json(consents(u)) } }
        post("$IDP/api/auth/consents/revoke") { call.withUser { u -> call.revokeConsent(u) } }
        get("/consent/{type}/content") { call.consentContent() }
        get("/scope-consent") { call.withUser { u -> call.scopeConsents(u) } }
        delete("/scope-consent") { call.withUser { u -> u.scopeConsents.removeIf { it.id == call.request.queryParameters["entity_id"] }; call.respond(HttpStatusCode.NoContent) } }
        get("$IDP/history/svc/path") { call.withUser { call.json(buildJsonObject { put("history_service_url", "$baseUrl$HISTORY") }) } }
        get("$HISTORY/persons/me/events") { call.withUser { u -> call.history(u) } }
        post("$HISTORY/persons/me/events") { call.withUser { u -> call.postHistory(u) } }
        get("$DEVICES/persons/me/devices") { call.withUser { u -> call.json(buildJsonObject { put("devices", JsonArray(u.devices.map(::device))) }) } }
        get("$DEVICES/persons/me/devices/{id}") { call.withDevice { _, d -> call.json(device(d)) } }
        put("$DEVICES/persons/me/devices/{id}/state") { call.withDevice { u, d -> call.deviceState(u, d) } }
        delete("$DEVICES/persons/me/devices/{id}") { call.withDevice { u, d -> u.devices.remove(d); u.event("DEVICE_DELETED", device = d.name); call.respond(HttpStatusCode.NoContent) } }
        delete("$DEVICES/persons/me") { call.withUser { u -> deleteUser(u); call.respond(HttpStatusCode.NoContent) } }
        get("$IDP/delete-user") { call.withUser { u -> deleteUser(u); call.respond(HttpStatusCode.NoContent) } }
        get("$IDP/change-email") { call.withUser { call.json(buildJsonObject { put("action", "ask-email") }) } }
        profileRoutes(this)
        // The consent-management backend (the app's ConsentManagementDependencies baseUrl): texts for anyone, consents per user.
        get("/api/consent/content/{insurer}/{type}/{version?}") { call.consentContent(consentTextVersions) }
        head("/api/consent/content/{insurer}/{type}") {
            val version = consentTextVersions[call.parameters["type"]] ?: return@head call.respond(HttpStatusCode.NotFound)
            call.respond(if (call.request.header(HttpHeaders.IfNoneMatch) == version) HttpStatusCode.NotModified else HttpStatusCode.OK)
        }
        get("/api/consents/types") { call.withUser { call.json(strings(consentValidity.filterValues { it == call.request.queryParameters["validity"] }.keys.toList())) } }
        post("/api/consents") { call.withUser { u -> call.postConsent(u) } }
        get("/api/consents/permanent/{type}") { call.withUser { u -> u.permanentConsent(call.parameters["type"])?.let { call.respondConsent(it) } ?: call.respond(HttpStatusCode.NotFound) } }
        put("/api/consents/permanent/{type}") { call.withUser { u -> call.putConsent(u) } }
        get("/api/consents/onetime/{type}") { call.withUser { u -> call.json(JsonArray(u.managedConsents.filter { it.type == call.parameters["type"] && it.validity == "ONE-TIME" }.map(::consentDto))) } }
        get("/api/consents/history") { call.withUser { u -> call.json(JsonArray(u.managedConsents.map(::consentDto))) } }
        get("/api/consents/{type}/history") { call.withUser { u -> u.permanentConsent(call.parameters["type"])?.let { call.respondConsent(it) } ?: call.respond(HttpStatusCode.NotFound) } }
        kvnrRoutes(this)
    }

    // --- OAuth: pushed authorization request, auth codes, tokens -----------------------------------

    private suspend fun ApplicationCall.par() {
        // The SDK posts the authorization request's query as the form body (RFC 9126).
        val params = receiveParameters().entries().associate { (k, v) -> k to v.first() }
        val missing = listOf("client_id", "redirect_uri", "response_type", "state").filter { params[it].isNullOrBlank() }
        if (missing.isNotEmpty() || params["response_type"] != "code") {
            return oauthError(HttpStatusCode.BadRequest, "invalid_request", "missing or wrong: $missing")
        }
        val requestUri = "urn:ietf:params:oauth:request_uri:${randomId()}"
        state.pars[requestUri] = Par(requestUri, params, SignInTokens.now() + PAR_LIFETIME)
        json(buildJsonObject { put("expires_in", PAR_LIFETIME); put("request_uri", requestUri) }, HttpStatusCode.Created)
    }

    /** Auth code for a signed-in session (bearer token): the redirect back to the client. */
    private suspend fun ApplicationCall.brokerAuthCode() {
        val params = request.queryParameters.entries().associate { (k, v) -> k to v.first() }
        val redirect = params["redirect_uri"] ?: return oauthError(HttpStatusCode.BadRequest, "invalid_request", "redirect_uri")
        val user = bearerUser()
        if (user == null) {
            return respondRedirect(redirectWith(redirect, "error" to "login_required", "state" to params["state"]))
        }
        val par = Par("", params, SignInTokens.now() + PAR_LIFETIME)
        val code = randomId()
        state.codes[code] = AuthCode(par, user.id, SignInTokens.now())
        respondRedirect(redirectWith(redirect, "code" to code, "state" to params["state"]))
    }

    /** The end of a login or registration flow: asks for missing scope consents, then hands out the code. */
    private suspend fun ApplicationCall.brokerCallback() {
        val flow = state.flows[flowId()]
        val user = flow?.userId?.let { state.users[it] }
        if (flow == null || user == null || !flow.authenticated) {
            return oauthError(HttpStatusCode.BadRequest, "invalid_request", "flow not finished")
        }
        val clientName = flow.par.clientId
        val scopes = flow.par.params["scope"].orEmpty().split(" ").filter { it.isNotBlank() && it !in STANDARD_SCOPES }
        val granted = user.scopeConsents.filter { it.clientId == flow.par.clientId }.flatMap { it.scopes }.toSet()
        if (request.httpMethod == HttpMethod.Post) {
            // ScopeConsentBody: {"scope-consent": "[\"key\", ...]"}
            val body = Json.parseToJsonElement(receiveText()).jsonObject
            val accepted = Json.parseToJsonElement(body["scope-consent"]!!.jsonPrimitive.content).jsonArray.map { it.jsonPrimitive.content }
            user.scopeConsents += ScopeConsent(randomId(), flow.par.clientId, clientName, accepted, OffsetDateTime.now())
        } else if (scopes.any { it !in granted }) {
            // The SDK posts the answer to the callback without its parameters: the cookie names the flow.
            response.cookies.append("signin_flow", flow.id, path = "/")
            return json(buildJsonObject {
                put("action", "ask-scope-consent")
                put("scopes", JsonArray(scopes.map { buildJsonObject { put("key", it); put("displayNameEN", it) } }))
                put("client-name", clientName)
            })
        }
        state.flows.remove(flow.id)
        val code = randomId()
        state.codes[code] = AuthCode(flow.par, user.id, SignInTokens.now())
        user.event("AUTHENTICATION_SUCCESS", identType = user.lastMethod?.let(::identType), clientId = flow.par.clientId)
        respondRedirect(redirectWith(flow.par.redirectUri!!, "code" to code, "state" to flow.par.params["state"]))
    }

    private suspend fun ApplicationCall.token() {
        val form = receiveParameters()
        val clientId = form["client_id"]
        when (form["grant_type"]) {
            "authorization_code" -> {
                val code = state.codes.remove(form["code"].orEmpty())
                    ?: return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "unknown or used code")
                val challenge = code.par.params["code_challenge"]
                when {
                    SignInTokens.now() - code.issuedAt > CODE_LIFETIME ->
                        return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "code expired")
                    code.par.clientId != clientId ->
                        return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "client_id")
                    code.par.redirectUri != null && code.par.redirectUri != form["redirect_uri"] ->
                        return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "redirect_uri")
                    challenge != null && SignInState.s256(form["code_verifier"].orEmpty()) != challenge ->
                        return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "code_verifier")
                }
                val user = state.users[code.userId] ?: return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "user")
                json(issueTokens(user, code.par.clientId, code.par.params["scope"].orEmpty(), code.par.params["nonce"]))
            }
            "refresh_token" -> {
                val claims = tokens.verify(form["refresh_token"].orEmpty())
                val jti = claims?.get("jti")?.jsonPrimitive?.content
                val user = claims?.get("sub")?.jsonPrimitive?.content?.let { state.users[it] }
                if (claims == null || user == null || claims["typ"]?.jsonPrimitive?.content != "Refresh" ||
                    claims["aud"]?.jsonPrimitive?.content != clientId || !state.refreshTokens.remove(jti)
                ) {
                    return oauthError(HttpStatusCode.BadRequest, "invalid_grant", "refresh token")
                }
                json(issueTokens(user, clientId!!, claims["scope"]?.jsonPrimitive?.content.orEmpty(), null))
            }
            else -> oauthError(HttpStatusCode.BadRequest, "unsupported_grant_type", form["grant_type"])
        }
    }

    private fun issueTokens(user: User, clientId: String, scope: String, nonce: String?): JsonObject {
        val scopeClaim = mapOf("scope" to JsonPrimitive(scope))
        val access = tokens.sign(tokens.claims(user, clientId, "Bearer", ACCESS_LIFETIME, scopeClaim))
        val refreshClaims = tokens.claims(user, clientId, "Refresh", REFRESH_LIFETIME, scopeClaim)
        state.refreshTokens += refreshClaims["jti"]!!.jsonPrimitive.content
        val id = tokens.sign(tokens.claims(user, clientId, "ID", ACCESS_LIFETIME, nonce?.let { mapOf("nonce" to JsonPrimitive(it)) } ?: emptyMap()))
        return buildJsonObject {
            put("access_token", access); put("token_type", "Bearer"); put("expires_in", ACCESS_LIFETIME)
            put("refresh_token", tokens.sign(refreshClaims)); put("refresh_expires_in", REFRESH_LIFETIME)
            put("id_token", id); put("scope", scope)
        }
    }

    private suspend fun ApplicationCall.revoke() {
        val claims = tokens.verify(receiveParameters()["token"].orEmpty())
        claims?.get("jti")?.jsonPrimitive?.content?.let { state.revoked += it; state.refreshTokens.remove(it) }
        respond(HttpStatusCode.OK)
    }

    // --- Login and registration flows ---------------------------------------------------------------

    /**
     * First call (with request_uri): starts a flow for that authorization request and redirects to
     * the flow's own URL. Later calls (with flow) answer the flow's next step.
     */
    private suspend fun ApplicationCall.flowGet(kind: FlowKind) {
        val query = request.queryParameters
        // The SDK calls the flow's URL without its parameters (as the consent step posts): the cookie names the flow.
        val flowId = query["flow"] ?: request.cookies["signin_flow"]?.takeIf { query["request_uri"] == null }
        if (flowId == null) {
            val par = state.pars[query["request_uri"].orEmpty()]
            if (par == null || par.expiresAt < SignInTokens.now() || par.clientId != query["client_id"]) {
                // An expired or unknown request_uri: the SDK restarts with a new one.
                return oauthError(HttpStatusCode.BadRequest, "invalid_request_uri", "request_uri expired or unknown")
            }
            val flow = Flow(randomId(), kind, par, query["userid"]?.takeIf { state.users.containsKey(it) })
            flow.case = query["case"]
            flow.outer = request.cookies["signin_flow"]?.takeIf { state.flows.containsKey(it) }
            state.flows[flow.id] = flow
            // The flow's steps post to their URLs without parameters: the cookie names the flow.
            response.cookies.append("signin_flow", flow.id, path = "/")
            if (kind == FlowKind.Login && flow.userId != null) {
                val request = LoginRequest(flow.id, flow.userId!!, par.clientId, query["device"] ?: "device", OffsetDateTime.now())
                state.loginRequests[request.id] = request
            }
            storeClientName(flow)?.let { return json(it) }
            return respondRedirect(flowUrl(flow, request.path()))
        }
        val flow = state.flows[flowId] ?: return oauthError(HttpStatusCode.BadRequest, "invalid_request", "unknown flow")
        // The flow visited last is the one the next posts (without parameters) go on with.
        response.cookies.append("signin_flow", flow.id, path = "/")
        when (flow.kind) {
            FlowKind.Login -> loginStep(flow)
            FlowKind.RegisterUser, FlowKind.RegisterDevice -> registrationStep(flow)
        }
    }

    internal suspend fun ApplicationCall.loginStep(flow: Flow) {
        val user = flow.userId?.let { state.users[it] }
            // Not registered (completely): the SDK goes on with the user registration.
            ?: return respondRedirect(redirectWith(flow.par.redirectUri!!, "error" to "access_denied", "state" to flow.par.params["state"]))
        val method = flow.method
        if (method == null) {
            deviceExpired(user)?.let { return json(it) }
            // SelectAuthForLogin: the methods this user can log in with.
            return json(buildJsonObject {
                put("action", "login"); put("context", "login")
                put("methods", strings(loginMethods(user)))
            })
        }
        // The method was picked and the device's FIDO step ran: the steps after it, then the login is done.
        (stepUpIdent(flow, user)?.also { flow.stepUp = true } ?: stepAfterLogin(flow, user))?.let { return json(it) }
        flow.authenticated = true
        user.lastMethod = method
        user.devices.firstOrNull()?.lastLogin = OffsetDateTime.now()
        state.loginRequests[flow.id]?.used = true
        respondRedirect("$baseUrl/broker/callback?flow=${flow.id}")
    }

    /** The method a login uses (SelectLoginMethodRequestBody); the card and the eID answer with their step, a FIDO method with no next action. */
    private suspend fun ApplicationCall.loginSelect(body: JsonObject) {
        val flow = state.flows[flowId()] ?: return oauthError(HttpStatusCode.BadRequest, "invalid_request", "unknown flow")
        body["otp"]?.takeIf { flow.kind == FlowKind.Login }?.let { return releaseCodeLogin(this, flow, it.jsonPrimitive.content) }
        val method = body["method"]?.jsonPrimitive?.content ?: return loginAnswer(this, flow, body)
        val user = flow.userId?.let { state.users[it] }
        if (user == null || method !in loginMethods(user)) {
            return json(buildJsonObject { put("action", "login"); put("context", "login"); put("methods", strings(user?.let { loginMethods(it) }.orEmpty())); put("error_method", method) })
        }
        identAction(flow, method)?.let { return json(it) }
        flow.method = method
        json(JsonObject(emptyMap()))
    }

    /**
     * User registration: a new user is asked for the registration consents, then to set up a FIDO
     * authenticator, to identify (SignInIdentification) and to answer the registration prompts
     * (SignInRegistrationSteps); an existing user's new device identifies its user first. The last
     * step registers this device.
     */
    private suspend fun ApplicationCall.registrationStep(flow: Flow) {
        // A device of a user not named: the user is found by the identification.
        if (flow.kind == FlowKind.RegisterDevice && flow.userId == null && identificationMethods.isNotEmpty()) return json(selectIdent())
        val user = flow.userId?.let { state.users[it] } ?: User(randomId(), state.newInsuranceNumber()).also {
            state.users[it.id] = it
            it.event("ACCOUNT_CREATED")
            flow.userId = it.id
        }
        if (flow.kind == FlowKind.RegisterUser && !flow.consented) return json(askConsent())
        authRequired(flow, user)?.let { return json(it) }
        registrationNext(flow, user)
    }

    /** The registration's next step: FIDO setup and identification, then the prompts; all done, this device registered and the flow done. */
    internal suspend fun ApplicationCall.registrationNext(flow: Flow, user: User) {
        (identifyOrRegisterFido(flow, user) ?: registrationPrompt(flow))?.let { return json(it) }
        val name = request.header("X-Device-Name") ?: flow.deviceName ?: "Device ${user.devices.size + 1}"
        val now = OffsetDateTime.now()
        val device = Device(SignInState.newDeviceId(), flow.fidoDeviceId ?: randomId(), name, now, now + deviceLifetime)
        user.devices += device
        user.fidoMethods += allowedLoginMethods.filter { it.startsWith("fido") }
        user.lastMethod = "fido-pin"
        user.event("DEVICE_REGISTERED", device = name)
        user.event("FIDO_CREATED", identType = "FIDO_PIN", device = name)
        flow.authenticated = true
        // The flow this one was started inside goes on at the identity provider: the cookie names it again.
        flow.outer?.let { response.cookies.append("signin_flow", it, path = "/") }
        respondRedirect("$baseUrl/broker/callback?flow=${flow.id}")
    }

    internal fun askConsent(action: String = "ask-consent", types: Collection<String> = registrationConsents.keys) = buildJsonObject {
        put("action", action); put("consentBaseUrl", brokerHost)
        put("consents", buildJsonObject {
            put("long", JsonArray(types.map { buildJsonObject { put("type", it); put("text", it) } }))
        })
    }

    /** The consents the user accepted (ConsentRequestBody: their list as a JSON string); all are needed to go on. */
    private suspend fun ApplicationCall.submitConsents(body: JsonObject) {
        val flow = state.flows[flowId()] ?: return oauthError(HttpStatusCode.BadRequest, "invalid_request", "unknown flow")
        val user = flow.userId?.let { state.users[it] } ?: return oauthError(HttpStatusCode.BadRequest, "invalid_request", "no user")
        if ("acceptedConsents" !in body) return registrationAnswer(this, flow, user, body)
        val accepted = Json.parseToJsonElement(body["acceptedConsents"]!!.jsonPrimitive.content).jsonArray.map {
            it.jsonObject["type"]!!.jsonPrimitive.content to it.jsonObject["version"]!!.jsonPrimitive.content
        }.filter { (type, version) -> registrationConsents[type] == version }
        accepted.forEach { (type, version) -> user.consents += Consent(type, version, OffsetDateTime.now()) }
        if (accepted.map { it.first }.toSet() != registrationConsents.keys) return json(askConsent())
        flow.consented = true
        registrationNext(flow, user)
    }

    internal fun registerFido(user: User) = buildJsonObject {
        put("action", "register-fido")
        put("userid", user.id)
        put("allowed-methods", strings(allowedLoginMethods.filter { it.startsWith("fido") }))
    }

    // --- Version check ------------------------------------------------------------------------------

    private suspend fun ApplicationCall.versionCheck() {
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        val appVersion = body["app_version"]?.takeIf { it is JsonPrimitive && it.isString }?.jsonPrimitive?.content
        val allowed = appVersion == null || compareVersions(appVersion, minAppVersion) >= 0
        json(buildJsonObject {
            put("allowed", allowed)
            if (!allowed) put("message", "app-version-check-failed")
        })
    }

    // --- Login requests from other devices -----------------------------------------------------------

    private suspend fun ApplicationCall.loginRequests() = withUser { user ->
        json(JsonArray(state.loginRequests.values.filter { it.userId == user.id && it.otp == null && !it.used }.map {
            buildJsonObject {
                put("sessionIdentifier", it.id); put("requester", it.requester)
                put("created", it.created.toString()); put("device", it.device)
            }
        }))
    }

    private suspend fun ApplicationCall.grantLoginRequest() = withUser { user ->
        val id = Json.parseToJsonElement(receiveText()).jsonObject["sessionIdentifier"]?.jsonPrimitive?.content
        val request = state.loginRequests[id]?.takeIf { it.userId == user.id }
            ?: return@withUser json(buildJsonObject { put("action", "present-otp"); put("error_description", "SessionNotFound") })
        request.otp = code()
        // The release code screen's next steps (finish, deny) name no request: this cookie does.
        response.cookies.append("login_request", request.id, path = "/grant-login-request")
        json(buildJsonObject {
            put("action", "present-otp"); put("otp", request.otp)
            put("sessionIdentifier", request.id); put("requester", request.requester)
            put("created", request.created.toString()); put("device", request.device)
        })
    }

    // --- Consents, history, devices, e-mail ------------------------------------------------------------

    private fun consents(user: User) = buildJsonObject {
        put("consents", JsonArray(user.consents.map {
            buildJsonObject { put("type", it.type); put("grantedOn", it.grantedOn.toString()); put("version", it.version) }
        }))
        put("contentUrl", brokerHost)
    }

    /** A consent's text (its title is its type: no prose here) as JSON or, when asked for, HTML; only its current version, none in the future. */
    private suspend fun ApplicationCall.consentContent(versions: Map<String, String> = registrationConsents) {
        val type = parameters["type"]!!
        val version = versions[type]?.takeIf { parameters["version"] in listOf(null, it) && request.queryParameters["futureVersion"] == null }
            ?: return respond(HttpStatusCode.NotFound)
        if (request.header("Accept").orEmpty().contains("+html")) {
            return respondText("<html><body><p>$type</p></body></html>", ContentType.parse("application/vnd.healthplatform.consent.content.v1+html"))
        }
        respondText(
            buildJsonObject { put("version", version); put("title", type); put("validFrom", started.toString()); put("revision", version) }.toString(),
            ContentType.parse("application/vnd.healthplatform.consent.content.v1+json"),
        )
    }

    /** A new consent (ConsentDTO); a permanent one the user has already is changed by PUT. */
    private suspend fun ApplicationCall.postConsent(user: User) {
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        val type = body["type"]?.jsonPrimitive?.content
        val validity = consentValidity[type] ?: return respond(HttpStatusCode.BadRequest)
        if (validity == "PERMANENT" && user.permanentConsent(type) != null) return respond(HttpStatusCode.Conflict)
        val consent = ManagedConsent(type!!, validity, body["representativeKvnr"]?.jsonPrimitive?.contentOrNull, OffsetDateTime.now())
        consent.states += consentEntry(body) ?: return respond(HttpStatusCode.BadRequest)
        user.managedConsents += consent
        respondConsent(consent, HttpStatusCode.Created)
    }

    /** A permanent consent's new state, if it is still as the client last read it (If-Match: its ETag). */
    private suspend fun ApplicationCall.putConsent(user: User) {
        val consent = user.permanentConsent(parameters["type"]) ?: return respond(HttpStatusCode.NotFound)
        val ifMatch = request.header(HttpHeaders.IfMatch) ?: return respond(HttpStatusCode(428, "Precondition Required"))
        if (ifMatch != consent.etag) return respond(HttpStatusCode.PreconditionFailed)
        consent.states += consentEntry(Json.parseToJsonElement(receiveText()).jsonObject) ?: return respond(HttpStatusCode.BadRequest)
        respondConsent(consent)
    }

    private fun consentEntry(body: JsonObject): ConsentEntry? {
        val state = body["currentState"]?.jsonObject ?: return null
        val status = state["status"]?.jsonPrimitive?.content?.takeIf { it == "GRANTED" || it == "REVOKED" } ?: return null
        return ConsentEntry(OffsetDateTime.now(), status, state["version"]?.jsonPrimitive?.contentOrNull)
    }

    private fun consentDto(c: ManagedConsent) = buildJsonObject {
        fun state(e: ConsentEntry) = buildJsonObject { put("created", e.created.toString()); put("status", e.status); put("version", e.version) }
        put("created", c.created.toString()); put("currentState", state(c.states.last())); put("type", c.type)
        put("validityType", c.validity); put("consentLogEntries", JsonArray(c.states.map(::state))); put("representativeKvnr", c.representativeKvnr)
    }

    private suspend fun ApplicationCall.respondConsent(consent: ManagedConsent, status: HttpStatusCode = HttpStatusCode.OK) {
        if (consent.validity == "PERMANENT") response.headers.append(HttpHeaders.ETag, consent.etag)
        json(consentDto(consent), status)
    }

    private suspend fun ApplicationCall.revokeConsent(user: User) {
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        val type = body["type"]?.jsonPrimitive?.content
        val version = body["version"]?.jsonPrimitive?.content
        val revoked = user.consents.removeIf { it.type == type && it.version == version }
        json(buildJsonObject { put("revoked", revoked) })
    }

    private suspend fun ApplicationCall.scopeConsents(user: User) {
        if (user.scopeConsents.isEmpty()) return respond(HttpStatusCode.NoContent)
        json(buildJsonObject {
            put("PersistedConsent", JsonArray(user.scopeConsents.map { c ->
                buildJsonObject {
                    put("client_id", c.clientId); put("entity_id", c.id); put("issue_date", c.issued.toString())
                    put("client_name", c.clientName)
                    put("scopes", JsonArray(c.scopes.map { buildJsonObject { put("key", it) } }))
                }
            }))
        })
    }

    private suspend fun ApplicationCall.history(user: User) {
        val query = request.queryParameters
        val including = query["including"]?.split(",")?.filter { it.isNotBlank() }
        val excluding = query["excluding"]?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 20
        val events = user.history.asReversed()
            .filter { (including == null || it.eventType in including) && it.eventType !in excluding }
            .drop(offset).take(limit)
        json(JsonArray(events.map {
            buildJsonObject {
                put("dateTime", it.dateTime.toString()); put("clientDateTime", it.clientDateTime?.toString())
                put("identType", it.identType); put("deviceName", it.deviceName)
                put("eventType", it.eventType); put("clientId", it.clientId)
            }
        }))
    }

    private suspend fun ApplicationCall.postHistory(user: User) {
        val body = Json.parseToJsonElement(receiveText()).jsonObject
        fun s(k: String) = body[k]?.jsonPrimitive?.content
        user.history += HistoryEvent(OffsetDateTime.now(), s("clientDateTime")?.let(OffsetDateTime::parse), s("identType"), s("deviceName").orEmpty(), s("eventType")!!, null)
        respond(HttpStatusCode.Created)
    }

    private fun device(d: Device) = buildJsonObject {
        put("deviceId", d.deviceId); put("fidoDeviceId", d.fidoDeviceId); put("deviceName", d.name)
        put("deviceState", d.state); put("dateRegistered", d.registered.toString())
        put("lastLogin", d.lastLogin?.toString()); put("validUntil", d.validUntil.toString())
    }

    private suspend fun ApplicationCall.deviceState(user: User, device: Device) {
        val status = Json.parseToJsonElement(receiveText()).jsonObject["deviceStatus"]?.jsonPrimitive?.content?.uppercase()
        if (status != "ENABLED" && status != "DISABLED") return respond(HttpStatusCode.BadRequest)
        device.state = status
        user.event(if (status == "DISABLED") "DEVICE_BLOCKED" else "DEVICE_UNBLOCKED", device = device.name)
        respond(HttpStatusCode.NoContent)
    }

    private fun deleteUser(user: User) {
        state.users.remove(user.id)
        state.loginRequests.values.removeIf { it.userId == user.id }
    }

    // --- helpers ------------------------------------------------------------------------------------

    internal fun ApplicationCall.flowId() = request.queryParameters["flow"] ?: request.cookies["signin_flow"]

    internal fun ApplicationCall.bearerUser(): User? {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        val claims = tokens.verify(token) ?: return null
        if (claims["typ"]?.jsonPrimitive?.content != "Bearer" || claims["jti"]?.jsonPrimitive?.content in state.revoked) return null
        return state.users[claims["sub"]!!.jsonPrimitive.content]
    }

    internal suspend fun ApplicationCall.withUser(block: suspend (User) -> Unit) {
        val user = bearerUser() ?: return oauthError(HttpStatusCode.Unauthorized, "invalid_token", null)
        block(user)
    }

    private suspend fun ApplicationCall.withDevice(block: suspend (User, Device) -> Unit) = withUser { user ->
        val device = user.devices.find { it.deviceId == parameters["id"] } ?: return@withUser respond(HttpStatusCode.NotFound)
        block(user, device)
    }

    internal suspend fun ApplicationCall.json(body: JsonElement, status: HttpStatusCode = HttpStatusCode.OK) =
        respondText(body.toString(), ContentType.Application.Json, status)

    private suspend fun ApplicationCall.oauthError(status: HttpStatusCode, error: String, description: String?) =
        json(buildJsonObject { put("error", error); put("error_description", description) }, status)

    internal fun redirectWith(uri: String, vararg params: Pair<String, String?>) =
        URLBuilder(Url(uri)).apply { params.forEach { (k, v) -> if (v != null) parameters.append(k, v) } }.buildString()

    internal fun strings(values: List<String>) = buildJsonArray { values.forEach { add(JsonPrimitive(it)) } }

    internal fun identType(method: String) = when (method) {
        "fido-pin" -> "FIDO_PIN"; "fido-biometrics" -> "FIDO_BIOMETRICS"; "fido-device-passcode" -> "FIDO_DEVICE_PASSCODE"
        "egk" -> "EGK"; "eid" -> "EID"; else -> null
    }

    companion object {
        const val IDP = "/idp"
        const val DEVICES = "/device-management"
        const val HISTORY = "/history"
        private const val PAR_LIFETIME = 90L
        private const val CODE_LIFETIME = 60L
        private const val ACCESS_LIFETIME = 300L
        private const val REFRESH_LIFETIME = 1800L
        private val STANDARD_SCOPES = setOf("openid", "offline_access")

        /** Starts the server on [port] (0: any free port); its trust store goes to [dir]. */
        fun start(port: Int = 0, dir: File = File(System.getProperty("java.io.tmpdir"), "signin-standin")) = SignInServer(dir, port)

        internal fun compareVersions(a: String, b: String): Int {
            val x = a.split(".", "-").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".", "-").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8443)
            println("sign-in stand-in on ${server.baseUrl}; trust store ${server.certificate.trustStore}")
            Thread.currentThread().join()
        }
    }
}

// Stand-in for the sign-in service's login-time steps (the service can't be had): besides the method, a login
// asks from the stand-in's own state for what the SDK's login handles: to store the client's name when it is new
// for the user (store-client-name), to renew an expired device (device-expired; the renewal's device registration
// first has the user authenticate: auth-required), and once the user authenticated, for consents granted in an
// older version (consent-check), the gematik usage approval (ask-gematik-usage-approval) and the signature of a
// new SSO session's id (ask-signed-sso-session-id, checked against the public key the app sends with it).
// A step-up (the authorization request's claims ask for an essential id-token acr the user hasn't) asks
// once the user authenticated for an identification that gives one of those (select-ident), which
// raises the user's acr (SignInIdentification).
// Extensions of SignInServer, answering in the JSON forms of the SDK's @SerialName'd classes.
package standin.signin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.path
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.OffsetDateTime
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A flow's URL at the identity provider: its id and the authorization request's authorization_details, which the SDK reads from it. */
internal fun SignInServer.flowUrl(flow: Flow, path: String) =
    redirectWith("$idpOrigin$path", "flow" to flow.id, "authorization_details" to flow.par.params["authorization_details"])

/** StoreClientName: a known user's login by a client whose name the app hasn't stored for them yet. */
internal fun SignInServer.storeClientName(flow: Flow): JsonObject? {
    val user = flow.userId?.let { state.users[it] }
    if (flow.kind != FlowKind.Login || user == null || flow.par.clientId in user.clientNames) return null
    flow.clientName = flow.par.clientId
    return buildJsonObject { put("action", "store-client-name"); put("client-name", flow.clientName) }
}

/** DeviceExpiredAction: this device (the user's newest) is past its validUntil; the alternatives are the user's card and eID methods. */
internal fun SignInServer.deviceExpired(user: User): JsonObject? =
    if (user.devices.lastOrNull()?.validUntil?.isBefore(OffsetDateTime.now()) != true) null
    else buildJsonObject { put("action", "device-expired"); put("methods", strings(loginMethods(user).filterNot { it.startsWith("fido") })) }

/** AuthRequired: renewing access, the user first authenticates with a FIDO method of theirs. */
internal fun SignInServer.authRequired(flow: Flow, user: User): JsonObject? =
    if (flow.kind != FlowKind.RegisterDevice || flow.case != "renew_access" || flow.method != null || user.fidoMethods.isEmpty()) null
    else buildJsonObject { put("action", "auth-required"); put("auth-methods", strings(user.fidoMethods.toList())) }

/** The acr an identification by a method gives its user. */
internal val ACR = mapOf(
    "egk" to "gematik-ehealth-loa-high", "eid" to "gematik-ehealth-loa-high", "post-ident" to "gematik-ehealth-loa-high",
    "tan" to "gematik-ehealth-loa-substantial", "nect" to "gematik-ehealth-loa-substantial",
)

/** The acr values the authorization request's claims ask for as essential in the id token; empty if none. */
private fun essentialAcr(flow: Flow) = flow.par.params["claims"]
    ?.let { Json.parseToJsonElement(it).jsonObject["id_token"]?.jsonObject?.get("acr")?.jsonObject }
    ?.takeIf { it["essential"]?.jsonPrimitive?.booleanOrNull == true }
    ?.get("values")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

/** The identifications that give [user] an acr the request asks for while theirs is none of them; empty if none is asked. */
internal fun SignInServer.stepUpMethods(flow: Flow, user: User): List<String> {
    val wanted = essentialAcr(flow)
    return if (wanted.isEmpty() || user.acr in wanted) emptyList() else identificationMethods.filter { ACR[it] in wanted }
}

/** SelectIdentificator: a step-up's identifications; null when none is asked. */
internal fun SignInServer.stepUpIdent(flow: Flow, user: User) = stepUpMethods(flow, user).takeIf { it.isNotEmpty() }?.let { selectIdent(methods = it) }

/** The next step of a login whose user authenticated, from the user's state; null when none is left. */
internal fun SignInServer.stepAfterLogin(flow: Flow, user: User): JsonObject? {
    val outdated = registrationConsents.filter { (type, version) -> user.consents.none { it.type == type && it.version == version } }
    if (outdated.isNotEmpty()) return askConsent("consent-check", outdated.keys)
    if (askGematikUsageApproval && user.gematikUsageApproved == null) return buildJsonObject { put("action", "ask-gematik-usage-approval") }
    if (ssoInstance(flow)?.let(state.ssoSessions::containsKey) != false) return null
    flow.ssoSessionId = flow.ssoSessionId ?: randomId()
    return buildJsonObject { put("action", "ask-signed-sso-session-id"); put("sso-session-id", flow.ssoSessionId) }
}

/** A login's answer to a step (a POST that names no method): kept or checked, then the login's next step. */
internal suspend fun SignInServer.loginAnswer(call: ApplicationCall, flow: Flow, body: JsonObject) {
    val user = flow.userId?.let { state.users[it] } ?: return call.respond(HttpStatusCode.BadRequest)
    flow.clientName?.let { user.clientNames += it; flow.clientName = null; return call.respondRedirect(flowUrl(flow, call.request.path())) }
    if (flow.method == null) return call.respond(HttpStatusCode.BadRequest)
    body["acceptedConsents"]?.let { accepted ->
        Json.parseToJsonElement(accepted.jsonPrimitive.content).jsonArray.map { it.jsonObject }.forEach {
            val type = it["type"]!!.jsonPrimitive.content
            val version = it["version"]!!.jsonPrimitive.content
            if (registrationConsents[type] != version) return@forEach
            user.consents.removeIf { c -> c.type == type }
            user.consents += Consent(type, version, OffsetDateTime.now())
        }
    }
    body["gematik-usage-approval"]?.let { user.gematikUsageApproved = it.jsonPrimitive.boolean }
    body["signed-sso-session-id"]?.let { if (!ssoSigned(flow, user, it.jsonPrimitive.content, body["public-key"]?.jsonPrimitive?.content)) return call.respond(HttpStatusCode.BadRequest) }
    call.loginStep(flow)
}

/** The instance (authorization_details' applicationId) the authorization request came from. */
private fun ssoInstance(flow: Flow) = flow.par.params["authorization_details"]?.let {
    Json.parseToJsonElement(it).jsonArray.firstOrNull()?.jsonObject?.get("applicationId")?.jsonPrimitive?.content
}

/** Whether [jws] is the ES256 signature of the session id asked for, made with [publicKey] (SPKI, base64url); then the session is kept. */
private fun SignInServer.ssoSigned(flow: Flow, user: User, jws: String, publicKey: String?): Boolean = runCatching {
    val b64 = Base64.getUrlDecoder()
    val (header, payload, signature) = jws.split(".").also { require(it.size == 3) }
    val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(b64.decode(publicKey)))
    val signed = String(b64.decode(payload)) == flow.ssoSessionId &&
        Json.parseToJsonElement(String(b64.decode(header))).jsonObject["alg"]?.jsonPrimitive?.content == "ES256" &&
        Signature.getInstance("SHA256withECDSAinP1363Format").run { initVerify(key); update("$header.$payload".toByteArray()); verify(b64.decode(signature)) }
    if (signed) state.ssoSessions[ssoInstance(flow)!!] = SsoSession(flow.ssoSessionId!!, user.id, key)
    signed
}.getOrDefault(false)

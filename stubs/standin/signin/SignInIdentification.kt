// Stand-in for the sign-in service's identification (the service can't be had), extensions of
// SignInServer: the methods a registration offers (select-ident), the health card's challenge
// (egk-login) and its signed answer, checked against the card's certificate, which carries the
// insurance number, and the eID authentication (eid-login): the TC token for the eID service, what
// that service read from the ID card (posted to the token's ServerAddress) and the result at the
// token's RefreshAddress. A registration records the identity (and the acr it gives) on its new user,
// a new device finds its user by it, a login with the card or the eID checks it against the user, a
// login's step-up (SignInLoginSteps) records it on the user and raises their acr.
package standin.signin

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.bouncycastle.jce.provider.BouncyCastleProvider

/** The eID service's paths: its TC token, what it read from the ID card, the result the app posts. */
internal fun SignInServer.identificationRoutes(route: Route) = with(route) {
    get("${SignInServer.IDP}/eid/tctoken") { call.tcToken(this@identificationRoutes) }
    post("${SignInServer.IDP}/eid/server") {
        val session = state.eidSessions[call.request.queryParameters["session"].orEmpty()] ?: return@post call.respond(HttpStatusCode.NotFound)
        session.pseudonym = Json.parseToJsonElement(call.receiveText()).jsonObject["Pseudonym"]?.jsonPrimitive?.content
        call.respond(HttpStatusCode.OK)
    }
    post("${SignInServer.IDP}/eid/result") { eidResult(call) }
}

/** The posted JSON object (empty if none). */
internal suspend fun ApplicationCall.jsonBody() = receiveText().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())

/** The identification methods offered, and the method or error of the last attempt. */
internal fun SignInServer.selectIdent(errorMethod: String? = null, error: String? = null, methods: List<String> = identificationMethods) = buildJsonObject {
    put("action", "select-ident"); put("methods", strings(methods))
    errorMethod?.let { put("error_method", it) }; error?.let { put("error_description", it) }
}

/**
 * A registration's FIDO setup and identification in the SDK's order: a new user sets up FIDO first
 * (the SDK keeps its user id for an identification it resumes), a new device's user is identified
 * first; null when both are done.
 */
internal fun SignInServer.identifyOrRegisterFido(flow: Flow, user: User): JsonObject? {
    val identify = flow.identified == null && identificationMethods.isNotEmpty()
    if (!flow.fidoOffered && (flow.kind == FlowKind.RegisterUser || !identify)) return registerFido(user).also { flow.fidoOffered = true }
    return selectIdent().takeIf { identify }
}

/** The methods [user] can log in with: the FIDO ones, the card and the eID once the user identified with them. */
internal fun SignInServer.loginMethods(user: User) =
    (user.fidoMethods + listOfNotNull("egk".takeIf { user.cardCertificate != null }, "eid".takeIf { user.eidPseudonym != null }))
        .filter { it in allowedLoginMethods }

/** The step of [method] in [flow]: a challenge for the card to sign, an eID session; null for other methods. */
internal fun SignInServer.identAction(flow: Flow, method: String) = when (method) {
    "egk" -> buildJsonObject { put("action", "egk-login"); put("challenge", randomId().also { flow.challenge = it }) }
    "eid" -> buildJsonObject {
        put("action", "eid-login"); put("eidsession", EidSession(randomId(), flow.id).also { state.eidSessions[it.id] = it }.id)
    }
    else -> identStart(flow, method) // SignInRegistrationSteps
}

/** The identifications a flow offers: a step-up's, else the setting's. */
private fun SignInServer.identMethods(flow: Flow) = if (flow.stepUp) stepUpMethods(flow, state.users[flow.userId]!!) else identificationMethods

/** Answers a post to a flow if it is the card's signed challenge or (registrations, step-ups) the method chosen at select-ident (a FIDO method answers auth-required); false if neither. */
internal suspend fun SignInServer.identificationPost(call: ApplicationCall, body: JsonObject): Boolean {
    val flow = state.flows[call.flowId()] ?: return false
    when {
        "signedChallenge" in body -> cardAnswer(call, flow, body)
        flow.running != null && "method" !in body -> identAnswer(call, flow, body) // SignInRegistrationSteps
        (flow.kind != FlowKind.Login || flow.stepUp) && body["method"]?.jsonPrimitive?.content?.startsWith("fido") == false -> {
            val method = body["method"]!!.jsonPrimitive.content
            val methods = identMethods(flow)
            call.json((if (method in methods) identAction(flow, method) else null) ?: selectIdent(method, methods = methods))
        }
        else -> return false
    }
    return true
}

/** The card's answer (EHealthIdActionData): its signature of the flow's challenge checked against its certificate, which names the insurance number. */
private suspend fun SignInServer.cardAnswer(call: ApplicationCall, flow: Flow, body: JsonObject) {
    val challenge = flow.challenge.also { flow.challenge = null }
    fun bytes(key: String) = Base64.getDecoder().decode(body[key]!!.jsonPrimitive.content)
    val certificate = runCatching {
        CertificateFactory.getInstance("X.509", BouncyCastleProvider()).generateCertificate(bytes("certificate").inputStream()) as X509Certificate
    }.getOrNull()
    val kvnr = certificate?.subjectX500Principal?.name?.let { Regex("OU=([A-Z]\\d{9})").find(it) }?.groupValues?.get(1)
    val signed = challenge != null && kvnr != null && runCatching {
        certificate.checkValidity()
        Signature.getInstance("SHA256withPLAIN-ECDSA", BouncyCastleProvider()).run {
            initVerify(certificate.publicKey); update(challenge.toByteArray()); verify(bytes("signedChallenge"))
        }
    }.getOrDefault(false)
    if (!signed) return failed(call, flow, "egk")
    // a step-up may be the card's first use: it must name the user's insurance number
    identified(call, flow, "egk", { (it.cardCertificate != null || flow.stepUp) && it.insuranceNumber == kvnr }) {
        it.insuranceNumber = kvnr!!; it.cardCertificate = certificate
    }
}

/** The TC token (TR-03124-1) of an eID session for the eID service. */
private suspend fun ApplicationCall.tcToken(server: SignInServer) {
    val session = server.state.eidSessions[request.queryParameters.getAll("sessionId")?.lastOrNull { it.isNotEmpty() }.orEmpty()]
        ?: return respond(HttpStatusCode.NotFound)
    val address = "${server.idpBaseUrl}/eid"
    respondText(
        "<TCTokenType><ServerAddress>$address/server?session=${session.id}</ServerAddress><SessionIdentifier>${session.id}</SessionIdentifier>" +
            "<RefreshAddress>$address/result?session=${session.id}</RefreshAddress></TCTokenType>",
        ContentType.Text.Xml,
    )
}

/** The eID result the app posts to the RefreshAddress: it counts only if the eID service delivered the ID card's pseudonym. */
private suspend fun SignInServer.eidResult(call: ApplicationCall) {
    val session = state.eidSessions.remove(call.request.queryParameters["session"].orEmpty())
    val flow = session?.let { state.flows[it.flowId] } ?: return call.respond(HttpStatusCode.NotFound)
    val pseudonym = session.pseudonym?.takeIf { call.request.queryParameters["ResultMajor"] == "ok" } ?: return failed(call, flow, "eid")
    identified(call, flow, "eid", { it.eidPseudonym == pseudonym }) { it.eidPseudonym = pseudonym }
}

/**
 * [flow] identified by [method]: a login goes on to its last steps if [matches] fits its user, a registration [record]s it
 * on its new user, a device registration finds its user by it (and it must be the one named).
 */
internal suspend fun SignInServer.identified(call: ApplicationCall, flow: Flow, method: String, matches: (User) -> Boolean, record: (User) -> Unit) {
    val user = flow.userId?.let { state.users[it] }
    when (flow.kind) {
        FlowKind.Login -> {
            if (user == null || !matches(user)) return failed(call, flow, method)
            // a step-up is recorded on the user and raises their acr
            if (flow.stepUp) { record(user); user.acr = ACR.getValue(method); flow.identified = method } else flow.method = method
            return with(call) { loginStep(flow) } // the steps after the login, as after a FIDO one
        }
        FlowKind.RegisterUser -> { record(user!!); ACR[method]?.let { user.acr = it } }
        FlowKind.RegisterDevice -> {
            val found = state.users.values.find(matches) ?: return call.json(selectIdent(error = "kvnr_not_found"))
            if (user != null && user.id != found.id) return call.json(selectIdent(error = "kvnr_mismatch"))
            flow.userId = found.id
        }
    }
    flow.identified = method
    with(call) { registrationNext(flow, state.users[flow.userId]!!) }
}

/** A failed identification: the choice again, naming the method that failed. */
private suspend fun SignInServer.failed(call: ApplicationCall, flow: Flow, method: String) = call.json(
    if (flow.kind != FlowKind.Login || flow.stepUp) selectIdent(method, methods = identMethods(flow)) else buildJsonObject {
        put("action", "login"); put("context", "login"); put("error_method", method)
        put("methods", strings(flow.userId?.let { state.users[it] }?.let { loginMethods(it) }.orEmpty()))
    },
)

// Stand-in for the sign-in service's profile requests (see SignInServer, whose state it uses): the
// e-mail change, confirmed with a code that it mails to the new address (its outbox holds the last one,
// lastMessageTo, where a mail server would); the renaming of a device by the device's FIDO client;
// the choice of a further FIDO login option to register; the grant or denial of a login that another
// device started, which that device then finishes with the release code shown to this user.
package standin.signin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import standin.signin.SignInServer.Companion.IDP

internal fun SignInServer.profileRoutes(route: Route) = with(route) {
    post("$IDP/change-email") { call.withUser { u -> changeEmail(call, u) } }
    // The option's registration runs in a session of its own: the SDK's next requests carry only its cookie.
    get("$IDP/register-fido") {
        call.withUser { u ->
            val flow = Flow(randomId(), FlowKind.RegisterDevice, Par("", emptyMap(), 0), u.id).also { state.flows[it.id] = it }
            call.response.cookies.append("signin_flow", flow.id, path = "/")
            call.json(registerFido(u))
        }
    }
    // The FIDO login option to register; no login step follows: the device registers it next.
    post("$IDP/register-fido") {
        val user = state.flows[call.flowId()]?.userId?.let { state.users[it] } ?: return@post call.respond(HttpStatusCode.Unauthorized)
        val method = Json.parseToJsonElement(call.receiveText()).jsonObject["method"]?.jsonPrimitive?.content
        if (method == null || !method.startsWith("fido") || method !in allowedLoginMethods) return@post call.respond(HttpStatusCode.BadRequest)
        user.fidoMethods += method
        call.json(JsonObject(emptyMap()))
    }
    // A device's FIDO client renames it; another device of the user with that name (before its id suffix) refuses it.
    put("$IDP/nevisfido/token/dispatch/targets/{id}") {
        val id = call.parameters["id"]
        val user = state.users.values.find { u -> u.devices.any { it.fidoDeviceId == id } } ?: return@put call.respond(HttpStatusCode.NotFound)
        val device = user.devices.first { it.fidoDeviceId == id }
        val name = Json.parseToJsonElement(call.receiveText()).jsonObject["name"]?.jsonPrimitive?.content ?: return@put call.respond(HttpStatusCode.BadRequest)
        if (user.devices.any { it !== device && it.name.substringBeforeLast(" ") == name.substringBeforeLast(" ") }) return@put call.respond(HttpStatusCode.Conflict)
        device.name = name
        call.respond(HttpStatusCode.NoContent)
    }
    // The login request this user was shown the release code of (cookie): whether the other device used it; its denial.
    get("/grant-login-request") {
        call.withUser { u -> call.json(buildJsonObject { if (granted(call, u)?.used != true) put("error_description", "OtpNotUsedYet") }) }
    }
    delete("/grant-login-request") { call.withUser { u -> granted(call, u)?.denied = true; call.respond(HttpStatusCode.NoContent) } }
}

private fun SignInServer.granted(call: ApplicationCall, user: User) =
    state.loginRequests[call.request.cookies["login_request"]]?.takeIf { it.userId == user.id }

/** The other device's login, finished with the release code: only with the code this user was shown, and not once denied. */
internal suspend fun SignInServer.releaseCodeLogin(call: ApplicationCall, flow: Flow, otp: String) {
    val request = state.loginRequests[flow.id]
    if (request == null || request.otp != otp || request.denied) {
        return call.respondRedirect(redirectWith(flow.par.redirectUri!!, "error" to "access_denied", "state" to flow.par.params["state"]))
    }
    request.used = true
    flow.authenticated = true
    call.respondRedirect("$baseUrl/broker/callback?flow=${flow.id}")
}

/** An address (EmailRequestBody) gets a code mailed (ask-otp), as does a request for a new one; the code (SubmitCodeRequestBody) makes it the user's. */
private suspend fun SignInServer.changeEmail(call: ApplicationCall, user: User) = with(call) {
    val body = Json.parseToJsonElement(receiveText()).jsonObject
    val email = body["email"]?.jsonPrimitive?.content
    val otp = body["otp"]?.jsonPrimitive?.content
    fun ask(action: String, error: String? = null) = buildJsonObject {
        put("action", action)
        if (action == "ask-otp") put("email", user.newEmail)
        error?.let { put("error_description", it) }
    }
    if (email != null && !EMAIL.matches(email)) return json(ask("ask-email", "email_invalid"))
    if (email != null) user.newEmail = email
    val address = user.newEmail ?: return json(ask("ask-email"))
    if (otp == null) {
        user.emailOtp = code().also { state.outbox[address] = it }
        return json(ask("ask-otp"))
    }
    if (otp != user.emailOtp) return json(ask("ask-otp", "otp_invalid"))
    user.email = address
    user.newEmail = null
    user.emailOtp = null
    user.event("EMAIL_CHANGED")
    json(buildJsonObject { put("status", "success") })
}

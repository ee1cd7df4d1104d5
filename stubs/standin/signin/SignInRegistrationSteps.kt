// Stand-in for the sign-in service's registration prompts (part of SignInServer, which can't be had):
// after a new user has set up FIDO, it asks the prompts of registrationPrompts in order, in the SDK's
// JSON forms (ask-kvnr, ask-vsnr, ask-email then ask-otp, ask-device-information,
// ask-gematik-usage-approval), and checks each answer for real: the KVNR's check digit, the VSNR
// against its person data, the one-time code it mailed (to its outbox, where a test reads it).
package standin.signin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import java.security.SecureRandom
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The last message the service sent to [address] (a one-time code), where a real mail or SMS would go. */
fun SignInServer.lastMessageTo(address: String): String? = state.outbox[address]

/** The registration's first prompt not yet answered, in its JSON form; null when all are. */
internal fun SignInServer.registrationPrompt(flow: Flow) = registrationPrompts.firstOrNull { it !in flow.answered }?.let { prompt(it, flow) }

private fun SignInServer.prompt(step: String, flow: Flow, error: String? = null) = buildJsonObject {
    // VerifyEmail: the address waiting for its code
    val email = flow.email.takeIf { step == "ask-email" }
    put("action", if (email != null) "ask-otp" else step)
    email?.let { put("email", it) }
    if (step == "ask-vsnr") put("vsnr-pattern", VSNR_PATTERN)
    error?.let { put("error_description", it) }
}

/** The answer to the pending prompt: taken and the registration goes on, or the prompt again with the SDK's error. */
internal suspend fun SignInServer.registrationAnswer(call: ApplicationCall, flow: Flow, user: User, body: JsonObject) = with(call) {
    val step = registrationPrompts.firstOrNull { it !in flow.answered }?.takeIf { flow.fidoOffered }
        ?: return respond(HttpStatusCode.BadRequest)
    fun JsonObject.s(key: String) = this[key]?.jsonPrimitive?.contentOrNull
    when (step) {
        "ask-kvnr" -> user.insuranceNumber = body.s("kvnr")?.takeIf(::kvnrValid) ?: return json(prompt(step, flow, "kvnr_invalid"))
        "ask-vsnr" -> user.identifyAs(persons.find { it.vsnr == body.s("vsnr") } ?: return json(prompt(step, flow, "vsnr_invalid")))
        "ask-email" -> when (body.s("otp")) {
            null -> {
                val email = body.s("email")?.takeIf { EMAIL.matches(it) } ?: return json(prompt(step, flow, "email_invalid"))
                flow.email = email
                flow.otp = (100000 + SecureRandom().nextInt(900000)).toString().also { state.outbox[email] = it }
                return json(prompt(step, flow))
            }
            flow.otp -> user.email = flow.email
            else -> return json(prompt(step, flow, "otp_invalid"))
        }
        "ask-device-information" -> flow.deviceName = body["system_information"]?.jsonObject?.run { "${s("manufacturer")} ${s("model")}" }
        else -> user.gematikUsageApproved = body["gematik-usage-approval"]?.jsonPrimitive?.booleanOrNull
    }
    flow.answered += step
    registrationNext(flow, user)
}

internal fun User.identifyAs(person: Person) {
    givenName = person.firstName; familyName = person.lastName; birthdate = person.birthdate
}

/**
 * A KVNR: a capital letter and nine digits, the last the check digit: the letter as its two-digit
 * place in the alphabet and the next eight digits, weighted 1, 2, 1, 2, …, the products' digit sums
 * added up, modulo 10.
 */
internal fun kvnrValid(kvnr: String): Boolean {
    if (!kvnr.matches(Regex("[A-Z][0-9]{9}"))) return false
    val digits = "%02d".format(kvnr[0] - 'A' + 1) + kvnr.substring(1, 9)
    return digits.mapIndexed { i, c -> ((c - '0') * (i % 2 + 1)).let { it / 10 + it % 10 } }.sum() % 10 == kvnr[9] - '0'
}

internal const val VSNR_PATTERN = "[0-9]{10}"
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

// Stand-in for the sign-in service's registration prompts and its identifications other than the
// card and the eID (part of SignInServer, which can't be had), in the SDK's JSON forms. After a new
// user has set up FIDO (and identified), it asks the prompts of registrationPrompts in order
// (ask-kvnr, ask-vsnr, ask-email then ask-otp, ask-device-information, ask-gematik-usage-approval).
// Chosen at select-ident: the TAN (ask-kvnr, then ask-tan: sent by SMS to the phone its person data
// has for that KVNR), four fields (four-fields-login) and the asynchronous identification
// (async-identification, completed by the provider's report, then check-identification). It checks
// each answer for real: the KVNR's check digit, the VSNR and the four fields against its person data,
// the codes it sent (to its outbox, where a test reads them), the person the provider identified.
package standin.signin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import java.security.SecureRandom
import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The last message the service sent to [address] (a one-time code or TAN), where a real mail or SMS would go. */
fun SignInServer.lastMessageTo(address: String): String? = state.outbox[address]

/** The identification provider's report: each running asynchronous identification is done, of the person named so. */
fun SignInServer.completeIdentification(firstName: String, lastName: String, birthdate: String) = state.flows.values
    .mapNotNull { it.running?.takeIf { r -> r.method in ASYNC } }.forEach { it.reported = listOf(firstName, lastName, birthdate) }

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
            null -> { // an address; without one at the code step, a request for a new code
                val email = (body.s("email") ?: flow.email)?.takeIf { EMAIL.matches(it) } ?: return json(prompt(step, flow, "email_invalid"))
                flow.email = email
                flow.otp = code().also { state.outbox[email] = it }
                return json(prompt(step, flow))
            }
            flow.otp -> user.email = flow.email
            else -> return json(prompt(step, flow, "otp_invalid"))
        }
        "ask-device-information" -> {
            flow.deviceName = body["system_information"]?.jsonObject?.run { "${s("manufacturer")} ${s("model")}" }
            flow.fidoDeviceId = body["app_information"]?.jsonObject?.s("fidouaf_device_id")
        }
        else -> user.gematikUsageApproved = body["gematik-usage-approval"]?.jsonPrimitive?.booleanOrNull
    }
    flow.answered += step
    registrationNext(flow, user)
}

internal fun User.identifyAs(person: Person) {
    givenName = person.firstName; familyName = person.lastName; birthdate = person.birthdate
}

/** An identification running in a flow: its id, the person it found, the TAN sent and the tries left, what the provider reported. */
internal class RunningIdentification(val method: String) {
    val id = randomId()
    val validUntil = OffsetDateTime.now().plusDays(14).withNano(0).toString()
    var person: Person? = null
    var tan: String? = null
    var attempts = 3
    var reported: List<String>? = null
    var checking = false
}

/** The first step of [method] chosen at select-ident (the TAN asks the insurance number first); null for a method not started here. */
internal fun SignInServer.identStart(flow: Flow, method: String): JsonObject? {
    if (method != "tan" && method != "four-fields" && method !in ASYNC) return null
    val running = RunningIdentification(method).also { flow.running = it }
    return when (method) {
        "tan" -> buildJsonObject { put("action", "ask-kvnr") }
        "four-fields" -> fourFields()
        else -> asyncIdentification(running, "CREATED")
    }
}

/** An answer within the running identification; the person it identifies completes it (SignInIdentification). */
internal suspend fun SignInServer.identAnswer(call: ApplicationCall, flow: Flow, body: JsonObject) = with(call) {
    val running = flow.running!!
    fun s(key: String) = body[key]?.jsonPrimitive?.contentOrNull
    val person = when (running.method) {
        "tan" -> when (s("tan")) {
            null -> { // the insurance number: the TAN goes by SMS to the phone the insurer has for it
                val person = persons.find { it.kvnr == s("kvnr") && kvnrValid(it.kvnr) }
                    ?: return json(buildJsonObject { put("action", "ask-kvnr"); put("error_description", "kvnr_invalid") })
                running.person = person
                running.tan = code().also { state.outbox[person.phone] = it }
                return json(askTan(running))
            }
            running.tan -> running.person!!
            else -> if (--running.attempts > 0) return json(askTan(running, "tan_code_incorrect")) else {
                flow.running = null
                return json(selectIdent("tan", "tan_code_attempts_remaining"))
            }
        }
        "four-fields" -> {
            val person = persons.find { it.vsnr == s("vsnr") }
            val wrong = mapOf("firstname" to person?.firstName, "lastname" to person?.lastName, "date-of-birth" to person?.birthdate, "vsnr" to person?.vsnr)
                .filter { (key, value) -> s(key) != value }.keys
            if (wrong.isNotEmpty()) return json(fourFields(body, wrong))
            person!!
        }
        // asynchronous: pending until the provider reports, then checked against the person data
        else -> when {
            running.reported == null -> return json(asyncIdentification(running, "PENDING"))
            !running.checking -> { running.checking = true; return json(buildJsonObject { put("action", "check-identification") }) }
            else -> persons.find { listOf(it.firstName, it.lastName, it.birthdate) == running.reported }
                ?: run { flow.running = null; return json(asyncIdentification(running, "IDENT_FAILED")) }
        }
    }
    flow.running = null
    identified(this, flow, running.method, { it.insuranceNumber == person.kvnr }) { it.insuranceNumber = person.kvnr; it.identifyAs(person) }
}

private fun askTan(running: RunningIdentification, error: String? = null) = buildJsonObject {
    put("action", "ask-tan"); put("ident-case", running.id)
    put("ident-cases", buildJsonArray {
        add(buildJsonObject {
            put("method", "tan"); put("identid", running.id); put("acr", ACR.getValue("tan"))
            put("tan-transport-method", "2"); put("tan-code-attempts-remaining", running.attempts); put("tan-code-expiration", running.validUntil)
            put("tan-code-charset", "0123456789"); put("tan-code-length", 6); put("tan-hint", running.person!!.phone.takeLast(4))
        })
    })
    error?.let { put("error_description", it) }
}

private fun fourFields(data: JsonObject? = null, wrong: Set<String> = emptySet()) = buildJsonObject {
    put("action", "four-fields-login"); put("minimum-age", 16); put("vsnr-pattern", VSNR_PATTERN)
    data?.let { put("four-fields-data", it) }
    if (wrong.isNotEmpty()) put("error-descriptions", buildJsonObject { wrong.forEach { put(it, "invalid") } })
}

private fun SignInServer.asyncIdentification(running: RunningIdentification, status: String) = buildJsonObject {
    put("action", "async-identification"); put("method", running.method)
    put("payload", buildJsonObject {
        put("validUntil", running.validUntil); put("identificationId", running.id); put("link", "$baseUrl/ident/${running.id}")
        put("identificationState", status); put("identid", running.id)
    })
}

internal fun code() = (100000 + SecureRandom().nextInt(900000)).toString()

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
private val ASYNC = listOf("post-ident", "nect")
internal val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

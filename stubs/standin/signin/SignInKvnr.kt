// Stand-in for the sign-in service's insurance-number (KVNR) service, which can't be had: it answers the
// paths of the SDK's core/requestkvnr HTTP repositories (/refData, /kvnrData, /kvnrOrder at the app's
// kvnrBaseUrl, /persons/me/kvnr-status) from the signed-in user's state: a user has a number, or none
// and an order that waits for one, or neither. An order is checked against the reference data it serves.
package standin.signin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The countries of the reference data: name, nationality, SASC (nationality key), LDKZ (country code). */
private val countries = listOf(
    listOf("Deutschland", "deutsch", "000", "D"), listOf("Österreich", "österreichisch", "151", "A"),
    listOf("Frankreich", "französisch", "129", "F"),
)

private val refData = buildJsonObject {
    put("Academic_Titles", buildJsonArray { listOf("Dr." to "Doktor", "Prof." to "Professor").forEach { (t, d) -> add(buildJsonObject { put("Title", t); put("Description", d) }) } })
    put("Nobiliary_Titles", buildJsonArray { listOf("Freiherr", "Graf").forEach { add(buildJsonObject { put("Title", it) }) } })
    put("Nobiliary_Particles", buildJsonArray { listOf("von", "zu").forEach { add(buildJsonObject { put("Particle", it) }) } })
    put("Country_Codes", buildJsonArray {
        countries.forEach { (c, n, s, l) -> add(buildJsonObject { put("Country", c); put("Nationality", n); put("SASC", s); put("LDKZ", l) }) }
    })
}

/** The insurance-number paths, routed from routes(). */
internal fun SignInServer.kvnrRoutes(route: Route) = with(route) {
    get("/refData") { call.withUser { call.json(refData) } }
    get("/kvnrData") { call.withUser { u -> call.json(prefill(u)) } }
    post("/kvnrOrder") { call.withUser { u -> call.order(u) } }
    get("/persons/me/kvnr-status") { call.withUser { u -> call.json(kvnrStatus(u)) } }
}

/** The order form's prefill: what the service knows of the person from the identification. */
private fun prefill(user: User) = buildJsonObject {
    put("firstName", user.givenName); put("lastName", user.familyName); put("dateOfBirth", user.birthdate)
}

/** KvnrStatusResponse: the number is there, or ordered, or may be ordered. */
private fun kvnrStatus(user: User) = buildJsonObject {
    put("status", when { user.insuranceNumber != null -> "kvnr_present"; user.insuranceNumberOrdered -> "order_pending"; else -> "initial_status" })
    put("reorder_possible", user.insuranceNumber == null && !user.insuranceNumberOrdered)
}

/** RequestKvnrPostData: every field the order needs, the codes from the reference data, a past ISO birth date. */
private suspend fun ApplicationCall.order(user: User) {
    if (user.insuranceNumber != null || user.insuranceNumberOrdered) return respond(HttpStatusCode.Conflict)
    val body = runCatching { Json.parseToJsonElement(receiveText()).jsonObject }.getOrNull() ?: return respond(HttpStatusCode.BadRequest)
    fun s(key: String) = body[key]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
    val required = listOf("firstName", "lastName", "street", "houseNumber", "city", "placeOfBirth").all { s(it) != null }
    val birth = runCatching { LocalDate.parse(s("dateOfBirth")) }.getOrNull()
    val valid = required && s("sex") in listOf("M", "W", "D", "U") && s("postalCode")?.matches(Regex("\\d{5}")) == true &&
        countries.any { it[3] == s("countryOfResidence") } && countries.any { it[3] == s("countryOfBirth") } &&
        countries.any { it[2] == s("nationality") } && birth != null && birth < LocalDate.now()
    if (!valid) return respond(HttpStatusCode.BadRequest)
    user.insuranceNumberOrdered = true
    respond(HttpStatusCode.Accepted)
}

// Stand-in for the sign-in service's storage: the service can't be had, so the stand-in server keeps
// in memory what it must remember between requests (pushed authorization requests, running login and
// registration flows, users with their devices, consents and history, auth codes, refresh tokens,
// login requests from other devices, consents kept by the consent-management backend, the mails it sent).
package standin.signin

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal fun randomId(): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(18).also { SecureRandom().nextBytes(it) })

/** A pushed authorization request (RFC 9126): the authorization parameters the client posted. */
internal class Par(val requestUri: String, val params: Map<String, String>, val expiresAt: Long) {
    val clientId get() = params["client_id"].orEmpty()
    val redirectUri get() = params["redirect_uri"]
}

internal enum class FlowKind { Login, RegisterUser, RegisterDevice }

/** A login or registration run, addressed by its `flow` URL parameter. */
internal class Flow(val id: String, val kind: FlowKind, val par: Par, var userId: String?) {
    /** Login: the method the user picked; registration: the FIDO methods offered. */
    var method: String? = null
    var consented = false
    var fidoOffered = false
    var authenticated = false
    var case: String? = null
    /** The FIDO device id the app reported in its device information ("" if it had none). */
    var fidoDeviceId: String? = null
}

internal class Device(
    val deviceId: String,
    val fidoDeviceId: String,
    var name: String,
    val registered: OffsetDateTime,
    var state: String = "ENABLED",
    var lastLogin: OffsetDateTime? = null,
)

internal class Consent(val type: String, val version: String, val grantedOn: OffsetDateTime)

/** A consent at the consent-management backend: its states, the current one last; its ETag changes with each. */
internal class ManagedConsent(val type: String, val validity: String, val representativeKvnr: String?, val created: OffsetDateTime) {
    val states = mutableListOf<ConsentEntry>()
    val etag get() = "\"${states.size}\""
}

internal class ConsentEntry(val created: OffsetDateTime, val status: String, val version: String?)

internal class ScopeConsent(val id: String, val clientId: String, val clientName: String, val scopes: List<String>, val issued: OffsetDateTime)

internal class HistoryEvent(
    val dateTime: OffsetDateTime,
    val clientDateTime: OffsetDateTime?,
    val identType: String?,
    val deviceName: String,
    val eventType: String,
    val clientId: String?,
)

internal class User(val id: String, val insuranceNumber: String) {
    var email: String? = null
    /** An address to change to, and the code mailed to it that confirms it. */
    var newEmail: String? = null
    var emailOtp: String? = null
    var givenName: String? = null
    var familyName: String? = null
    var displayName: String? = null
    var birthdate: String? = null
    var acr = "gematik-ehealth-loa-high"
    var lastMethod: String? = null
    val fidoMethods = mutableSetOf<String>()
    val devices = mutableListOf<Device>()
    val consents = mutableListOf<Consent>()
    val managedConsents = mutableListOf<ManagedConsent>()
    val scopeConsents = mutableListOf<ScopeConsent>()
    val history = mutableListOf<HistoryEvent>()

    fun permanentConsent(type: String?) = managedConsents.find { it.type == type && it.validity == "PERMANENT" }

    fun event(type: String, identType: String? = null, device: String = "", clientId: String? = null) {
        history += HistoryEvent(OffsetDateTime.now(), null, identType, device, type, clientId)
    }
}

internal class AuthCode(val par: Par, val userId: String, val issuedAt: Long)

/** A login started on another device of the user, waiting for this device's grant. */
internal class LoginRequest(val id: String, val userId: String, val requester: String, val device: String, val created: OffsetDateTime) {
    var otp: String? = null
    var used = false
    var denied = false
}

internal class SignInState {
    val pars = ConcurrentHashMap<String, Par>()
    val flows = ConcurrentHashMap<String, Flow>()
    val users = ConcurrentHashMap<String, User>()
    val codes = ConcurrentHashMap<String, AuthCode>()
    /** Refresh token ids (jti) that may still be used once. */
    val refreshTokens = ConcurrentHashMap.newKeySet<String>()
    val revoked = ConcurrentHashMap.newKeySet<String>()
    val loginRequests = ConcurrentHashMap<String, LoginRequest>()
    /** The mails sent, by address. */
    val outbox = ConcurrentHashMap<String, MutableList<String>>()

    /** A new insurance number: a capital letter and nine digits. */
    fun newInsuranceNumber(): String {
        val random = SecureRandom()
        return ('A' + random.nextInt(26)) + (1..9).joinToString("") { random.nextInt(10).toString() }
    }

    companion object {
        /** PKCE S256 (RFC 7636): base64url(sha256(verifier)). */
        fun s256(verifier: String): String = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

        fun newDeviceId(): String = UUID.randomUUID().toString()
    }
}

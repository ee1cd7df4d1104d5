// Stand-in for the sign-in service's storage: the service can't be had, so the stand-in server keeps
// in memory what it must remember between requests (pushed authorization requests, running login and
// registration flows, users with their devices, consents and history, auth codes, refresh tokens,
// login requests from other devices, eID authentications, consents kept by the consent-management
// backend, SSO sessions, messages sent).
package standin.signin

import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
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
    /** Login: the client name the app is asked to store, and the SSO session id it is asked to sign. */
    var clientName: String? = null
    var ssoSessionId: String? = null
    /** The method that identified the flow's user; the challenge the health card is to sign. */
    var identified: String? = null
    var challenge: String? = null
    /** Registration prompts answered (SignInRegistrationSteps), the e-mail awaiting its OTP, the device's name from its information. */
    val answered = mutableSetOf<String>()
    var email: String? = null
    var otp: String? = null
    var deviceName: String? = null
    /** The TAN, four-fields or asynchronous identification running (SignInRegistrationSteps). */
    var running: RunningIdentification? = null
    /** The FIDO device id the app named in its device information. */
    var fidoDeviceId: String? = null
    /** Login: an identification was asked for once the user authenticated, its step-up (SignInLoginSteps). */
    var stepUp = false
    /** The flow this one was started inside (a device registration from a login), which goes on when this one is done. */
    var outer: String? = null
}

internal class Device(
    val deviceId: String,
    val fidoDeviceId: String,
    var name: String,
    val registered: OffsetDateTime,
    val validUntil: OffsetDateTime,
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

internal class User(val id: String, var insuranceNumber: String?) {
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
    /** The clients whose name the app stored for this user, and the user's answer to the gematik usage approval. */
    val clientNames = mutableSetOf<String>()
    var gematikUsageApproved: Boolean? = null
    /** An insurance number was ordered for this user (who has none yet). */
    var insuranceNumberOrdered = false
    val fidoMethods = mutableSetOf<String>()
    val devices = mutableListOf<Device>()
    val consents = mutableListOf<Consent>()
    val managedConsents = mutableListOf<ManagedConsent>()
    val scopeConsents = mutableListOf<ScopeConsent>()
    val history = mutableListOf<HistoryEvent>()
    /** What identified the user: the health card's certificate (its key, the insurance number in it), the eID's pseudonym. */
    var cardCertificate: X509Certificate? = null
    var eidPseudonym: String? = null

    fun permanentConsent(type: String?) = managedConsents.find { it.type == type && it.validity == "PERMANENT" }

    fun event(type: String, identType: String? = null, device: String = "", clientId: String? = null) {
        history += HistoryEvent(OffsetDateTime.now(), null, identType, device, type, clientId)
    }
}

/** An SSO session: the key the app signed its id with, for the instance (authorization_details' applicationId) that asked. */
internal class SsoSession(val id: String, val userId: String, val publicKey: java.security.PublicKey)
/** A person the insurer knows (the stand-in's person data): as four fields name it, the KVNR, the phone its TANs go to. */
class Person(val firstName: String, val lastName: String, val birthdate: String, val vsnr: String, val kvnr: String, val phone: String)

internal class AuthCode(val par: Par, val userId: String, val issuedAt: Long)

/** A login started on another device of the user, waiting for this device's grant. */
internal class LoginRequest(val id: String, val userId: String, val requester: String, val device: String, val created: OffsetDateTime) {
    var otp: String? = null
    var used = false
    var denied = false
}

/** An eID authentication of a flow: what the eID service read from the ID card, once it has. */
internal class EidSession(val id: String, val flowId: String) {
    var pseudonym: String? = null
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
    val ssoSessions = ConcurrentHashMap<String, SsoSession>()
    val eidSessions = ConcurrentHashMap<String, EidSession>()
    /** What the service sent by mail or SMS, by address: the last message's text. */
    val outbox = ConcurrentHashMap<String, String>()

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

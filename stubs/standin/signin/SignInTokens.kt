// Stand-in for the sign-in service's token signing: the service can't be had, so the stand-in server
// signs its own JWTs (RS256, a key pair made at start) and answers which tokens it issued and which
// are still valid. The app reads claims from the ID and access tokens.
package standin.signin

import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal class SignInTokens(private val issuer: () -> String) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val keyId = UUID.randomUUID().toString()
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun sign(claims: JsonObject): String {
        val header = buildJsonObject { put("alg", "RS256"); put("typ", "JWT"); put("kid", keyId) }
        val body = b64.encodeToString(header.toString().toByteArray()) + "." + b64.encodeToString(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keyPair.private); update(body.toByteArray()); sign()
        }
        return body + "." + b64.encodeToString(signature)
    }

    /** The claims of a token this server signed and that hasn't expired, else null. */
    fun verify(token: String): JsonObject? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        val ok = runCatching {
            Signature.getInstance("SHA256withRSA").run {
                initVerify(keyPair.public); update("${parts[0]}.${parts[1]}".toByteArray())
                verify(Base64.getUrlDecoder().decode(parts[2]))
            }
        }.getOrDefault(false)
        if (!ok) return null
        val claims = kotlinx.serialization.json.Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        val exp = claims["exp"]?.jsonPrimitive?.long ?: return null
        return claims.takeIf { exp > now() }
    }

    /** The public key as a JWK set (served at /certs). */
    fun jwks(): JsonObject {
        val key = keyPair.public as RSAPublicKey
        fun unsigned(n: java.math.BigInteger) = b64.encodeToString(n.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
        return buildJsonObject {
            put("keys", kotlinx.serialization.json.buildJsonArray {
                add(buildJsonObject {
                    put("kty", "RSA"); put("kid", keyId); put("alg", "RS256"); put("use", "sig")
                    put("n", unsigned(key.modulus)); put("e", unsigned(key.publicExponent))
                })
            })
        }
    }

    fun claims(user: User, clientId: String, type: String, lifetime: Long, extra: Map<String, JsonPrimitive> = emptyMap()) =
        buildJsonObject {
            val now = now()
            put("iss", issuer()); put("sub", user.id); put("aud", clientId); put("azp", clientId)
            put("typ", type); put("iat", now); put("exp", now + lifetime); put("jti", UUID.randomUUID().toString())
            put("acr", user.acr)
            // The factor of the last login by the SDK's amr names: a FIDO login is one of the mobile device
            val amr = when (user.lastMethod) { null -> null; "egk" -> "urn:telematik:auth:eGK"; "eid" -> "urn:telematik:auth:eID"; else -> "urn:telematik:auth:mEW" }
            put("amr", kotlinx.serialization.json.buildJsonArray { amr?.let { add(JsonPrimitive(it)) } })
            user.insuranceNumber?.let { put("urn:telematik:claims:id", it) }
            user.email?.let { put("email", it) }
            user.givenName?.let { put("urn:telematik:claims:given_name", it) }
            user.familyName?.let { put("urn:telematik:claims:family_name", it) }
            user.displayName?.let { put("urn:telematik:claims:display_name", it) }
            user.birthdate?.let { put("birthdate", it) }
            extra.forEach { (k, v) -> put(k, v) }
        }

    companion object {
        fun now() = System.currentTimeMillis() / 1000
    }
}

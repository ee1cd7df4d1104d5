/*
 * Reads identity claims from the ID token of a SessionToken in two forms. The Jws? extensions
 * return a value once. The AuthStateRepository extensions return a StateFlow that is derived from
 * sessionToken, so it is recomputed on each new token. Both forms go through shared decoders
 * (getCurrentAcr, getCurrentAmr, getCurrentAccessFlags and others) that take the raw claim and
 * turn it into typed values. A missing token or claim gives null, or an empty collection, instead
 * of an error.
 */
package com.ibm.health.ehealthidpar.core

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.serialization.json.getCaseInsensitive
import com.ibm.health.common.serialization.json.getCaseInsensitiveContent
import com.ibm.health.common.serialization.json.getObjectOrNull
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo.IdentifiedBy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Gives null when there is no access token response or it has no ID token; otherwise it wraps the
 * raw ID token string in Jws.
 */
public fun SessionToken.getJwtOrNull(): Jws? = this.accessTokenResponse?.idToken?.let { Jws(it) }

public fun SessionToken.getAcr(): EHealthIdAcrLevel? = getJwtOrNull().getAcr()

/**
 * The derived block reads sessionToken through get, so it runs again on each token change; block
 * also receives null when logged out or when the claim is absent, so it must handle null.
 */
public fun <T> AuthStateRepository.getClaim(claim: String, block: (String?) -> T): StateFlow<T> =
    derived {
        block(get(sessionToken)?.getJwtOrNull().getClaim(claim))
    }

public fun AuthStateRepository.getClaim(claim: String): StateFlow<String?> {
    return getClaim(claim) { it }
}

/**
 * The claim name is matched case-insensitively; a null receiver or a missing json gives null.
 */
public fun Jws?.getClaim(claim: String): String? = this?.json?.getCaseInsensitiveContent(claim)

public fun Jws?.getClaimObject(claim: String): JsonObject? = this?.json?.getObjectOrNull(claim)

public fun AuthStateRepository.getCurrentId(): StateFlow<String?> {
    return getClaim("urn:telematik:claims:id")
}

public fun Jws?.getId(): String? {
    return getClaim("urn:telematik:claims:id")
}

public fun AuthStateRepository.getCurrentContractId(): StateFlow<String?> {
    return getClaim("contractId")
}

public fun Jws?.getContractId(): String? {
    return getClaim("contractId")
}

public fun AuthStateRepository.getCurrentEmail(): StateFlow<String?> {
    return getClaim("email")
}

public fun Jws?.getEmail(): String? {
    return getClaim("email")
}

public fun AuthStateRepository.getCurrentUserName(): StateFlow<String?> {
    return getClaim("urn:telematik:claims:display_name")
}

public fun Jws?.getDisplayName(): String? {
    return getClaim("urn:telematik:claims:display_name")
}

public fun AuthStateRepository.getCurrentGivenName(): StateFlow<String?> {
    return getClaim("urn:telematik:claims:given_name")
}

public fun Jws?.getGivenName(): String? {
    return getClaim("urn:telematik:claims:given_name")
}

public fun AuthStateRepository.getCurrentFamilyName(): StateFlow<String?> {
    return getClaim("urn:telematik:claims:family_name")
}

public fun Jws?.getFamilyName(): String? {
    return getClaim("urn:telematik:claims:family_name")
}

/**
 * Passes the shared string parser as block, so the flow and getUserBirthday decode dates the same
 * way.
 */
public fun AuthStateRepository.getCurrentUserBirthday(): StateFlow<LocalDate?> =
    getClaim("birthdate", ::getCurrentUserBirthday)

public fun Jws?.getUserBirthday(): LocalDate? = getCurrentUserBirthday(getClaim("birthdate"))

/**
 * Missing or blank input gives null; otherwise LocalDate.parse expects ISO text such as
 * "1990-05-17" and throws on anything malformed.
 */
public fun getCurrentUserBirthday(encoded: String?): LocalDate? = encoded?.takeIfNotBlank()?.let { LocalDate.parse(it) }

public fun AuthStateRepository.getCurrentUserIk(): StateFlow<String?> = getClaim("urn:telematik:claims:organization")

public fun Jws?.getOrganization(): String? {
    return getClaim("urn:telematik:claims:organization")
}

public fun AuthStateRepository.getCurrentUserIdentifiedBy(): StateFlow<IdentifiedBy?> =
    getClaim("identified_by", ::getCurrentIdenetifiedBy)

public fun Jws?.getCurrentIdenetifiedBy(): IdentifiedBy? {
    return getCurrentIdenetifiedBy(getClaim("identified_by"))
}

/**
 * A null claim skips fromString entirely; every non-null string is handed to
 * IdentifiedBy.fromString.
 */
public fun getCurrentIdenetifiedBy(encoded: String?): IdentifiedBy? {
    return encoded?.let(IdentifiedBy.Companion::fromString)
}

/**
 * Because decoding happens inside the derived computation, an acr value that matches no level's
 * serial name throws there instead of giving null.
 */
public fun AuthStateRepository.getCurrentAcrLevel(): StateFlow<EHealthIdAcrLevel?> = getClaim("acr", ::getCurrentAcr)

public fun Jws?.getAcr(): EHealthIdAcrLevel? {
    return getCurrentAcr(getClaim("acr"))
}

// The raw claim is wrapped as a JSON string so that it can be decoded via the enum's serial names.
public fun getCurrentAcr(encoded: String?): EHealthIdAcrLevel? {
    // For example, a claim abc becomes the JSON text "abc" in quotes, which is then matched
    // against the serial names of EHealthIdAcrLevel.
    return encoded?.let {
        defaultJson.decodeFromString(
            EHealthIdAcrLevel.serializer(),
            defaultJson.encodeToString(String.serializer(), it),
        )
    }
}

/**
 * Uses derived directly because amr is a JSON array, not a string claim; a null token yields an
 * empty list.
 */
public fun AuthStateRepository.getCurrentAmr(): StateFlow<List<AmrAuth>> {
    return derived {
        get(sessionToken)?.getJwtOrNull().getAmr()
    }
}

public fun Jws?.getAccessFlags(): Map<String, Boolean> =
    getCurrentAccessFlags(this.getClaimObject("accessFlags"))

/**
 * Round-trips the object through JSON text into Map<String, Boolean>, so {"a":true} becomes
 * mapOf("a" to true); a non-boolean value throws, and a missing object gives emptyMap.
 */
public fun getCurrentAccessFlags(encoded: JsonObject?): Map<String, Boolean> {
    return encoded?.let {
        defaultJson.decodeFromString(
            MapSerializer(String.serializer(), Boolean.serializer()),
            defaultJson.encodeToString(JsonObject.serializer(), it),
        )
    }
        ?: emptyMap()
}

public fun Jws?.getAmr(): List<AmrAuth> {
    val amrJson = this?.json?.getCaseInsensitive("amr")
    return getCurrentAmr(amrJson)
}

/**
 * Each entry must equal an AmrAuth serial name, so ["urn:pkv:tan","urn:telematik:auth:eGK"] gives
 * [TAN, EGK]; an unknown entry throws, and a missing claim gives emptyList.
 */
public fun getCurrentAmr(encoded: JsonElement?): List<AmrAuth> {
    return encoded?.let {
        defaultJson.decodeFromString(
            ListSerializer(AmrAuth.serializer()),
            defaultJson.encodeToString(JsonElement.serializer(), it),
        )
    }
        ?: emptyList()
}

public fun List<EHealthIdAcrLevel>.toStringList(): List<String> {
    return this.map { it.asString() }
}

/**
 * Encoding yields a JSON string primitive, and content drops the quotes, leaving the bare serial
 * name; this is the reverse of getCurrentAcr.
 */
public fun EHealthIdAcrLevel.asString(): String {
    return defaultJson.encodeToJsonElement(EHealthIdAcrLevel.serializer(), this).jsonPrimitive.content
}

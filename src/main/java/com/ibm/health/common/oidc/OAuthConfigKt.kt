@file:JvmName("OAuthConfigKt")

package com.ibm.health.common.oidc

/**
 * Builds the JSON for a "claims" object.
 *
 * @param claims The specific claims requested.
 * @return A map of the top-level claims, then the claims under those.
 */
public fun buildIdTokenClaims(claims: List<String>): Map<String, Map<String, OidcClaim?>> =
    buildIdTokenClaims(claims.associateWith { null })

/**
 * Builds the JSON for a "claims" object.
 *
 * @param claims The specific claims requested.
 * @return A map of the top-level claims, then the claims under those.
 */
public fun buildIdTokenClaims(
    claims: Map<String, OidcClaim?>
): Map<String, Map<String, OidcClaim?>> = buildMap { put("id_token", claims) }

/**
 * Adds a claim, or if it exists, merges in a claim.
 *
 * @receiver The claim map.
 * @param key The key of the claim to add.
 * @param claim The claim to add.
 * @return The modified claim map.
 */
public fun Map<String, Map<String, OidcClaim?>>.mergeIdTokenClaimForKey(
    key: String,
    claim: OidcClaim
): Map<String, Map<String, OidcClaim?>> = mapValues { it.value.toMutableMap() }
    .toMutableMap()
    .also { map ->
        map.getOrPut("id_token") { mutableMapOf() }.also {
            // The receiver and its inner maps are copied first, so only the returned map changes.
            // A new key takes the claim as it is. An existing key merges: essential if either
            // claim is, with values and single values pooled without duplicates. For example,
            // value "a" plus values ["a","b"] gives values ["a","b"] and no single value.
            it[key] = it[key]?.let { existingClaim ->
                val values = (existingClaim.values + claim.values + listOfNotNull(
                    existingClaim.value,
                    claim.value
                )).distinct()
                // A single merged value is kept as the value, several as the values list.
                OidcClaim(
                    existingClaim.essential || claim.essential,
                    values.takeIf { merged -> merged.size > 1 } ?: emptyList(),
                    values.singleOrNull()
                )
            } ?: claim
        }
    }

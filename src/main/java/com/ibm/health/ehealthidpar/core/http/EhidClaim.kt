/*
 * Describes the serializable OIDC claims request sent under the "claims" parameter. It also holds
 * the string constants that name the requested claims and the authentication-method URNs.
 * EhidClaim serializes its map under the id_token key, and the companion constants are read by
 * EhidClaimKt to build the request lists.
 */
package com.ibm.health.ehealthidpar.core.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * idToken maps each claim name to a nullable string value, and it defaults to an empty map when no
 * claims are given.
 */
@Serializable
data class EhidClaim(
    @SerialName("id_token")
    val idToken: Map<String, String?> = emptyMap()
) {
    companion object {
        /**
         * This is the request parameter name used to carry the serialized object; unlike the other
         * constants, it is public.
         */
        const val parameterName = "claims"

        internal const val claimIdentifiedBy = "identified_by"
        internal const val claimEmail = "email"
        internal const val claimDisplayName = "urn:telematik:claims:display_name"
        internal const val claimGivenName = "urn:telematik:claims:given_name"
        internal const val claimFamilyName = "urn:telematik:claims:family_name"
        internal const val claimBirthdate = "birthdate"
        internal const val claimId = "urn:telematik:claims:id"
        internal const val claimAcr = "acr"
        internal const val claimAmr = "amr"
        internal const val claimTelematikEmail = "urn:telematik:claims:email"
        internal const val claimOrganization = "urn:telematik:claims:organization"
        internal const val claimKvnr = "kvnr"
        internal const val claimInsuredAt = "insuredAt"
        internal const val claimPartnerId = "partnerId"
        internal const val claimAccessFlag = "accessFlags"
        internal const val claimContractId = "contractId"

        /**
         * These URNs are values rather than claim names, and none of the claim lists in
         * EhidClaimKt uses them.
         */
        internal const val claimAuthMew = "urn:telematik:auth:mEW"
        internal const val claimAuthEgk = "urn:telematik:auth:eGK"
        internal const val claimAuthEid = "urn:telematik:auth:eID"
        internal const val claimAuthGuestEgk = "urn:telematik:auth:guest:eGK"
        internal const val claimAuthOther = "urn:telematik:auth:other"
    }
}

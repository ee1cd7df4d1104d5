/*
 * Builds id_token claim requests for the eHealth ID flow from the claim names in EhidClaim's
 * companion. getDefaultClaims assembles the base list and appends accessFlags and contractId only
 * when isPkv is true. The two deprecated builders pass a list to buildIdTokenClaims and return its
 * nested map of claim name to OidcClaim unchanged. The EPA variant extends the default list rather
 * than replacing it.
 */
@file:JvmName("EhidClaimKt")

package com.ibm.health.ehealthidpar.core.http

import com.ibm.health.common.oidc.OidcClaim
import com.ibm.health.common.oidc.buildIdTokenClaims
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimAccessFlag
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimBirthdate
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimContractId
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimDisplayName
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimEmail
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimFamilyName
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimGivenName
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimId
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimIdentifiedBy
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimInsuredAt
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimOrganization
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimPartnerId
import com.ibm.health.ehealthidpar.core.http.EhidClaim.Companion.claimTelematikEmail

/**
 * Every entry is a non-null constant, so listOfNotNull removes nothing. With isPkv false the list
 * holds 9 names, and with isPkv true it holds 11, ending with accessFlags and contractId.
 */
private fun getDefaultClaims(isPkv: Boolean): List<String> = listOfNotNull(
    // DVNR/KVNR
    claimId,

    // E-Mail adresses (standardized OIDC email + urn:... telematik email)
    claimTelematikEmail, claimEmail,

    // Human readable identifier (first name, last name)
    claimDisplayName,

    //  Organization/Insurance;
    claimOrganization,

    // Standardized claims for name and date of birth
    claimGivenName,
    claimFamilyName,
    claimBirthdate,

    // checks used authentication method/how user identified
    claimIdentifiedBy,
)
    // PKV:
    // accessFlags
    // contractId  - bezeichnet die Policennummer des Nutzers
    .plus(if (isPkv) listOf(claimAccessFlag, claimContractId) else emptyList())

/**
 * This returns only the base list from getDefaultClaims, with no extra claims added.
 */
@Deprecated("The claims should probably be provided by keycloak redirect")
internal fun getEhidDefaultClaims(isPkv: Boolean): Map<String, Map<String, OidcClaim?>> =
    buildIdTokenClaims(getDefaultClaims(isPkv))

/**
 * This appends insuredAt and partnerId together with organization and email, which the default
 * list already contains. For a non-PKV user that gives 13 entries and 11 distinct names.
 */
@Deprecated("The claims should probably be provided by keycloak redirect")
internal fun getEhidEpaClaims(isPkv: Boolean): Map<String, Map<String, OidcClaim?>> =
    buildIdTokenClaims(getDefaultClaims(isPkv).plus(
        listOf(
            claimInsuredAt,
            claimOrganization,
            claimPartnerId,
            claimEmail,
        )
    ))

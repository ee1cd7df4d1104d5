/*
 * Provides the restorable mappers that wrap a single accepted version into the combined terms and
 * data privacy result, plus the parameter names used per consent type. The handler uses these
 * names both to read the redirect and to build the continuation URL.
 */
@file:JvmName("ConsentRequiredActionHandlerKt")

package com.ibm.health.common.authentication

import com.ibm.health.common.consent.keycloak.ConsentVersion
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.utils.RestorableMapper

import java.util.NoSuchElementException

/**
 * The result has data privacy set to null, so the handler records only a terms version.
 */
val TermsAndConditionsToVersionsMapper = RestorableMapper.register<ConsentVersion, TermsAndDataPrivacyVersions>(
    id = "TermsAndConditionsToVersionsMapper"
) {
    TermsAndDataPrivacyVersions(
        dataPrivacy = null,
        termsAndConditions = it
    )
}

/**
 * The result has terms set to null, so only a data privacy version is recorded.
 */
val DataPrivacyToVersionsMapper = RestorableMapper.register<ConsentVersion, TermsAndDataPrivacyVersions>(
    id = "DataPrivacyToVersionsMapper"
) {
    TermsAndDataPrivacyVersions(
        dataPrivacy = it,
        termsAndConditions = null
    )
}

/**
 * Only the three supported types have names; any other type throws NoSuchElementException, and the
 * same holds for the two functions below.
 */
fun ConsentType.versionParameterName(): String = when (this) {
    ConsentType.DATA_PRIVACY -> "data_privacy_agreement_version"
    ConsentType.TERMS_AND_CONDITIONS -> "terms_and_conditions_version"
    ConsentType.USAGE_AGREEMENT -> "usage_agreement_version"
    else -> throw NoSuchElementException("Consent-Type $this not supported")
}

fun ConsentType.revisionParameterName(): String = when (this) {
    ConsentType.DATA_PRIVACY -> "consent_data_privacy_revision"
    ConsentType.TERMS_AND_CONDITIONS -> "consent_terms_and_conditions_revision"
    ConsentType.USAGE_AGREEMENT -> "consent_usage_agreement_revision"
    else -> throw NoSuchElementException("Consent-Type $this not supported")
}

fun ConsentType.revokedParameterName(): String = when (this) {
    ConsentType.DATA_PRIVACY -> "consent_data_privacy_revoked"
    ConsentType.TERMS_AND_CONDITIONS -> "consent_terms_and_conditions_revoked"
    ConsentType.USAGE_AGREEMENT -> "consent_usage_agreement_revoked"
    else -> throw NoSuchElementException("Consent-Type $this not supported")
}

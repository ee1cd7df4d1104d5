/*
 * Handles the consent required action that comes back in a sign-in redirect and turns it into the
 * URL the flow continues with. It reads a revision and a revoked flag for each of three consent
 * types from the redirect parameters, and derives a ConsentAction for each. It then shows at most
 * one terms and data privacy screen, and after it the usage agreement screen if needed, through
 * the navigator. The versions the user accepted are appended as query parameters to the action URI
 * taken from the redirect.
 */
package com.ibm.health.common.authentication

import com.ibm.health.common.authentication.requiredaction.CombinedRequiredAction
import com.ibm.health.common.authentication.requiredaction.CombinedRequiredActionParser
import com.ibm.health.common.authentication.requiredaction.ConsentAction
import com.ibm.health.common.consent.keycloak.ConsentVersion
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.oidc.requiredaction.RequiredActionHandler
import com.ibm.health.common.oidc.requiredaction.RequiredActionUtils
import com.ibm.health.common.oidc.requiredaction.UnknownRequiredActionException
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.takeIfNotBlank

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url

class ConsentRequiredActionHandler(
    private val navigator: ConsentRequiredActionNavigator,
    private val requiredActionParser: CombinedRequiredActionParser
) : RequiredActionHandler {
    /**
     * Either of these actions on terms or data privacy sends the user through the full combined
     * screen rather than an update screen.
     */
    private val newConsentActions = setOf(ConsentAction.NEW, ConsentAction.REVOKED)

    override suspend fun handleRequiredAction(redirectUrl: Url): Url {
        val supportedTypes = listOf(ConsentType.DATA_PRIVACY, ConsentType.TERMS_AND_CONDITIONS, ConsentType.USAGE_AGREEMENT)

        // Only EPA_CONSENTS goes on; an Unknown action stops the handler before any parameter is
        // read.
        when (val requiredAction = requiredActionParser.getRequiredAction(redirectUrl)) {
            CombinedRequiredAction.Known.EPA_CONSENTS -> Unit
            is CombinedRequiredAction.Unknown -> throw UnknownRequiredActionException(
                "Unknown required action $requiredAction"
            )
        }

        // Each supported type maps to null when takeIfNotBlank gives no revision; otherwise the
        // revoked flag is true only for the text "true" in any case, and a missing flag reads as
        // false.
        val agreements = supportedTypes.associateWith {
            redirectUrl.parameters[it.revisionParameterName()].takeIfNotBlank()?.let { revision ->
                ConsentResponse(
                    revision = revision,
                    isRevoked = redirectUrl.parameters[it.revokedParameterName()].toBoolean()
                )
            }
        }

        val actionDataPrivacy = getConsentAction(agreements, ConsentType.DATA_PRIVACY)
        val actionTermsAndConditions = getConsentAction(agreements, ConsentType.TERMS_AND_CONDITIONS)
        val actionUsageAgreement = getConsentAction(agreements, ConsentType.USAGE_AGREEMENT)

        val versions = mutableMapOf<ConsentType, ConsentVersion>()

        // The branches are checked in order, so NEW or REVOKED on either type wins. For example,
        // terms UPDATE with privacy NEW shows the combined screen with consentUpdate false, while
        // terms UPDATE with privacy NONE shows only the terms screen.
        if (actionDataPrivacy != ConsentAction.NONE || actionTermsAndConditions != ConsentAction.NONE) {
            val acceptedVersions = when {
                actionTermsAndConditions in newConsentActions || actionDataPrivacy in newConsentActions -> {
                    navigator.termsAndDataPrivacy(consentUpdate = false).show()
                }
                actionTermsAndConditions == ConsentAction.UPDATE && actionDataPrivacy == ConsentAction.UPDATE -> {
                    navigator.termsAndDataPrivacy(consentUpdate = true).show()
                }
                actionTermsAndConditions == ConsentAction.UPDATE -> {
                    navigator.termsAndConditions().map(TermsAndConditionsToVersionsMapper).show()
                }
                actionDataPrivacy == ConsentAction.UPDATE -> {
                    navigator.dataPrivacy().map(DataPrivacyToVersionsMapper).show()
                }
                else -> {
                    // No screen is shown here, so neither type gets a version.
                    TermsAndDataPrivacyVersions(null, null)
                }
            }

            acceptedVersions.dataPrivacy?.let { versions[ConsentType.DATA_PRIVACY] = it }
            acceptedVersions.termsAndConditions?.let { versions[ConsentType.TERMS_AND_CONDITIONS] = it }
        }

        // This is asked separately and after the terms and privacy screen, so both screens can
        // appear in one pass.
        if (actionUsageAgreement != ConsentAction.NONE) {
            versions[ConsentType.USAGE_AGREEMENT] = navigator.usageAgreement().show()
        }

        // checkNotNull throws IllegalStateException when the redirect carries no action URI.
        return URLBuilder(checkNotNull(RequiredActionUtils.actionUri(redirectUrl))).apply {
            parameters.addAgreementParameters(agreements, versions)
        }.build()
    }

    /**
     * A revoked flag takes precedence over the revision; otherwise the action comes from
     * ConsentAction.fromString, with null when the type had no revision.
     */
    private fun getConsentAction(
        agreements: Map<ConsentType, ConsentResponse?>,
        consentType: ConsentType
    ): ConsentAction =
        agreements[consentType].let {
            when {
                it?.isRevoked == true -> ConsentAction.REVOKED
                else -> ConsentAction.fromString(it?.revision)
            }
        }

    private fun ParametersBuilder.addAgreementParameters(
        agreements: Map<ConsentType, ConsentResponse?>,
        versions: Map<ConsentType, ConsentVersion>
    ) {
        // Only types that have a version get parameters. A Specific version adds its version and
        // repeats the revision from the redirect, while Skip adds only a revision of "SKIP".
        versions.forEach { (type, version) ->
            when (version) {
                is ConsentVersion.Specific -> {
                    append(type.versionParameterName(), version.version)
                    agreements[type]?.let { agreement ->
                        append(type.revisionParameterName(), agreement.revision)
                    }
                }
                is ConsentVersion.Skip -> {
                    append(type.revisionParameterName(), "SKIP")
                }
            }
        }
    }
}

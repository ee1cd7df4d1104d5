package com.ibm.health.common.consent.ui

import androidx.annotation.RestrictTo
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Both entries yield Abortable results. revokeDialog needs only the type, while revokeConsentText
 * needs the already loaded text.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ConsentRevocationNavigator {
    /**
     * Shows a dialog where the user can revoke the given [consentType].
     */
    fun revokeDialog(consentType: ConsentType): ResultNav<Abortable>

    /**
     * Shows a new fragment with the given [consentText] applied to it
     * where a user can read the full legal text of the consent and decide to revoke the consent.
     */
    fun revokeConsentText(consentText: ConsentText): ResultNav<Abortable>
}

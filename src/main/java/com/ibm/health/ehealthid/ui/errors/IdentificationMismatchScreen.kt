/*
 * Shows the status screen for identification data that failed to match, and reports Unit when the
 * user taps the retry button. The constructor's navigation args supply only the identification
 * method, which picks an optional second bullet. The icon, the other texts and the support contact
 * line do not change. Closing goes through triggerCloseAction rather than a screen result, so the
 * result only ever signals a retry.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.BulletsStatusComponent
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_bullet_one
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_bullet_two_egk
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_bullet_two_eid
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_bullet_two_postident
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_header
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_subheader
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_registration_get_in_contact_link
import uistrings.com.ibm.health.ehealthid.s_idp_url_registration_failed_support_service

/**
 * args.method is matched against both EHealthIdIdentificationMethod and LoginOption values, so its
 * type has to cover both. Because the when below is used as an expression and has no else branch,
 * adding a new method or login option will not compile until it is mapped here.
 */
internal class IdentificationMismatchScreen(
    private val args: IdentificationMismatchScreenNav
) : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Unlike the technical error screen, this one passes an icon and a closeAction by name.
        // Its bottom slot shows a contact text before the retry button. That text is formatted by
        // toAnnotatedString with the support service string as its only value. The Contact node
        // has the suppressInvalidTestTag semantics flag set before its test tag is applied.
        BulletsStatusComponent(
            iconId = R.drawable.ehealthid_account_not_found,
            titleId = EHealthIdStringId.s_idp_identification_data_match_failed_header,
            textTitleId = EHealthIdStringId.s_idp_identification_data_match_failed_subheader,
            textId = EHealthIdStringId.s_idp_identification_data_match_failed_text_one,
            endTextId = EHealthIdStringId.s_idp_identification_data_match_failed_text_two,
            bullets = listOfNotNull(
                EHealthIdStringId.s_idp_identification_data_match_failed_bullet_one,
                when (args.method) {
                    // listOfNotNull drops a null second bullet, so any method mapped to null shows
                    // only bullet one. For example, ALVI yields a one-item list, while PostIdent
                    // yields two items: bullet one and the PostIdent bullet.
                    EHealthIdIdentificationMethod.ALVI -> null
                    EHealthIdIdentificationMethod.Nect -> null
                    EHealthIdIdentificationMethod.FourFields -> null
                    EHealthIdIdentificationMethod.EID -> null
                    EHealthIdIdentificationMethod.EGK -> EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_egk
                    EHealthIdIdentificationMethod.PostIdent -> EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_postident
                    EHealthIdIdentificationMethod.EmailWithOtp -> null
                    EHealthIdIdentificationMethod.TAN -> null

                    // EGK appears both as an identification method and as a non-FIDO login option,
                    // and both map to the same EGK bullet. The EID login option gets the EID
                    // bullet, but the EID identification method above gets none.
                    LoginOption.NonFidoLoginOption.EGK -> EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_egk
                    LoginOption.NonFidoLoginOption.EID -> EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_eid
                    LoginOption.FidoLoginOption.DevicePasscode -> null
                    LoginOption.FidoLoginOption.FidoBiometry -> null
                    LoginOption.FidoLoginOption.FidoPin -> null
                    // FAKE supplies a raw literal instead of a localized string id, so the bullet
                    // list mixes both kinds of text.
                    EHealthIdIdentificationMethod.FAKE -> UiString.Raw("Fake auth mismatch")
                },
            ),
            closeAction = {
                triggerCloseAction()
            },
            bottomSlot = {
                HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_registration_get_in_contact_link)
                        .toAnnotatedString(
                            values = *arrayOf(
                                stringResource(
                                    EHealthIdStringId.s_idp_url_registration_failed_support_service))),
                    style = HuiTheme.typography.body2,
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .semantics { suppressInvalidTestTag = true }
                        .huiTestTag("Contact"),
                )
                HuiButton.Primary(stringResource(EHealthIdStringId.s_idp_identification_data_match_failed_retry_cta),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .huiTestTag("PrimaryButton"),
                    onClick = {
                        setScreenResult(Unit)
                    },
                )
            },
        )
    }
}

/*
 * Builds the navigation destinations for changing an account's email address: an email entry
 * screen and a code verification screen, each wrapped in BottomSheetWrapperNav, plus a success
 * destination. Every other EmailNavigator member is forwarded to the injected emailNavigator
 * through class delegation, so only these three are defined here. The caller passes its live state
 * as InputState or StateFlow, and each value goes through toScreenFlowRestorable before it reaches
 * the screen.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.EmailNav
import com.ibm.health.ehealthid.ui.changeemail.ChangeEmailSuccessNav
import com.ibm.health.ehealthid.ui.email.ChangeEmailNavigator
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.email.VerifyEmailResult
import com.ibm.health.ehealthid.ui.verifyemail.VerifyEmailNav
import com.ibm.health.ui.navigation.BottomSheetWrapperNav
import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_address_cta
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_address_send_new_confirmation_code_cta
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_text
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_confirm
import uistrings.com.ibm.health.ehealthid.s_idp_confirm_email_text
import uistrings.com.ibm.health.ehealthid.s_idp_confirm_email_title
import uistrings.com.ibm.health.ehealthid.s_idp_input_confirmation_code_new_email_label
import uistrings.com.ibm.health.ehealthid.s_idp_input_new_email_label

/**
 * The constructor argument is used only as the delegation target and is not stored as a property.
 */
class DefaultChangeEmailNavigator(
    emailNavigator: EmailNavigator
) : ChangeEmailNavigator, EmailNavigator by emailNavigator {

    /**
     * Ends the flow with a plain success destination that produces Unit.
     */
    override fun changeEmailSuccess(): ResultNav<Unit> = ChangeEmailSuccessNav()

    /**
     * Reuses the generic EmailNav with change-specific title, button, body text and a "new email"
     * input label, and hides the legal links. The caller's InputState becomes the input field's
     * state.
     */
    override fun email(email: InputState, isAnEmailChange: Boolean): ResultNav<Unit> =
        BottomSheetWrapperNav(
            EmailNav(
                email = email.toScreenFlowRestorable(),
                shouldShowLegalLinks = false,
                titleId = EHealthIdStringId.s_idp_change_email_title,
                primaryButtonTextId = EHealthIdStringId.s_idp_change_email_address_cta,
                textId = EHealthIdStringId.s_idp_change_email_text,
                inputLabelId = EHealthIdStringId.s_idp_input_new_email_label
            )
        )

    /**
     * The email, the remaining resend count and the OTP input are all passed as restorable flows.
     * The body text is given as a callable reference rather than a fixed string id, and both the
     * legal links and the change-email button are hidden inside this change flow.
     */
    override fun verifyEmail(
        email: StateFlow<String>,
        resendsRemaining: StateFlow<Int>,
        otp: InputState,
    ): ResultNav<VerifyEmailResult> =
        BottomSheetWrapperNav(
            VerifyEmailNav(
                email = email.toScreenFlowRestorable(),
                resendsRemaining = resendsRemaining.toScreenFlowRestorable(),
                otp = otp.toScreenFlowRestorable(),
                titleId = EHealthIdStringId.s_idp_confirm_email_title,
                primaryButtonTextId = EHealthIdStringId.s_idp_common_confirm,
                textIdProvider = EHealthIdStringId::s_idp_confirm_email_text.toScreenFlowRestorable(),
                inputLabelId = EHealthIdStringId.s_idp_input_confirmation_code_new_email_label,
                requestNewOtpLabelId = EHealthIdStringId.s_idp_change_email_address_send_new_confirmation_code_cta,
                shouldShowLegalLinks = false,
                shouldShowChangeEmailButton = false
            )
        )
}

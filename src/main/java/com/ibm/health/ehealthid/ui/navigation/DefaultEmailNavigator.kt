/*
 * Builds the screens for entering an email address and for confirming it with a code, for both
 * first registration and a later address change. Each method turns its input state or flows into
 * screen-flow restorables with toScreenFlowRestorable, chooses fixed string ids and returns the
 * screen's nav. No state is kept between calls.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.EmailNav
import com.ibm.health.ehealthid.ui.email.EmailNavigator
import com.ibm.health.ehealthid.ui.email.VerifyEmailResult
import com.ibm.health.ehealthid.ui.verifyemail.VerifyEmailNav

import kotlinx.coroutines.flow.StateFlow

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_address_cta
import uistrings.com.ibm.health.ehealthid.s_idp_change_email_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_registration_change_mail_address_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_confirm_mail_address
import uistrings.com.ibm.health.ehealthid.s_idp_registration_confirm_mail_address_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_confirmation_code_from_mail
import uistrings.com.ibm.health.ehealthid.s_idp_registration_enter_mail_address
import uistrings.com.ibm.health.ehealthid.s_idp_registration_enter_mail_address_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_mail_address
import uistrings.com.ibm.health.ehealthid.s_idp_registration_request_new_confirmation_code

class DefaultEmailNavigator() : EmailNavigator {

    /**
     * isAnEmailChange picks three of the strings: title, button label and body text; the field
     * label is the same in both cases. For example, false gives the enter-address title, the
     * common continue label and the enter-address text.
     */
    override fun email(email: InputState, isAnEmailChange: Boolean): ResultNav<Unit> {
        return EmailNav(
            email.toScreenFlowRestorable(),
            true,
            if (isAnEmailChange) EHealthIdStringId.s_idp_change_email_title else EHealthIdStringId.s_idp_registration_enter_mail_address,
            if (isAnEmailChange) EHealthIdStringId.s_idp_change_email_address_cta else EHealthIdStringId.s_idp_common_continue,
            if (isAnEmailChange) EHealthIdStringId.s_idp_registration_change_mail_address_text else EHealthIdStringId.s_idp_registration_enter_mail_address_text,
            EHealthIdStringId.s_idp_registration_mail_address
        )
    }

    /**
     * The address, the remaining resend count and the code input are each converted to restorables
     * before being handed to the screen.
     */
    override fun verifyEmail(
        email: StateFlow<String>,
        resendsRemaining: StateFlow<Int>,
        otp: InputState,
    ): ResultNav<VerifyEmailResult> {
        return VerifyEmailNav(
            email.toScreenFlowRestorable(),
            resendsRemaining.toScreenFlowRestorable(),
            otp.toScreenFlowRestorable(),
            EHealthIdStringId.s_idp_registration_confirm_mail_address,
            EHealthIdStringId.s_idp_common_continue,
            (EHealthIdStringId::s_idp_registration_confirm_mail_address_text).toScreenFlowRestorable(),
            EHealthIdStringId.s_idp_registration_confirmation_code_from_mail,
            EHealthIdStringId.s_idp_registration_request_new_confirmation_code,
            true,
            true
        )
    }

}

package com.ibm.health.ehealthid.ui.verifyemail

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.email.VerifyEmailResult
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

/**
 * A navigator destination.
 *
 * @property email to show.
 * @property resendsRemaining amount of OTP resends allowed.
 * @property otp user input.
 * @property shouldShowLegalLinks if links to legal documents must be shown.
 * @property shouldShowChangeEmailButton if a edit email button should be shown.
 */
@Parcelize
class VerifyEmailNav(
    val email: Restorable<StateFlow<String>>,
    val resendsRemaining: Restorable<StateFlow<Int>>,
    val otp: Restorable<InputState>,
    val titleId: UiString,
    val primaryButtonTextId: UiString,
    val textIdProvider: Restorable<(emailRemaining: String) -> UiString>,
    val inputLabelId: UiString,
    val requestNewOtpLabelId: UiString,
    val shouldShowLegalLinks: Boolean,
    val shouldShowChangeEmailButton: Boolean,
) : ComposeNavWithResult<VerifyEmailResult>() {
    /**
     * The screen gets this destination itself as its navigator, so it reads the email, resend
     * count, OTP input and labels from these properties.
     */
    override fun build(): VerifyEmailScreen = VerifyEmailScreen(args = this)
}

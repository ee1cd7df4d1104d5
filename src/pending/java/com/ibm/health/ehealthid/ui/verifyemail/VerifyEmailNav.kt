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
actual class VerifyEmailNav(
    actual val email: Restorable<StateFlow<String>>,
    actual val resendsRemaining: Restorable<StateFlow<Int>>,
    actual val otp: Restorable<InputState>,
    actual val titleId: UiString,
    actual val primaryButtonTextId: UiString,
    actual val textIdProvider: Restorable<(emailRemaining: String) -> UiString>,
    actual val inputLabelId: UiString,
    actual val requestNewOtpLabelId: UiString,
    actual val shouldShowLegalLinks: Boolean,
    actual val shouldShowChangeEmailButton: Boolean,
) : ComposeNavWithResult<VerifyEmailResult>() {
    /**
     * The screen gets this destination itself as its navigator, so it reads the email, resend
     * count, OTP input and labels from these properties.
     */
    override fun build(): VerifyEmailScreen = VerifyEmailScreen(navigator = this)
}

package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.ConfigureEmail
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.VerifyEmail
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.email.EmailExceptionHandler
import com.ibm.health.ehealthid.core.email.withInvalidOtpHandling
import com.ibm.health.ehealthid.ui.EHealthIdFlowSavedState
import com.ibm.health.ehealthidpar.core.EHealthIdParEmailRepository
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default implementation of an [EmailFlow].
 */
public class DefaultEmailFlow internal constructor(
    private val savedState: EHealthIdFlowSavedState,
    internal val emailRepo: EHealthIdEmailRepository,
    internal val parEmailRepo: EHealthIdParEmailRepository,
    private val emailExceptionHandler: EmailExceptionHandler,
    private val navigator: EmailNavigator,
    internal val loadingNavigator: LoadingNavigator,
    private val isChangeEmailFlow: Boolean = false
) : EmailFlow {

    /**
     * The input state shared between the email entry and the verification screens.
     */
    internal val email: InputState = emailInputState()

    override suspend fun <T : Action> handleEmailAction(
        url: Url,
        action: EmailAction,
        actionMapper: NextActionMapper<T>
    ): T {
        // Recorded before any screen is shown, so the saved state always names the action in
        // progress.
        savedState.updateAction(action)
        return try {
        when (action) {
            is ConfigureEmail -> handleEmail(url, actionMapper)
            is VerifyEmail -> verifyEmail(url, action, actionMapper)
        }
        } finally {
            // Cleared on every exit, including exceptions and back navigation, so an email typed
            // for one action never pre-fills the screens of the next.
            email.clear()
        }
    }

    /**
     * Launch the verification screen for user input, then handle it's result.
     *
     * @param url The HAL [Url] of the action.
     * @param action The [VerifyEmail] action with the details for the next screen.
     * @param actionMapper The mapper to use for next action responses.
     * @param emailNav A back navigation for the change email flow.
     *
     * @return The next [Action] to handle.
     */
    private suspend fun <T : Action> verifyEmail(
        url: Url,
        action: VerifyEmail,
        actionMapper: NextActionMapper<T>,
        emailNav: BackNav? = null
    ): T {
        // A flow so the screen can observe the resend count update after each new code request.
        val resendsRemaining = MutableStateFlow(action.resendsRemaining)
        email.input.value = action.email
        // A fresh input state per verification screen, separate from the shared email state.
        val state = InputState()
        return navigator.verifyEmail(
            email.input,
            resendsRemaining,
            state
        ).show(emailNav != null) { verifyResult ->
            val processed = when (verifyResult) {
                is Code -> state.withInvalidOtpHandling(loadingNavigator) {
                    emailRepo.submitCode(
                        url,
                        verifyResult.code.trim(),
                        actionMapper
                    ).also {
                        // Update the parEmailRepo's email to ensure we have
                        // the latest in case of change email flow.
                        parEmailRepo.email.value = action.email
                    }
                }

                is ResendCode -> loadingNavigator.loading().showWhile {
                    emailRepo.requestNewCode(url, actionMapper)
                }

                is ChangeVerifyEmail -> if (emailNav != null) emailNav() else {
                    // No change email back nav, so open the email screen with this screen's nav; a
                    // later VerifyEmail result then returns here through that nav.
                    handleEmail(url, actionMapper, this@show)
                }
            }

            // Handle processed action
            return@show when (val emailAction = processed as? EmailAction) {
                is VerifyEmail -> {
                    // Both flows are updated before the throw so the re-shown verification screen
                    // displays the new email and resend count.
                    resendsRemaining.value = emailAction.resendsRemaining
                    email.input.value = emailAction.email
                    // Show the verification screen again with the updated values
                    throw BackNavigationException()
                }
                // ConfigureEmail is matched by equality, not by type.
                ConfigureEmail -> if (emailNav != null) {
                    // Change email flow: navigate back to the email screen.
                    emailNav()
                } else {
                    // Add handling for a ConfigureEmail being returned
                    // after configureEmail was loaded upfront. This makes the
                    // verify screen think there was a back navigation.
                    handleEmail(url, actionMapper, this@show)
                }
                // Success! Action was verified or something else was returned
                null -> processed
            }
        }
    }

    /**
     * Launch the email screen for user input, then handle it's result.
     *
     * @param url The HAL [Url] of the action.
     * @param actionMapper The mapper to use for next action responses.
     * @param verifyBackNav A back navigation for the verification flow.
     *
     * @return The next [Action] to handle.
     */
    private suspend fun <T : Action> handleEmail(
        url: Url,
        actionMapper: NextActionMapper<T>,
        verifyBackNav: BackNav? = null
    ): T {
        // The same check decides both the navigator flag and whether show allows back navigation,
        // so the two always agree.
        return navigator.email(
            email,
            verifyBackNav != null
        ).show(verifyBackNav != null) {
            val processed = emailExceptionHandler.withEmailExceptionHandling(email) {
                emailRepo.submitEmail(
                    url,
                    email.input.value,
                    actionMapper
                )
            }
            // Any non-email action casts to null and is returned to the caller unchanged.
            return@show when (val emailAction = processed as? EmailAction) {
                // A ConfigureEmail response shows the email screen again.
                ConfigureEmail -> throw BackNavigationException()
                is VerifyEmail -> if (verifyBackNav == null) {
                    verifyEmail(
                        url,
                        emailAction,
                        actionMapper,
                        // In the change email flow, pass the email screen's
                        // navigation through as a back nav.
                        if (isChangeEmailFlow) this@show else null
                    )
                } else {
                    // Reached from a verification screen, so hand control back through
                    // verifyBackNav instead of opening a second verification screen on top.
                    verifyBackNav()
                }
                // Success! A new action to handle
                null -> processed
            }
        }
    }
}

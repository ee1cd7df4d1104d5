/*
 * Maps a throwable to an optional dialog message for the shared error handling. provideErrorDialog
 * checks the throwable's type in order. Mobile authentication client errors are split further by
 * FIDO error code, and each of the three flow timeout exceptions gets a fixed title, text and
 * confirm label. The caller's positive and negative actions go unchanged into every message built
 * here. Any other throwable, and any client error code that is not matched, yields null, so this
 * handler gives no dialog for it.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.fragment.app.DialogFragment
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import com.ibm.health.ehealthid.auth.MobileAuthenticationClientException
import com.ibm.health.ehealthid.auth.errorCode
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.core.errors.DeeplinkFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.InAppFlowTimeoutException
import com.ibm.health.ehealthid.core.errors.ParFlowTimeoutException
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.errorhandling.ErrorHandler
import com.ibm.health.ui.errorhandling.getNegativeButtonText
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_authenticator_timeout_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_authenticator_timeout_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_authenticator_alright_cta
import uistrings.com.ibm.health.ehealthid.s_idp_login_timeout_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_login_timeout_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_allright_cta
import uistrings.com.ibm.health.ehealthid.card_eid_common_timeout_start_process_again
import uistrings.com.ibm.health.ehealthid.card_eid_common_timeout_start_process_again_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_start_flow_again

class EHealthIdErrorHandler : ErrorHandler {

    /**
     * The body is one when expression, so the first matching branch decides the result; the order
     * of the type checks matters only if one of these exception classes extends another.
     */
    override fun provideErrorDialog(
        throwable: Throwable,
        positiveAction: ((fragment: DialogFragment) -> Unit)?,
        negativeAction: ((fragment: DialogFragment) -> Unit)?
    ): EgaDialog.Message? =
        when {
            throwable is MobileAuthenticationClientException -> {
                // Only two FIDO codes produce a dialog; errorCode is read from the exception
                // through the imported extension.
                when (throwable.errorCode) {
                    // An untrusted facet ID shows the configured Nevis facet ID as the message
                    // parameter, filled into a placeholder string, with an OK button.
                    FidoErrorCode.UNTRUSTED_FACET_ID -> {
                        EgaDialog.Message(
                            positiveButtonText = R.string.hui_ok_common,
                            positiveAction = positiveAction,
                            negativeAction = negativeAction,
                            titleRes = com.ibm.health.ehealthid.ui.R.string.ehealthid_mobile_authentication_client_exception_title,
                            messageRes = com.ibm.health.ui.R.string.ega_placeholder,
                            messageParameter = eHealthIdWLDeps.config.nevisFacetId
                        )
                    }

                    FidoErrorCode.UNKNOWN -> {
                        // A missing connection only shows up in the error description
                        val errorDescription = throwable.error.description()
                        // This is a plain substring test on the description text. A description
                        // that contains UnknownHostException, as when a host name cannot be
                        // resolved, becomes the internet-connection dialog.
                        if (errorDescription.contains("UnknownHostException")) {
                            EgaDialog.Message(
                                titleRes = R.string.hui_error_internet_connection_title_common,
                                messageRes = R.string.hui_error_internet_connection_message_common,
                                negativeButtonText = getNegativeButtonText(negativeAction = negativeAction),
                                positiveAction = positiveAction,
                                negativeAction = negativeAction
                            )
                        } else {
                            // Any other unknown error gets no dialog from this handler.
                            null
                        }
                    }

                    else -> {
                        // All remaining FIDO codes also return null.
                        null
                    }
                }
            }

            // The timeout branches differ only in their strings; none of them sets a negative
            // button text, only the negative action.
            throwable is DeeplinkFlowTimeoutException -> EgaDialog.Message(
                title = EHealthIdStringId.s_idp_authenticator_timeout_alert_title,
                message = EHealthIdStringId.s_idp_authenticator_timeout_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_authenticator_alright_cta,
                positiveAction = positiveAction,
                negativeAction = negativeAction
            )

            throwable is ParFlowTimeoutException -> EgaDialog.Message(
                title = EHealthIdStringId.s_idp_login_timeout_alert_title,
                message = EHealthIdStringId.s_idp_login_timeout_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_allright_cta,
                positiveAction = positiveAction,
                negativeAction = negativeAction
            )

            throwable is InAppFlowTimeoutException -> EgaDialog.Message(
                title = EHealthIdStringId.card_eid_common_timeout_start_process_again,
                message = EHealthIdStringId.card_eid_common_timeout_start_process_again_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_start_flow_again,
                positiveAction = positiveAction,
                negativeAction = negativeAction
            )
            else -> {
                // Unrelated throwables return null as well.
                null
            }
        }
}

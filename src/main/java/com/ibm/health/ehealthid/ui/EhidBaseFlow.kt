/*
 * Turns the error attached to an auth-method selection into user feedback: an error dialog, an
 * identification-mismatch screen, or an exception. Flows extending the base class call the shared
 * handler with the selection action and the current auth variant. The auth variant only matters
 * for an identity mismatch. Card, check and adapter errors always show a dialog, while a
 * re-identification requirement or no error does nothing.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.ui.navigation.errorDialog
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.EHealthIdKvnrNotFoundException
import com.ibm.health.ehealthid.core.EhidMethodError
import com.ibm.health.ehealthid.core.SelectAuthMethodAction
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.LoginOption

import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_card_locked_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_card_locked_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_ocsp_check_unavailable_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_ocsp_check_unavailable_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_wrong_record_id_exception_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_wrong_record_id_exception_message
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_error_adapter_unreachable_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_error_adapter_unreachable_text

/**
 * Holds the two navigators used for feedback; subclasses supply them and reuse the handler.
 */
abstract class EhidBaseFlow(
    private val egkErrorNavigator: EgkErrorNavigator,
    private val userMismatchNavigator: UserMismatchNavigator
) {

    /**
     * Returns normally in every case except an identity mismatch during device registration, which
     * throws instead of showing anything.
     */
    internal suspend fun handleMethodSelectionErrors(action: SelectAuthMethodAction, authVariant: AuthVariant) {
        // Each dialog also gets an IllegalStateException whose message is the error's toString,
        // passed as throwable alongside the title and text.
        when (val methodError = action.methodError) {
            EhidMethodError.EgkInvalid -> {
                egkErrorNavigator.errorDialog(
                    titleId = EgkStringId.card_egk_error_card_locked_title,
                    textId = EgkStringId.card_egk_error_card_locked_text,
                    throwable = IllegalStateException(methodError.toString())
                ).show()
            }
            EhidMethodError.EgkCheckUnavailable -> {
                egkErrorNavigator.errorDialog(
                    titleId = EgkStringId.card_egk_error_ocsp_check_unavailable_title,
                    textId = EgkStringId.card_egk_error_ocsp_check_unavailable_text,
                    throwable = IllegalStateException(methodError.toString())
                ).show()
            }
            EhidMethodError.AdapterUnavailable -> {
                egkErrorNavigator.errorDialog(
                    titleId = EHealthIdStringId.s_idp_common_error_adapter_unreachable_title,
                    textId = EHealthIdStringId.s_idp_common_error_adapter_unreachable_text,
                    throwable = IllegalStateException(methodError.toString())
                ).show()
            }
            // Mismatch handling depends on both the variant and the method: only a Login whose
            // errorMethod is one of the two EGK types gets the wrong-record dialog. For example,
            // Login with LoginOption.NonFidoLoginOption.EGK shows that dialog, while Login with
            // EID or a null errorMethod goes to the mismatch screen.
            EhidMethodError.IdentMismatch -> {
                // Special handling for person mismatch with EGK during login
                if (authVariant is AuthVariant.Login && (
                            action.errorMethod is EHealthIdIdentificationMethod.EGK || action.errorMethod is LoginOption.NonFidoLoginOption.EGK)
                ) {
                    egkErrorNavigator.errorDialog(
                        titleId = EgkStringId.card_egk_error_wrong_record_id_exception_title,
                        textId = EgkStringId.card_egk_error_wrong_record_id_exception_message,
                        throwable = IllegalStateException(methodError.toString())
                    ).show()
                } else {
                    // non EGK method mismatches
                    when (authVariant) {
                        // during device registration -> inform user, KVNR not found
                        is AuthVariant.RegistrationVariant.DeviceRegistration -> {
                            // Thrown to the caller rather than shown here, so the caller has to
                            // handle it.
                            throw EHealthIdKvnrNotFoundException()
                        }
                        // login or user registration
                        is AuthVariant.Login, is AuthVariant.RegistrationVariant.UserRegistration -> {
                            // see if there's an errorMethod we can pass -> otherwise default to EHealthIdIdentificationMethod.EID
                            val method = action.errorMethod ?: EHealthIdIdentificationMethod.EID
                            // A null errorMethod defaults to EID, so the mismatch screen always
                            // receives a method; show is called with false.
                            userMismatchNavigator.identificationMismatch(method = method).show(false)
                        }
                    }
                }
            }
            // Re-identification and the absence of any error need no feedback here, so the
            // function simply returns.
            EhidMethodError.ReIdentRequired, null -> Unit
        }
    }
}

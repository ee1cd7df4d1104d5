/*
 * Each value here registers a named RestorableMapper that turns the result of a generic dialog or
 * screen into the result type one flow expects. Every mapper is a top-level val built by
 * RestorableMapper.register, with a string key equal to the val's own name. Most map the positive
 * or primary choice to the action and everything else to the safe outcome. Some inputs are
 * rejected by throwing from error(). All mappers must be registered before navigation needs them,
 * which registerMappers handles.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.ehealthid.ui.consentmanagement.RevokeDialogResult
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameDiscardResult
import com.ibm.health.ehealthid.ui.devicemanagement.RemoveDeviceResult
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorBottomSheetResult
import com.ibm.health.ehealthid.ui.fidologin.LoginScreenResult
import com.ibm.health.ui.dialog.MessageDialogResult
import com.ibm.health.ui.navigation.DialogCloseConfirmationResultMapper

/**
 * Any result other than POSITIVE becomes Cancel, including results other than the negative button,
 * so only an explicit confirm leads to a revoke.
 */
val DialogRevokeDialogResultMapper =
    RestorableMapper.register<MessageDialogResult, RevokeDialogResult>("DialogRevokeDialogResultMapper") {
        when (it) {
            MessageDialogResult.POSITIVE -> RevokeDialogResult.Revoke
            else -> RevokeDialogResult.Cancel
        }
    }

/**
 * Same pattern as the revoke mapper: only POSITIVE removes the device, and every other result
 * cancels.
 */
val DialogRemoveDeviceResultMapper =
    RestorableMapper.register<MessageDialogResult, RemoveDeviceResult>("DialogRemoveDeviceResultMapper") {
        when (it) {
            MessageDialogResult.POSITIVE -> RemoveDeviceResult.Remove
            else -> RemoveDeviceResult.Cancel
        }
    }

/**
 * Only POSITIVE discards the edited name; any other dialog result keeps editing.
 */
val DialogChangeNameDiscardResultMapper =
    RestorableMapper.register<MessageDialogResult, ChangeNameDiscardResult>("DialogChangeNameDiscardResultMapper") {
        when (it) {
            MessageDialogResult.POSITIVE -> ChangeNameDiscardResult.Discard
            else -> ChangeNameDiscardResult.Cancel
        }
    }

val WithAlternativeLoginSectionResultToDeviceExpiredResultMapper =
    RestorableMapper.register<WithAlternativeLoginSectionResult, DeviceExpiredResult>("WithAlternativeLoginSectionResultToDeviceExpiredResultMapper") {
        when (it) {
            WithAlternativeLoginSectionResult.AlternativeLogin -> DeviceExpiredResult.Alternativelogin
            // The primary action of the shared alternative-login section means renewing access in
            // the device-expired flow.
            WithAlternativeLoginSectionResult.PrimaryAction -> DeviceExpiredResult.RenewAccess
        }
    }

val LoginScreenResultToLoginResultMapper =
    RestorableMapper.register<LoginScreenResult, LoginResult>("LoginScreenResultToLoginResultMapper") {
        when (it) {
            LoginScreenResult.ForgotPin -> LoginResult.ForgotPin
            LoginScreenResult.AlternativeLogin -> LoginResult.AlternativeLogin
            // Otp throws IllegalStateException while mapping, so this mapper only fits login
            // screens that cannot emit Otp.
            LoginScreenResult.Otp -> error("Otp not allowed.")
            is LoginScreenResult.FidoPin -> LoginResult.FidoPin(it.pin)
        }
    }

val WithAlternativeLoginSectionResultToPinBlockedResultMapper =
    RestorableMapper.register<WithAlternativeLoginSectionResult, PinBlockedResult>("WithAlternativeLoginSectionResultToPinBlockedResultMapper") {
        when (it) {
            WithAlternativeLoginSectionResult.AlternativeLogin -> PinBlockedResult.AlternativeLogin
            // In the PIN-blocked flow the same primary action means resetting the PIN instead.
            WithAlternativeLoginSectionResult.PrimaryAction -> PinBlockedResult.ResetPin
        }
    }

val EHealthIdErrorBottomSheetResultToUnitMapper =
    RestorableMapper.register<EHealthIdErrorBottomSheetResult, Unit>("EHealthIdErrorBottomSheetResultToUnitMapper") {
        when (it) {
            EHealthIdErrorBottomSheetResult.ConfirmError -> Unit
            // Only the secondary button calls triggerCloseAction; ConfirmError just completes with
            // Unit.
            EHealthIdErrorBottomSheetResult.SecondaryConfirmError -> triggerCloseAction()
        }
    }

/**
 * This reverses the login mapper's choices: Otp is accepted, while ForgotPin and AlternativeLogin
 * throw.
 */
val LoginScreenResultToAuthenticationResultUnitMapper =
    RestorableMapper.register<LoginScreenResult, AuthenticationResult>("LoginScreenResultToAuthenticationResultUnitMapper") {
        when (it) {
            LoginScreenResult.ForgotPin -> error("Currently, forgot pin is not supported yet.")
            LoginScreenResult.AlternativeLogin -> error("Alternative login not allowed.")
            LoginScreenResult.Otp -> AuthenticationResult.OTP
            is LoginScreenResult.FidoPin -> AuthenticationResult.FidoPin(it.pin)
        }
    }

/**
 * Calling this loads this file's class, which also initializes every mapper val declared above, so
 * each one is registered at that point.
 */
fun registerMappers() {
    // Accessing the mappers defined in other files triggers their registration.
    DialogCloseConfirmationResultMapper
    AskIndividualScopeConsentMapper
}

package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlin.Unit

/**
 * A UI displaying the Pin creation success message with a title and a short description.
 * For self registrations there is an additional step which is shown in the top title, and a
 * close action is provided.
 *@param args arguments for this Compose UI component. This is the [PinCreationSuccessNav] which in
 * turn wraps [AuthVariant.RegistrationVariant] as a navigation parcelable data type
 */
class PinCreationSuccessScreen(private val args: PinCreationSuccessNav) :
    HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        val registrationVariant = args.registrationVariant

        // Get params depending on the registration Type
        val params = when (registrationVariant) {
            is AuthVariant.RegistrationVariant.DeviceRegistration -> {
                // A non-null resetReason only swaps the title; the description text is the same in
                // both branches.
                if (registrationVariant.resetReason != null) {
                    PinCreationSuccessParams(
                        topTitleId = null,
                        titleId = R.string.s_idp_registration_redefine_new_ehealthid_pin_successful_title,
                        descriptionId = R.string.s_idp_device_reconnection_pin_created_successful_text,
                        closeAction = null
                    )
                } else {
                    PinCreationSuccessParams(
                        topTitleId = null,
                        titleId = R.string.s_idp_device_reconnection_pin_created_successful,
                        descriptionId = R.string.s_idp_device_reconnection_pin_created_successful_text,
                        closeAction = null
                    )
                }
            }
            else -> {
                // Every variant other than DeviceRegistration is shown as step one of two, with a
                // top title and a close action.
                PinCreationSuccessParams(
                    topTitleId = R.string.s_idp_registration_step_one_of_two,
                    titleId = R.string.s_idp_registration_step_one_of_two_done,
                    descriptionId = R.string.s_idp_registration_step_one_of_two_done_text,
                    closeAction = { triggerCloseAction() }
                )
            }
        }
        //Pass the parameters to the Compose UI component to display the right parameters
        PinCreationSuccessScreenComponent(
            subtitleId = params.topTitleId,
            titleId = params.titleId,
            descriptionId = params.descriptionId,
            closeAction = params.closeAction,
            onPrimaryAction = { setScreenResult(Unit) }
        )
    }
}

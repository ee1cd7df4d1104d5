/*
 * Builds the navigation entry for the PIN-locked screen by passing PIN-locked title, subtitle,
 * text and call-to-action string ids and a locked icon to the shared alternative-login section
 * builder. Whether an alternative-login button and its extra text appear is derived reactively
 * from the supplied boolean flow, and the derived value is wrapped as a restorable screen-flow
 * value. A Compose preview builds the entry with a mock restorable flow and renders its content.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_cta
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_error_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_pin_locked_login_with_alternative

/**
 * The four string ids follow isClosable positionally, so their order must match the parameter
 * order of EHealthIdWithAlternativeLoginSectionNav.
 */
fun EHealthIdLoginPinBlockedNav(isClosable: Boolean, canUseAlternativeLogin: Restorable<StateFlow<Boolean?>>) =
    EHealthIdWithAlternativeLoginSectionNav(
        isClosable = isClosable,
        EHealthIdStringId.s_idp_health_id_pin_locked_error_header_title,
        EHealthIdStringId.s_idp_health_id_pin_locked_error_subtitle,
        EHealthIdStringId.s_idp_health_id_pin_locked_error_text,
        EHealthIdStringId.s_idp_health_id_pin_locked_error_cta,
        iconId = R.drawable.ehealthid_ic_access_locked,
        alternativeLoginConfig = derived {
            // Only an exact true yields a config; false and null both yield null, so no
            // alternative login is offered. Because this runs inside derived, it is recomputed
            // whenever the flow's value changes.
            if (get(canUseAlternativeLogin.instance) == true) AlternativeLoginConfig(
                alternativeLoginButtonLabelId = EHealthIdStringId.s_idp_health_id_pin_locked_login_with_alternative,
                alternativeLoginTextId = EHealthIdStringId.s_idp_health_id_pin_locked_error_text_two,
            ) else null
        }.toScreenFlowRestorable()
    )

@Preview
@Composable
fun EHealthIdLoginPinBlockedScreen_Preview() {
    HuiPreviewTheme(false) {
        // The preview renders the closable variant with alternative login offered.
        EHealthIdLoginPinBlockedNav(true, MockRestorable(MutableStateFlow(true))).build().Content()
    }
}

/*
 * Builds the navigation entry for the expired-device screen by filling the generic section nav
 * with renew texts, a PIN icon and a renew button. The alternative-login config is derived
 * reactively from the caller's flag, so it is recomputed whenever that flag changes. The preview
 * renders the screen with the flag fixed at false.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.AlternativeLoginConfig
import com.ibm.health.ehealthid.ui.EHealthIdWithAlternativeLoginSectionNav
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_cta
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_error_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_health_id_renew_login_with_alternative

/**
 * Create DeviceExpirationScreen navigation instance
 *
 * @param isClosable If true, a close button will be displayed
 * @param canUseAlternativeLogin If true, an alternative login will be possible
 */
fun DeviceExpiredNav(
    isClosable: Boolean,
    canUseAlternativeLogin: Restorable<out StateFlow<Boolean?>>
): EHealthIdWithAlternativeLoginSectionNav {
    return EHealthIdWithAlternativeLoginSectionNav(
        isClosable = isClosable,
        titleId = EHealthIdStringId.s_idp_health_id_renew_error_title,
        infoTextId = EHealthIdStringId.s_idp_health_id_renew_error_text,
        buttonLabelId = EHealthIdStringId.s_idp_health_id_renew_cta,
        iconId = R.drawable.ehealthid_top_icon_enter_pin,
        alternativeLoginConfig = derived {
            // Calling get inside derived subscribes to the flag, and comparing with true means
            // both false and a not-yet-known null produce no config.
            if (get(canUseAlternativeLogin.instance) == true) {
                AlternativeLoginConfig(
                    alternativeLoginTextId = EHealthIdStringId.s_idp_health_id_renew_error_text_two,
                    alternativeLoginButtonLabelId = EHealthIdStringId.s_idp_health_id_renew_login_with_alternative,
                )
            } else {
                null
            }
        }.toScreenFlowRestorable()
    )
}

@Preview
@Composable
fun DeviceExpiredScreen_Preview() {
    HuiPreviewTheme(false) {
        // A fresh nav is built and its screen rendered directly; because the flag is false, no
        // alternative-login config is produced.
        DeviceExpiredNav(
            isClosable = true,
            canUseAlternativeLogin = MutableStateFlow(false).toScreenFlowRestorable(),
        ).build().Content()
    }
}

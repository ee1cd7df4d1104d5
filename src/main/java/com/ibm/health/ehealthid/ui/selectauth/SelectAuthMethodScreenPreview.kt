/*
 * Renders the picker in the design-time preview with one option built from
 * EHealthIdIdentificator.EGK. The nav object uses a MockRestorable option list and the default
 * empty selection. Its screen's Content is called directly inside the preview theme.
 */
package com.ibm.health.ehealthid.ui.selectauth

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.egkAuthOption
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import kotlinx.coroutines.flow.MutableStateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification_link
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

@Preview
@Composable
fun SelectAuthMethodScreen_Preview() {
    val egkOption = EHealthIdIdentificator.EGK.egkAuthOption()
    HuiPreviewTheme(false) {
        // The first five arguments are positional: title, description, button label, help link and
        // top title. The button label reuses the title string.
        SelectAuthMethodNav(
            EHealthIdStringId.s_idp_registration_identification,
            EHealthIdStringId.s_idp_registration_identification_text,
            EHealthIdStringId.s_idp_registration_identification,
            LinkStringId(EHealthIdStringId.s_idp_registration_identification_link, UiString.Raw("https://www.provider.example")),
            EHealthIdStringId.s_idp_registration_step_two_of_two,
            authOptions = MockRestorable(MutableStateFlow(listOf(egkOption))),
        ).build().Content()
    }
}

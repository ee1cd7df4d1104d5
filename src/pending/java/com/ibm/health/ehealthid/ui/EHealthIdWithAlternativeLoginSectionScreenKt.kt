package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview only. It backs the config with a fixed MutableStateFlow so the alternative-login section
 * renders without any live source.
 */
@Preview
@Composable
fun EHealthIdWithAlternativeLoginSectionNav_Preview() {
    HuiPreviewTheme(false) {
        EHealthIdWithAlternativeLoginSectionNav(
            titleId = UiString(""),
            infoTitleId = UiString(""),
            infoTextId = UiString(""),
            buttonLabelId = UiString(""),
            iconId = R.drawable.ehealthid_key,
            alternativeLoginConfig = registeredLink(name = "123") { MutableStateFlow(AlternativeLoginConfig(alternativeLoginTitleId = UiString(""), alternativeLoginTextId = UiString(""), alternativeLoginButtonId = UiString(), alternativeLoginButtonLabelId = UiString("")) ) }
        )
    }
}

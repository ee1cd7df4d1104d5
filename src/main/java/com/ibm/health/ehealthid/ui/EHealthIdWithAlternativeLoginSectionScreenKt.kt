/*
 * Declares an Android Studio preview of the alternative-login section nav inside the preview
 * theme.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

import kotlinx.coroutines.flow.MutableStateFlow

@Preview
@Composable
fun EHealthIdWithAlternativeLoginSectionNav_Preview() {
    HuiPreviewTheme(false) {
        // MockRestorable wraps a MutableStateFlow that already holds a config, so the
        // alternative-login fields are non-null when rendered; isClosable is false.
        EHealthIdWithAlternativeLoginSectionNav(
            isClosable = false,
            titleId = "".toUiString(),
            infoTitleId = "".toUiString(),
            infoTextId = "".toUiString(),
            buttonLabelId = "".toUiString(),
            iconId = de.evvetia.app.R.drawable.ehealthid_key,
            alternativeLoginConfig = MockRestorable(MutableStateFlow(AlternativeLoginConfig(alternativeLoginTitleId = "".toUiString(), alternativeLoginTextId = "".toUiString(), alternativeLoginButtonLabelId = "".toUiString())))
        )
    }
}

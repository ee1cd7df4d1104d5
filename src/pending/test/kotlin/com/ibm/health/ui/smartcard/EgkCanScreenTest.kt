package com.ibm.health.ui.smartcard

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Waits in src/pending/test until EgkCanScreen compiles in src/main (it waits on SingleInputScreen,
 * buildReactiveState and WithErrorReset).
 */
@RunWith(RobolectricTestRunner::class)
class EgkCanScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `an empty or short CAN is refused, six digits are taken`() {
        compose.setContent {
            HuiPreviewTheme {
                EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList()).build().Content()
            }
        }
        val ok = compose.onNodeWithText("card_egk_common_continue_cta")
        ok.assertIsNotEnabled()
        compose.onNodeWithTag("canInput").performTextReplacement("12345")
        ok.assertIsNotEnabled()
        compose.onNodeWithTag("canInput").performTextReplacement("123456")
        ok.assertIsEnabled()
    }
}

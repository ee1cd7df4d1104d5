package com.ibm.health.ui.smartcard

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import com.ibm.health.common.navigation.android.compose.CurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Waits in src/pending/test: EgkCanScreen is in src/main, but its Content needs a navigator host
 * (LocalNavigator); it is to be opened through ComposeNavWrapperActivity as that test does.
 */
@RunWith(RobolectricTestRunner::class)
class EgkCanScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `an empty or short CAN is refused, six digits are taken`() {
        val screen = EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList()).build()
        compose.setContent {
            HuiPreviewTheme {
                CompositionLocalProvider(LocalCurrentHuiScreenInfo provides CurrentHuiScreenInfo(screen, null)) {
                    screen.Content()
                }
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

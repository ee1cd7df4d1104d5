/*
 * Checks two theme behaviours inside HuiPreviewTheme: a headline and a primary button show their
 * string resources, and a quick second click isn't counted; and huiContentColorFor returns the
 * matching on-colour for a signal, a brand and a background colour and maps Color.Unspecified to
 * itself. The colours can only be read during composition, so they are stored in a list there and
 * compared after the composition has run.
 */
package com.ibm.health.ui.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.header.HuiSectionHeadline
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.huiContentColorFor
import com.ibm.health.ui.compose.utils.stringResource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_dialog_discard_cancel_data_title
import uistrings.com.ibm.health.ui.common.hui_ok_common

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiThemeTextTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun toolkitScreenShowsResolvedLabelsAndPrimaryButtonIgnoresARepeatedClick() {
        var clicks = 0
        compose.setContent {
            HuiPreviewTheme {
                Column {
                    HuiSectionHeadline(text = stringResource(HuiCommonUiString.hui_dialog_discard_cancel_data_title))
                    HuiButton.Primary(label = stringResource(HuiCommonUiString.hui_ok_common), onClick = { clicks++ })
                }
            }
        }
        compose.onNodeWithText("hui_dialog_discard_cancel_data_title").assertIsDisplayed()
        // Two clicks right after each other; only the first is expected to reach onClick.
        compose.onNodeWithText("hui_ok_common").performClick().performClick()
        compose.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun contentColorPairsSignalBrandAndBackgroundColours() {
        // Each pair holds the looked-up colour first and the expected one second; the list is
        // filled only once the composition runs.
        val pairs = mutableListOf<Pair<Color, Color>>()
        compose.setContent {
            HuiPreviewTheme {
                with(HuiTheme.colors) {
                    pairs += huiContentColorFor(signal.danger) to signal.onDanger
                    pairs += huiContentColorFor(brand.brandAccent70) to brand.onBrandAccent70
                    pairs += huiContentColorFor(background.backgroundSecondary) to background.onBackground
                    // Unspecified is expected to come back unchanged.
                    pairs += huiContentColorFor(Color.Unspecified) to Color.Unspecified
                }
            }
        }
        // Waits until the composition has run and filled the list before the pairs are compared.
        compose.waitForIdle()
        pairs.forEach { (actual, expected) -> assertEquals(expected, actual) }
    }
}

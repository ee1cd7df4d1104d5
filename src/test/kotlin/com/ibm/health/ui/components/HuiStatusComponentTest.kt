/*
 * Renders HuiStatusComponent with a primary label, a secondary label of only a space and two
 * counting callbacks, then checks that the primary and close buttons each call their action once
 * and that no secondary button is shown.
 */
package com.ibm.health.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_ok_common

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiStatusComponentTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun primaryAndCloseActionsRunAndABlankSecondaryLabelHidesItsButton() {
        var primary = 0
        var closed = 0
        compose.setContent {
            HuiPreviewTheme {
                HuiStatusComponent(
                    titleId = "status".toUiString(),
                    primaryButtonLabelId = HuiCommonUiString.hui_ok_common,
                    primaryAction = { primary++ },
                    secondaryButtonLabelId = " ".toUiString(),
                    closeAction = { closed++ },
                )
            }
        }
        // In this test setup the string id shows as its key name, so the button is found by that
        // text; scrolling first brings it into view before the click.
        compose.onNodeWithText("hui_ok_common").performScrollTo().performClick()
        // The unmerged tree is searched because a tag on a child merged into its parent's
        // semantics can't be found in the merged one.
        compose.onNodeWithTag("Close", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("SecondaryButton").assertDoesNotExist()
        // The counters are read on the idle UI thread, after the clicks' work has run.
        compose.runOnIdle {
            assertEquals(1, primary)
            assertEquals(1, closed)
        }
    }
}

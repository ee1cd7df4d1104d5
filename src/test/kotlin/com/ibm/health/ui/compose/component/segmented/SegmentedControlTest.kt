/*
 * Checks two controls inside HuiPreviewTheme: SegmentedControl marks the segment at selectedIndex
 * as selected and reports clicks through its callback, and HuiTrailingRadioButton renders the icon
 * passed as leading. The selected index is held by the caller in remembered state, so the
 * selection moves only because the callback writes it and the new index recomposes the control.
 */
package com.ibm.health.ui.compose.component.segmented

import androidx.activity.ComponentActivity
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SegmentedControlTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun clickingASegmentSelectsItThroughTheCaller() {
        compose.setContent {
            HuiPreviewTheme {
                // Index 0 starts selected, so "Logins" is the selected segment before any click.
                val selected = remember { mutableIntStateOf(0) }
                SegmentedControl(options = listOf("Logins", "Changes"), selectedIndex = selected.intValue) {
                    // The callback gets the clicked index, 1 for "Changes", and storing it
                    // recomposes the control with that index.
                    selected.intValue = it
                }
            }
        }
        compose.onNodeWithText("Logins").assertIsSelected()
        compose.onNodeWithText("Changes").performClick()
        compose.onNodeWithText("Changes").assertIsSelected()
        compose.onNodeWithText("Logins").assertIsNotSelected()
    }

    @Test
    fun aTrailingRadioButtonShowsItsLeadingIcon() {
        compose.setContent {
            HuiPreviewTheme {
                HuiTrailingRadioButton(title = "Card", checked = false, leading = { Icon(Icons.Filled.Info, "Leading Icon") }, onChecked = {})
            }
        }
        // The icon is found by the content description given to it in leading.
        compose.onNodeWithContentDescription("Leading Icon").assertExists()
    }
}

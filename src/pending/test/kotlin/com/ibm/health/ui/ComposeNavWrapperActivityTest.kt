package com.ibm.health.ui

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.ibm.health.common.navigation.android.compose.EmptyScreenNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.navigation.startScreenForResult
import com.ibm.health.ui.smartcard.EgkCanScreenNav
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Waits in src/pending/test: the CAN sheet is pushed (the navigator's state holds it) but the bottom-sheet
 * navigator does not show it yet under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeNavWrapperActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `a second screen opened from the first returns its result and pops back`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper()).toIntent(context)
        val activity = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, intent).setup().get()
        val first = activity.navigator.items.single()

        var result: String? = null
        val canNav = EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList())
        MainScope().launch { result = activity.navigator.startScreenForResult(canNav) }
        compose.waitForIdle()
        assertEquals(listOf(first, canNav), activity.navigator.items)

        // The OK button follows the view model's validity of the typed CAN.
        compose.onNodeWithTag("canInput").performTextReplacement("123456")
        compose.onNodeWithText("card_egk_common_continue_cta").assertIsEnabled().performClick()
        compose.waitForIdle()

        assertEquals("123456", result)
        assertEquals(listOf(first), activity.navigator.items)
    }
}

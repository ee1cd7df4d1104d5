package com.ibm.health.ui

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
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
 * Waits in src/pending/test until ComposeNavWrapperActivity and the CAN screen compile in src/main
 * (they wait on HuiComposeView, the toolkit dependencies and the shared error handler).
 */
@RunWith(RobolectricTestRunner::class)
class ComposeNavWrapperActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCanScreenEnablesOkForAValidCanAndReturnsItToTheFirstScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper()).toIntent(context)
        val activity = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, intent).setup().get()
        val first = activity.navigator.items.single()

        var result: String? = null
        val canNav = EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList())
        MainScope().launch { result = activity.navigator.startScreenForResult(canNav) }
        compose.waitForIdle()
        assertEquals(listOf(first, canNav), activity.navigator.items)

        // The OK button follows the view model's validity of the typed CAN (six digits).
        val ok = compose.onNodeWithText("card_egk_common_continue_cta")
        compose.onNodeWithTag("canInput").performTextReplacement("12345")
        ok.assertIsNotEnabled()
        compose.onNodeWithTag("canInput").performTextReplacement("123456")
        ok.assertIsEnabled().performClick()
        compose.waitForIdle()

        assertEquals("123456", result)
        assertEquals(listOf(first), activity.navigator.items)
    }
}

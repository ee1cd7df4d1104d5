package com.ibm.health.ui

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.ibm.health.common.navigation.android.ContextualNavigator
import com.ibm.health.common.navigation.android.compose.EmptyScreenNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.smartcard.EgkCanScreenNav
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeNavWrapperActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `a second screen shown from the first returns its result and pops back`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper()).toIntent(context)
        val activity = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, intent).setup().get()
        val first = activity.navigator.items.single()

        // As a screen flow asks for the CAN: the sheet is shown on the wrapper's navigator until its result.
        var result: String? = null
        val canNav = EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList())
        MainScope().launch { result = ContextualNavigator.with(activity.navigator) { canNav.show() } }
        compose.waitForIdle()
        assertEquals(listOf(first, canNav), activity.navigator.items)
        // The sheet host reads the stack through a 100 ms debounce on the compose clock, then animates in.
        compose.mainClock.advanceTimeBy(1_000)

        // OK follows the view model's validity of the typed CAN and hands on its value.
        compose.onNode(hasSetTextAction()).performTextReplacement("123456")
        compose.onNodeWithText("card_egk_common_continue_cta").assertIsEnabled().performClick()
        compose.waitForIdle()

        assertEquals("123456", result)
        assertEquals(listOf(first), activity.navigator.items)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
    }
}

/*
 * Opens EgkCanScreenNav on a ComposeNavWrapperActivity's navigator from a coroutine and checks
 * that the continue button stays disabled for an empty and for a five-digit CAN. A refused entry
 * leaves the coroutine's result null and the CAN screen as the navigator's last item, so the
 * screen is still open.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.ui.test.assertIsNotEnabled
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
import com.ibm.health.ui.ComposeNavWrapperActivity
import com.ibm.health.ui.DefaultComposeContentWrapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EgkCanScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `an empty or short CAN is refused`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ComposeNavWrapperActivity.Nav(EmptyScreenNav(), DefaultComposeContentWrapper()).toIntent(context)
        val activity = Robolectric.buildActivity(ComposeNavWrapperActivity::class.java, intent).setup().get()
        var result: String? = null
        val canNav = EgkCanScreenNav(state = MockRestorable(SmartCardState()), legalLinks = emptyList())
        // result is written only once show() returns; ContextualNavigator.with gives the call the
        // activity's navigator.
        MainScope().launch { result = ContextualNavigator.with(activity.navigator) { canNav.show() } }
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(1_000) // past the sheet host's debounce and the sheet's animation

        val ok = compose.onNodeWithText("card_egk_common_continue_cta")
        ok.assertIsNotEnabled()
        // Five digits replace the empty text; the button is expected to stay disabled and the
        // click to change nothing.
        compose.onNode(hasSetTextAction()).performTextReplacement("12345")
        ok.performClick()
        compose.waitForIdle()

        ok.assertIsNotEnabled()
        assertNull(result)
        assertEquals(canNav, activity.navigator.items.last())
    }
}

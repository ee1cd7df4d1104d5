/*
 * Checks that ExternalActionCoordinator hands a stored push intent to registered
 * ExternalActionReceiver plugins in registration order, stops at the first receiver that returns
 * Abort, and delivers it only once. Receivers record each call in seen, so one list shows which
 * receiver got which action and in what order.
 */
package com.ibm.health.external.actions

import android.content.Intent
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.plugin.DefaultPluginRegistry
import com.ibm.health.common.plugin.Plugin
import com.ibm.health.common.plugin.register
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExternalActionCoordinatorTest {

    /**
     * Receiver identifier and action, in the order of calls.
     */
    private val seen = mutableListOf<Pair<String, ExternalAction>>()

    private inner class Receiver(override val identifier: String, val result: Abortable) : Plugin, ExternalActionReceiver {
        // The call is recorded before the preset result is returned.
        override fun handle(action: ExternalAction): Abortable = result.also { seen += identifier to action }
    }

    @Test
    fun `a push reaches the receivers in turn until one aborts, and only once`() {
        val registry = DefaultPluginRegistry().apply { register(Receiver("a", Continue), Receiver("b", Abort), Receiver("c", Continue)) }
        val coordinator = ExternalActionCoordinator(registry)

        coordinator.handlePushIntent(Intent().putExtra("google.message_id", "m1").putExtra("screen", "consents").putExtra("count", 3))
        // Only the first intent, which carries a message id, reaches the receivers in the expected
        // list.
        coordinator.handlePushIntent(Intent().putExtra("screen", "other"))
        coordinator.handleExternalAction()
        // A second handle call adds nothing to seen.
        coordinator.handleExternalAction()

        // The expected action keeps only the string extras; the Int extra count is not in its map.
        val push = ExternalAction.Notification(mapOf("google.message_id" to "m1", "screen" to "consents"))
        // Receiver c never runs because b returns Abort.
        assertEquals(listOf("a" to push, "b" to push), seen)
    }
}

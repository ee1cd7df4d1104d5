package com.ibm.health.external.actions

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExternalActionIntentTest {

    @Test
    fun `only a push intent becomes a notification action, carrying its string extras`() {
        val push = Intent().putExtra("google.message_id", "m1").putExtra("screen", "consents").putExtra("count", 3)
        val other = Intent().putExtra("screen", "consents")

        assertEquals(ExternalAction.Notification(mapOf("google.message_id" to "m1", "screen" to "consents")), push.externalAction())
        assertNull(other.externalAction())
    }
}

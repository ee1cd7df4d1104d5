package de.evvetia.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun webView() {
        // Capacitor checks the WebView provider's version; Robolectric has none of its own
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"; versionName = "124.0.6367.82"
        })
    }

    @Test
    fun asksForItsPermissionsInOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = shadowOf(activity).lastRequestedPermission
        assertEquals(55, first.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), first.requestedPermissions)

        // a denied answer goes on to the next permission too
        answer(activity, first.requestedPermissions, PackageManager.PERMISSION_DENIED)
        val second = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), second.requestedPermissions)

        // the last answer ends the chain: nothing more is asked
        answer(activity, second.requestedPermissions, PackageManager.PERMISSION_GRANTED)
        assertEquals(second, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun goesOnAfterAnEmptyAnswer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = shadowOf(activity).lastRequestedPermission

        // a cancelled request is answered with empty arrays; the open prompt's answer still goes on
        answer(activity, emptyArray(), intArrayOf())
        answer(activity, first.requestedPermissions, PackageManager.PERMISSION_GRANTED)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    private fun answer(activity: Activity, names: Array<String>, result: Int) = answer(activity, names, intArrayOf(result))

    /** Hands the answer to the activity the way the system does, which also ends the open request. */
    private fun answer(activity: Activity, names: Array<String>, results: IntArray) {
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, 55, data)
    }
}

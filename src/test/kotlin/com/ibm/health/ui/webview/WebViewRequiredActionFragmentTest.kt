/*
 * Checks that WebViewRequiredActionFragment, added to a FragmentActivity, puts a loading dialog in
 * its child fragment manager when a page starts and removes it when the page finishes; the page
 * callbacks are called directly with a new WebView instead of loading the URL.
 */
package com.ibm.health.ui.webview

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewRequiredActionFragmentTest {
    @Test
    fun theLoadingDialogStandsOverThePageWhileItLoads() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewRequiredActionFragmentNav("https://localhost/action", emptyList()).build()
        // commitNow attaches the fragment at once, so its child fragment manager can be used right
        // away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment as WebViewRequiredActionFragment
        val webView = WebView(activity)

        fragment.onPageStarted(webView, "https://localhost/action", null)
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("EgaLoadingDialog"))

        fragment.onPageFinished(webView, "https://localhost/action")
        // The removal can still be a pending transaction, so it is run before the lookup.
        fragment.childFragmentManager.executePendingTransactions()
        assertNull(fragment.childFragmentManager.findFragmentByTag("EgaLoadingDialog"))
    }
}

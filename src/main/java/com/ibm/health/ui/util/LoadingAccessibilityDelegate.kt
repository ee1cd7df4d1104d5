/*
 * Announces a loading message to accessibility services while the watched view is visible, with a
 * short delay and a rate limit. The constructor registers a global layout listener. Each layout
 * pass with the view visible cancels any pending announcement and posts a new one 300 ms later,
 * and a pass with it hidden only cancels it. The handler and the last-announcement time live in
 * the companion object, so the 4000 ms minimum gap applies across all instances. Call
 * onDestroyView once the view is gone, to drop the pending runnable and the listener.
 */
package com.ibm.health.ui.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.ibm.ibmhealth_ui_common.R

/**
 * IMPORTANT: Make sure to call [onDestroyView] to avoid memoryleaks.
 */
class LoadingAccessibilityDelegate(val view: View) {

    var loadingAnnouncement: String = view.context.getString(R.string.hui_loading_action_a11y)
    /**
     * Layout passes can come in bursts, so removing before posting keeps at most one pending
     * announcement from this instance and restarts the 300 ms wait each time.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (view.visibility == View.VISIBLE) {
            handler.removeCallbacks(announcementRunnable)
            handler.postDelayed(announcementRunnable, INITIAL_ANNOUNCEMENT_DELAY)
        } else {
            handler.removeCallbacks(announcementRunnable)
        }
    }

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun onDestroyView() {
        handler.removeCallbacks(announcementRunnable)
        view.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private val announcementRunnable = object : Runnable {
        override fun run() {
            // For example, if the last announcement was at t=0 and this runs at t=2500, the gap is
            // 2500, which is not above 4000, so it reposts itself after 1500 ms.
            val timeSinceLastUpdate = System.currentTimeMillis() - lastA11yAnnouncement
            if (timeSinceLastUpdate > MIN_RE_ANNOUNCEMENT_DELAY) {
                lastA11yAnnouncement = System.currentTimeMillis()
                view.announceForAccessibility(loadingAnnouncement)
            } else {
                // Need to wait until MIN_RE_ANNOUNCEMENT_DELAY has passed
                handler.postDelayed(this, MIN_RE_ANNOUNCEMENT_DELAY - timeSinceLastUpdate)
            }
        }
    }

    companion object {
        val handler = Handler(Looper.getMainLooper())
        var lastA11yAnnouncement: Long = 0
        const val INITIAL_ANNOUNCEMENT_DELAY: Long = 300
        const val MIN_RE_ANNOUNCEMENT_DELAY: Long = 4000
    }
}

/*
 * Wraps each activity's window callback at creation, so every touch and key event notifies a
 * listener before going on to the original callback. The class must be registered as
 * ActivityLifecycleCallbacks on the Application, and only activities created after registration
 * are wrapped.
 */
package com.ibm.health.common.android.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.view.WindowCallbackWrapper

fun interface OnUserInteractionListener {
    fun onUserInteraction()
}

/** Reports every touch and key event of every activity to [listener]. */
class DefaultActivityOnUserInteractionListener(
    private val listener: OnUserInteractionListener,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // An activity without a window is skipped.
        val window = activity.window ?: return
        // The wrapper delegates to the previous callback, so the activity still receives every
        // event.
        window.callback = object : WindowCallbackWrapper(window.callback) {
            override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
                listener.onUserInteraction()
                return super.dispatchTouchEvent(event)
            }

            override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
                listener.onUserInteraction()
                return super.dispatchKeyEvent(event)
            }
        }
    }

    /**
     * The remaining lifecycle callbacks need no work.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

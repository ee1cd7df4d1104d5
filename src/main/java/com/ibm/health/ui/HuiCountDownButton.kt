/*
 * Shows an mm:ss countdown on a button styled as a primary button and calls a callback when it
 * ends. setTimer starts an Android CountDownTimer whose ticks update minutes, seconds and the
 * button text; onFinish resets the state, announces completion and runs the callback. Detaching
 * cancels the timer but keeps the deadline and callback, so reattaching restarts from the time
 * left. While the timer runs, accessibility info reports the remaining time, and the parent's
 * delegate filters the button's text-change events.
 */
package com.ibm.health.ui

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A countdown button for managing a countdown timer.
 *
 * While the countdown timer runs, the remaining time is exposed in the button's accessibility info.
 * Text change announcements sent through this view's parent are only let through every
 * [COUNTDOWN_ANNOUNCEMENT_INTERVAL] seconds.
 *
 * The finish callback passed to [setTimer] is invoked once the countdown finishes.
 */
class HuiCountDownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    ContextThemeWrapper(context, R.style.EgaHuiButton_Primary), attrs, defStyleAttr
) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Deadline on the elapsedRealtime clock, so the time left after a detach can be recomputed
     * from it.
     */
    private var finishDeadline = 0L
    /**
     * Kept across a detach and cleared only by reset; a non-null value with no timer means a
     * countdown must be restarted on attach.
     */
    private var pendingFinishCallback: (() -> Unit)? = null
    var minutes = 0L
        private set
    var seconds = 0L.toLong()
        private set
    /**
     * Derived from the last tick's values, so it turns false as soon as reset runs.
     */
    val isTimerRunning: Boolean
        get() = minutes > 0 || seconds > 0

    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo {
        val accessibilityNodeInfo = super.createAccessibilityNodeInfo()
        if (isTimerRunning) {
            accessibilityNodeInfo.text =
                context.getString(
                    com.ibm.ibmhealth_ui_common.R.string.hui_inactive_time_left_a11y, minutes.toString(), seconds.toString()
                )
            // Rounds a partial minute up for the spoken text: 2 min 30 s announces 3 minutes,
            // while 2 min 0 s announces 2.
            val announceMinutes = if (seconds > 0) minutes + 1 else minutes
            val minutesString = resources.getQuantityString(
                com.ibm.ibmhealth_ui_common.R.plurals.hui_minutes_until_activation_a11y, announceMinutes.toInt(), announceMinutes.toString()
            )
            val hint = context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_inactive_with_timer_hint_a11y)
            accessibilityNodeInfo.contentDescription =
                "$minutesString, $hint"
        }
        return accessibilityNodeInfo
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Filter the text change announcements of this button through the parent's accessibility delegate.
        parent.takeIf { it is View }?.let {
            ViewCompat.setAccessibilityDelegate(
                it as View,
                object : AccessibilityDelegateCompat() {
                    override fun onRequestSendAccessibilityEvent(
                        host: ViewGroup, child: View, event: AccessibilityEvent
                    ): Boolean {
                        // Drops a text-change event from this button while the timer runs unless
                        // the seconds are a multiple of the interval, so at 40 s the event passes
                        // and at 43 s it is swallowed; every other event gets the default
                        // handling.
                        return (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
                                (event.contentChangeTypes and AccessibilityEvent.CONTENT_CHANGE_TYPE_TEXT) > 0 &&
                                child == this@HuiCountDownButton && isTimerRunning
                                && seconds % COUNTDOWN_ANNOUNCEMENT_INTERVAL > 0).not()
                                && super.onRequestSendAccessibilityEvent(host, child, event)
                    }
                })
        }
        val callback = pendingFinishCallback
        if (countDownTimer == null && callback != null) {
            // Restarts with the time left; if the deadline has already passed, the duration is
            // zero or negative and CountDownTimer finishes at once, running onFinish and the
            // callback.
            setTimer(finishDeadline - SystemClock.elapsedRealtime(), callback)
        }
    }

    override fun onDetachedFromWindow() {
        // Only the timer is stopped; the deadline, callback and displayed values stay for
        // onAttachedToWindow.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    fun setTimer(duration: Long, finishCallback: () -> Unit) {
        // Cancelling first keeps a single running timer and drops any earlier callback.
        cancelTimer()
        finishDeadline = SystemClock.elapsedRealtime() + duration
        pendingFinishCallback = finishCallback
        countDownTimer = object : CountDownTimer(
            duration, COUNTDOWN_TIMER_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time: 125,400 ms gives 2 minutes and 125 - 120 = 5 seconds,
                // shown as "02:05".
                minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
                val formattedText = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    minutes,
                    seconds
                )
                text = formattedText
            }

            override fun onFinish() {
                // reset runs before the callback, so the timer is cleared and isTimerRunning is
                // false while finishCallback runs.
                reset()
                announceForAccessibility(context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_activation_timeframe_done_a11y))
                finishCallback()
            }
        }.also { it.start() }
    }

    /**
     * Stops the timer without calling onFinish, so the finish callback is dropped and minutes and
     * seconds return to zero.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        reset()
    }

    /**
     * Resets the counter and timer value.
     */
    private fun reset() {
        countDownTimer = null
        pendingFinishCallback = null
        minutes = 0
        seconds = 0
    }

    companion object {
        // Announcement interval in seconds for countdown timer updates.
        private const val COUNTDOWN_ANNOUNCEMENT_INTERVAL = 10

        // Timer tick interval in milliseconds.
        private const val COUNTDOWN_TIMER_INTERVAL: Long = 500
    }
}

package com.ibm.health.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.ibm.health.common.android.utils.androidDeps
import com.ibm.health.ui.HuiListElementBullet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** What a screen reader announces for one item: its text, role, click action and state. */
data class AccessibilityInfo(
    val contentDescription: CharSequence?,
    val role: String?,
    val actionLabel: String?,
    val stateDescription: String?,
)

/** Time the accessibility service needs to settle after a layout change before focus moves. */
private const val ACCESSIBILITY_FOCUS_DELAY_MS = 500L

/**
 * Moves the accessibility focus to this view: after a short delay in [scope], or on the next
 * frame when there is no scope.
 */
fun View.requestAccessibilityFocus(scope: CoroutineScope?) {
    val focus = {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
    if (scope != null) {
        scope.launch {
            delay(ACCESSIBILITY_FOCUS_DELAY_MS)
            focus()
        }
    } else {
        post { focus() }
    }
}

/** Screen readers announce this view as a heading, see [setAccessibilityHeading]. */
fun View.setHeadingAccessibility() = setAccessibilityHeading()

/** Screen readers no longer announce this view as a heading. */
fun View.clearAccessibilityHeading() = ViewCompat.setAccessibilityHeading(this, false)

/** Screen readers announce [label] as the click action of this view ("double tap to <label>"). */
fun View.setActionLabel(label: String?) {
    ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null)
}

/** Drops a click action label set with [setActionLabel]. */
fun View.removeActionLabel() {
    ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null, null)
}

/** Screen readers announce the selected state of this view ([View.isSelected]). */
fun View.setStateDescription() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isCheckable = true
            info.isChecked = host.isSelected
        }
    })
}

/** Each [HuiListElementBullet] below this group is announced as item i of n of a bulleted list. */
fun ViewGroup.setupHuiBulletDescriptions(isClickable: Boolean) {
    val bullets = children.filterIsInstance<HuiListElementBullet>().toList()
    bullets.forEachIndexed { index, bullet ->
        bullet.setAccessibilityDescription(index + 1, bullets.size)
        bullet.isClickable = isClickable
    }
}

/** Lets keyboard focus reach a scroll view only while it has something to scroll. */
fun NestedScrollView.enableFocusOnVerticalScrollability() {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        view.isFocusable = view.canScrollVertically(1) || view.canScrollVertically(-1)
    }
}

/** The text can only be set from code, never typed. */
fun EditText.disableTyping() {
    setRawInputType(InputType.TYPE_NULL)
    keyListener = null
    isCursorVisible = false
}

/**
 * Arrow keys move the keyboard focus on from this view: right/down calls [continueFocusForward],
 * left/up calls [continueFocusBackward].
 */
fun View.configureArrowButtonFocusReceivers(continueFocusForward: () -> Unit, continueFocusBackward: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN -> continueFocusForward().let { true }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP -> continueFocusBackward().let { true }
            else -> false
        }
    }
}

/** A click listener that ignores clicks within [SAFE_CLICK_INTERVAL_MS] of the last handled one. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onSafeClick(it)
        }
    }
}

private const val SAFE_CLICK_INTERVAL_MS = 1000L

/** Colours the layers of [view] matched by [keyPath] with [colorResource]. */
@JvmName("setAnimationViewColor")
fun setViewColor(view: LottieAnimationView, context: Context, keyPath: KeyPath, @ColorRes colorResource: Int) {
    val color = ContextCompat.getColor(context, colorResource)
    view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
        android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP)
    }
}

/** See [setViewColor]. */
fun LottieAnimationView.setViewColor(context: Context, keyPath: KeyPath, @ColorRes colorResource: Int) =
    setViewColor(this, context, keyPath, colorResource)

/** The string resource [this] resolved through the app's resource provider. */
fun @receiver:StringRes Int.getString(vararg values: Any): String =
    androidDeps.resourceProvider.getString(this, *values)

/** The string resource [stringRes] resolved with this view's context. */
fun View.getString(@StringRes stringRes: Int, vararg values: Any?): String = context.getString(stringRes, *values)

/** An intent that opens an SMS to this number. */
fun String.createSmsIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$this"))

/** An intent that opens a mail to this address. */
fun String.createEmailIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$this"))

/** An intent that opens the dialer with this number. */
fun String.createDialIntent(): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$this"))

/** An intent that opens [url] in a browser. */
fun createWebsiteIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

/**
 * Tab, right and down move the keyboard focus on with [onNext]; shift+tab, left and up move it
 * back with [onPrev].
 */
fun View.configureArrowButtonAndTabFocusReceivers(onNext: () -> Unit, onPrev: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
        when {
            keyCode == KeyEvent.KEYCODE_TAB && event.isShiftPressed -> onPrev().let { true }
            keyCode == KeyEvent.KEYCODE_TAB -> onNext().let { true }
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> onNext().let { true }
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_UP -> onPrev().let { true }
            else -> false
        }
    }
}

/**
 * Lets screen readers reach this view and its children ([isEnabled]) or hides the whole subtree
 * from them, e.g. for fragments covered by another one.
 */
fun View.setAccessibilityFocusEnabled(isEnabled: Boolean) {
    importantForAccessibility = if (isEnabled) {
        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}

/*
 * Small extensions for keyboard control, orientation, theme colours, locale-aware number
 * formatting, app settings, lifecycle waiting and lenient date and time parsing. The keyboard
 * helpers go through InputMethodManager and do nothing if that service is unavailable. The parsing
 * helpers turn a DateTimeParseException into null.
 */
package com.ibm.health.common.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.utils.UiStringResolver
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.first

fun Context.hideKeyboard(windowToken: IBinder) {
    // Flags 0 hides the keyboard regardless of how it was shown.
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.hideKeyboard() {
    context.hideKeyboard(windowToken)
}

/**
 * Prefers the fragment's root view and falls back to the activity's focused view; if neither
 * exists, nothing happens.
 */
fun Fragment.hideKeyboard() {
    (view ?: activity?.currentFocus)?.let { it.context.hideKeyboard(it.windowToken) }
}

fun Context.showKeyboard(view: View) {
    // Focus comes first so the input method has a target view.
    view.requestFocus()
    getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * False while the decor view has no root insets, e.g. before it is attached.
 */
fun Activity.isKeyboardOpen(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

val Context.isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Context.isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/** The number in the digits and grouping of the default locale. */
fun localizedFormat(value: Int): String = NumberFormat.getInstance().format(value)

/**
 * The JvmName is needed because this extension and the top-level localizedFormat would otherwise
 * compile to the same static method taking an int.
 */
@JvmName("localizedFormatExt")
fun Int.localizedFormat(): String = localizedFormat(this)

@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // When the attribute points to a colour resource, that resource is resolved for this context;
    // otherwise data holds the colour value itself.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

fun colorStateListOf(context: Context, @ColorRes color: Int): ColorStateList? = ContextCompat.getColorStateList(context, color)

fun Context.getUiStringResolver(): UiStringResolver = UiStringResolver(this)

/** Opens the system settings page of this app. */
fun Context.openAppSettings() {
    // A context that is not an Activity has no task, so the intent needs FLAG_ACTIVITY_NEW_TASK.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .apply { if (this@openAppSettings !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) },
    )
}

suspend fun LifecycleOwner.waitForStarted() {
    // Returns at once if the lifecycle is already STARTED or RESUMED; otherwise suspends until it
    // gets there.
    lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.STARTED) }
}

fun String.toLocalDateOrNull(formatter: DateTimeFormatter): LocalDate? =
    try {
        // Only parse errors become null; other exceptions still propagate.
        LocalDate.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }

fun String.toLocalTimeOrNull(formatter: DateTimeFormatter): LocalTime? =
    try {
        LocalTime.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }

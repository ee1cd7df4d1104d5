package com.ibm.health.ui.util

import android.content.Context
import android.text.Spanned
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.ibm.health.common.utils.requireNotNullOrBlank
import com.ibm.health.ui.config.huiDeps

/**
 * Convenience method for accessing this String from Android resources.
 *
 * It handles format parameters, see [android.content.res.Resources.getString] for details.
 *
 * [boldLinks] is passed on to the HTML conversion of the resolved string and defaults to true.
 */
fun getSpanned(@StringRes stringRes: Int, vararg values: Any, boldLinks: Boolean = true): Spanned {
    // The resource is resolved and formatted with values before the String overload sees it, and
    // the same values are handed to that overload again.
    return getSpanned(
        getString(stringRes, *values),
        *values,
        boldLinks = boldLinks
    )
}

fun Context.requireString(resId: Int): String {
    // Unlike getStringOrNull, a blank resource is passed to requireNotNullOrBlank instead of
    // becoming null.
    return getString(resId).requireNotNullOrBlank()
}

/**
 * Resolves a String resource ID into the actual string.
 *
 * If [values] are applied, they are used as format arguments of the string.
 */
@Deprecated("Use stringResource() or other means to resolve strings in the UI code!")
fun getString(@StringRes stringRes: Int, vararg values: Any): String {
    // Resolves through the provider configured in huiDeps, so no Context is needed at the call
    // site.
    return huiDeps.resourceProvider.getString(stringRes, *values)
}

fun Context.getStringOrNull(stringRes: Int): String? {
    // Whitespace-only text counts as absent and yields null.
    return getString(stringRes).takeIf { !it.isBlank() }
}

fun getStringArray(@ArrayRes arrayRes: Int): Array<String> {
    return huiDeps.resourceProvider.getStringArray(arrayRes)
}

fun getColor(@ColorRes colorRes: Int): Int {
    return huiDeps.resourceProvider.getColor(colorRes)
}

fun getInteger(@IntegerRes intRes: Int): Int {
    return huiDeps.resourceProvider.getInteger(intRes)
}

fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String {
    return huiDeps.resourceProvider.getQuantityString(resId, quantity)
}

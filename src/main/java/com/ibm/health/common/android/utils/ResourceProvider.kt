/*
 * Resource lookups behind a context supplier, so the provider never keeps a fixed context. Each
 * method calls the supplier once per lookup.
 */
package com.ibm.health.common.android.utils

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Reads resources through the context that [context] returns at the time of each call. */
class ResourceProvider(private val context: () -> Context) {
    /**
     * Without arguments the plain overload is used, so no format string is applied to the text.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) context().getString(resId) else context().getString(resId, *formatArgs)

    fun getStringArray(@ArrayRes resId: Int): Array<String> = context().resources.getStringArray(resId)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context(), resId)

    fun getInteger(@IntegerRes resId: Int): Int = context().resources.getInteger(resId)

    /** The count is also passed as the first format argument. */
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String =
        context().resources.getQuantityString(resId, quantity, *arrayOf<Any>(quantity, *formatArgs))

    /**
     * Rounded to whole pixels for the current display density.
     */
    fun getDimensionPixelSize(@DimenRes resId: Int): Int = context().resources.getDimensionPixelSize(resId)
}

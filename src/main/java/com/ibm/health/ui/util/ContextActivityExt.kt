package com.ibm.health.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity this context is or wraps, or null when there is none. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

package com.ibm.health.common.navigation.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/** The key under which navs are passed to activities and fragments. */
internal const val ARGS_KEY: String = "com.ibm.health.common.navigation.android.args"

/** Passes [args] to this fragment (see [getArgs]). */
fun <F : Fragment> F.withArgs(args: Parcelable): F = apply {
    arguments = (arguments ?: Bundle()).apply { putParcelable(ARGS_KEY, args) }
}

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Fragment.getOptionalArgs(): T? =
    arguments?.let { BundleCompat.getParcelable(it, ARGS_KEY, Parcelable::class.java) } as T?

/** The nav this fragment was built from; throws if it has none. */
fun <T : Parcelable> Fragment.getArgs(): T = checkNotNull(getOptionalArgs<T>()) { "$this has no navigation arguments" }

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent?.getOptionalArgs(): T? =
    this?.let { IntentCompat.getParcelableExtra(it, ARGS_KEY, Parcelable::class.java) } as T?

/** The nav this intent carries; throws if it has none. */
fun <T : Parcelable> Intent?.getArgs(): T = checkNotNull(getOptionalArgs<T>()) { "$this has no navigation arguments" }

/** The nav this activity was started with; throws if it has none. */
fun <T : Parcelable> Activity.getArgs(): T = intent.getArgs()

internal const val SCREEN_INFO_KEY: String = "com.ibm.health.common.navigation.android.screenInfo"

/** Passes the [UiScreenInfo] the fragment is shown with (see [getScreenInfo]). */
fun <F : Fragment> F.withScreenInfo(screenInfo: UiScreenInfo): F = apply {
    arguments = (arguments ?: Bundle()).apply { putParcelable(SCREEN_INFO_KEY, screenInfo) }
}

/** The [UiScreenInfo] the fragment was pushed with, if any. */
fun Fragment.getScreenInfo(): UiScreenInfo? =
    arguments?.let { BundleCompat.getParcelable(it, SCREEN_INFO_KEY, UiScreenInfo::class.java) }

/** Whether back navigation is allowed from this fragment (allowed unless its screen info says otherwise). */
fun Fragment.getAllowBack(): Boolean = getScreenInfo()?.screenInfo?.allowBack ?: true

package com.ibm.health.common.navigation.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.compose.HuiScreen
import kotlin.reflect.KClass

/** Where a [Navigator] can navigate to: a compose screen or a fragment. Parcelable, so stacks can be saved. */
sealed interface Destination : Parcelable

/** A destination shown as a compose screen. */
interface ComposeDestination : Destination {
    fun build(): HuiScreen
}

/** A destination shown as a fragment. */
interface FragmentDestination : Destination {
    fun build(): Fragment

    /** Whether the fragment's view may be kept and shown again instead of being recreated. */
    val allowViewReuse: Boolean
        get() = false
}

/** A compose destination shown as a bottom sheet. */
interface ComposeBottomSheetNav : ComposeDestination

/** Something started as an activity. */
interface IntentDestination : Parcelable {
    fun toIntent(context: Context): Intent
}

/** Starts [activityClass], which reads this nav back with [getArgs]. */
abstract class IntentNav(val activityClass: KClass<out Activity>) : IntentDestination {
    override fun toIntent(context: Context): Intent = Intent(context, activityClass.java).putExtra(ARGS_KEY, this)

    override fun describeContents(): Int = 0
}

/** A fragment of class [fragmentClass] that reads this nav back with [getArgs]. */
abstract class FragmentNav(val fragmentClass: KClass<out Fragment>) : FragmentDestination {
    override fun build(): Fragment = fragmentClass.java.getDeclaredConstructor().newInstance().withArgs(this)
}

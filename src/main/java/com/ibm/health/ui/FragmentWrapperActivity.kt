/*
 * Hosts one fragment destination inside a generic activity: the caller builds a Nav holding the
 * destination, and onCreate reads it back through getArgs and pushes it onto the navigator once.
 * Nav parcels only fragmentNav, and Creator reads that single value back, so writeToParcel and
 * createFromParcel must stay in step.
 */
package com.ibm.health.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.navigation.android.getArgs

/**
 * This can be used as a wrapper to display a fragment in an activity,
 * without having to create an activity for each fragment.
 */
class FragmentWrapperActivity : CommonBaseActivity() {
    /**
     * Resolved lazily on first use; the cast throws if the arguments are not a Nav, and a null
     * fragmentNav means nothing is pushed.
     */
    private val nav: FragmentDestination? by lazy { ((this.getArgs()) as Nav).fragmentNav }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(com.ibm.ibmhealth_ui_common.R.color.ega_hui_backgroundSecondary)

        // Skipped when state is restored or the navigator already has entries, so the fragment is
        // not pushed a second time.
        if (savedInstanceState == null && navigator.isEmpty()) {
            nav?.let {
                navigator.push(it)
            }
        }
    }

    data class Nav(
        val fragmentNav: FragmentDestination?
    ) : IntentNav(FragmentWrapperActivity::class) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(fragmentNav, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Nav> = Creator()
        }

        class Creator : Parcelable.Creator<Nav> {
            /**
             * Reads back the one parcelable written by writeToParcel, resolving its class through
             * Nav's class loader.
             */
            override fun createFromParcel(parcel: Parcel) = Nav(
                parcel.readParcelable(Nav::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<Nav?> = arrayOfNulls(size)
        }
    }
}

/** The top-level name of [FragmentWrapperActivity.Nav]. */
typealias FragmentWrapperActivityNav = FragmentWrapperActivity.Nav

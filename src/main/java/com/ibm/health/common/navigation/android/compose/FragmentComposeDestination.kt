package com.ibm.health.common.navigation.android.compose

import com.ibm.health.common.navigation.android.FragmentDestination
import kotlinx.parcelize.Parcelize

/**
 * A Wrapper to launch Fragment Destination in Compose
 * @param fragmentDestination Fragment destination to wrap
 */
@Parcelize
data class FragmentComposeDestination(
    val fragmentDestination: FragmentDestination
) : ComposeNav() {

    /**
     * Every call returns a new screen wrapping this destination. The fragment itself is only
     * created when that screen's Content runs.
     */
    override fun build(): HuiScreen {
        return FragmentComposeScreen(this)
    }

    override fun describeContents(): Int {
        return 0
    }
}

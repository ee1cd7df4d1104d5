package com.ibm.health.common.navigation.android.fragment

import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.FragmentNav
import kotlinx.parcelize.Parcelize

/**
 * A screen containing framework integrated compose view.
 */
@Parcelize
data class ComposeOverlayFragmentNav(
    val composeNav: ComposeDestination
) : FragmentNav(ComposeOverlayScreenFragment::class)

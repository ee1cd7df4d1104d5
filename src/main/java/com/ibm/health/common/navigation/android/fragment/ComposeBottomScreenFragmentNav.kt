package com.ibm.health.common.navigation.android.fragment

import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.FragmentNav
import kotlinx.parcelize.Parcelize

/**
 * A bottom sheet screen containing framework integrated compose view.
 */
@Parcelize
data class ComposeBottomScreenFragmentNav(
    val composeNav: ComposeDestination
) : FragmentNav(ComposeBottomSheetFragment::class)

package com.ibm.health.ui

import com.ibm.health.common.navigation.android.FragmentNav
import kotlinx.parcelize.Parcelize

/**
 * Navigation arguments for [NavigationContainerFragment].
 *
 * @param initialFragment First [Fragment] on the stack.
 */
@Parcelize class NavigationContainerFragmentNav(
    val initialFragment: FragmentNav? = null,
) : FragmentNav(NavigationContainerFragment::class)

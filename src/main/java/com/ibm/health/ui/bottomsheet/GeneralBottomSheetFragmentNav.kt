/*
 * Navigation arguments that carry the sheet's content destination and an optional initial bottom
 * bar state.
 */
package com.ibm.health.ui.bottomsheet

import com.ibm.health.common.navigation.android.FragmentNav
import kotlinx.parcelize.Parcelize

@Parcelize
class GeneralBottomSheetFragmentNav(
    val fragmentNav: FragmentNav,
    val initialBottomBarState: BottomSheet.BottomBarState? = null
): FragmentNav(GeneralBottomSheetFragment::class)

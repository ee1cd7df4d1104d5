/*
 * A bottom sheet whose initial content comes from its navigation arguments. After the view is
 * built, it applies the optional initial bottom bar state and keeps the default when none was
 * passed.
 */
package com.ibm.health.ui.bottomsheet

import android.os.Bundle
import android.view.View
import com.ibm.health.common.navigation.android.FragmentNav
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.getOptionalArgs

class GeneralBottomSheetFragment: BaseBottomSheetFragment() {
    override val initialContentNav: FragmentNav
        get() = getArgs<GeneralBottomSheetFragmentNav>().fragmentNav

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getOptionalArgs<GeneralBottomSheetFragmentNav>()?.initialBottomBarState?.let {
            bottomBarState = it
        }
    }
}

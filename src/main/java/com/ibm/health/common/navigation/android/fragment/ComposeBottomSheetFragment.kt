/*
 * Shows a compose destination inside a bottom sheet fragment. The fragment's navigation args name
 * the destination, and screen builds it once. onCreateView hands that screen to ComposeView, which
 * wraps it in HuiBottomSheetContainer and allows or blocks back according to allowBack.
 */
package com.ibm.health.common.navigation.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.SheetPaneNavigation
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.navigation.android.getAllowBack
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.getScreenInfo

/**
 * A bottom sheet containing framework integrated compose view.
 */
internal class ComposeBottomSheetFragment : Fragment(), SheetPaneNavigation {
    /**
     * Read lazily on first use, so the fragment's arguments must already be set when screen or
     * onCreateView touches it.
     */
    val args: ComposeBottomScreenFragmentNav by lazy { getArgs() }
    /**
     * Read once per instance, so a later change in the arguments isn't seen.
     */
    val allowBack: Boolean by lazy { getAllowBack() }

    /** Built once per fragment instance and kept across view recreations. */
    internal val screen: HuiScreen by lazy { args.composeNav.build() }

    /**
     * Each view creation makes a new ComposeView around the same screen object, and that view
     * disposes its composition when its view tree lifecycle is destroyed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(this, getScreenInfo(), screen, allowBack = allowBack) { content ->
        HuiBottomSheetContainer(content = content)
    }
}

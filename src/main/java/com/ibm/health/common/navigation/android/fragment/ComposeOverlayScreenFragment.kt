/*
 * Fragment that builds a HuiScreen from its ComposeOverlayFragmentNav argument and returns it
 * inside a ComposeView with the screen info and back permission. As an OverlayNavigation it
 * reports no modal overlay fragment. Each property is lazy, so it is computed at most once per
 * fragment instance.
 */
package com.ibm.health.common.navigation.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ibm.health.common.navigation.android.OverlayNavigation
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.navigation.android.getAllowBack
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.getScreenInfo

/**
 * A screen containing framework integrated compose view.
 */
internal class ComposeOverlayScreenFragment : Fragment(), OverlayNavigation {
    val args: ComposeOverlayFragmentNav by lazy { getArgs() }
    val allowBack: Boolean by lazy { getAllowBack() }
    private val screenInfo: UiScreenInfo? by lazy { getScreenInfo() }
    /**
     * Built on first access and kept by this fragment instance, so a recreated view reuses the
     * same screen.
     */
    internal val screen: HuiScreen by lazy { args.composeNav.build() }

    override fun getModalOverlayFragment(): Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(this, screenInfo, screen, allowBack = allowBack)
}

/*
 * Fragment that builds a HuiScreen from its ComposeScreenFragmentNav argument and returns it
 * inside a ComposeView with the screen info and back permission. Each property is lazy, so it is
 * computed at most once per fragment instance.
 */
package com.ibm.health.common.navigation.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.navigation.android.getAllowBack
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.getScreenInfo

/**
 * A screen containing framework integrated compose view.
 */
internal class ComposeScreenFragment : Fragment() {
    val args: ComposeScreenFragmentNav by lazy { getArgs() }
    val allowBack: Boolean by lazy { getAllowBack() }
    /**
     * Holds the nullable UiScreenInfo from getScreenInfo, which is passed to ComposeView as its
     * screen info.
     */
    private val screenResultEntryId: UiScreenInfo? by lazy { getScreenInfo() }
    internal val screen: HuiScreen by lazy { args.composeNav.build() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(this, screenResultEntryId, screen, allowBack = allowBack)
}

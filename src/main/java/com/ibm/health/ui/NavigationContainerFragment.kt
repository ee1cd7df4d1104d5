package com.ibm.health.ui

import android.os.Bundle
import android.view.View
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.getOptionalArgs
import com.ibm.health.ui.databinding.EgaFragmentContainerLayoutBinding
import com.ibm.health.ui.navigation.ScreenFlowNavigator
import com.ibm.health.ui.navigation.attachScreenFlowNavigator
import com.ibm.health.ui.navigation.ScreenFlowNavigatorOwner

/**
 * This [Fragment] is only here to display an inner [Navigator] and manage its Back stack.
 * The first [Fragment] of the flow can be passed via [NavigationContainerFragmentNav].
 */
class NavigationContainerFragment : CommonBaseFragment(), ScreenFlowNavigatorOwner {

    /**
     * Arguments are read once on first access and may be absent.
     */
    private val args: NavigationContainerFragmentNav? by lazy { getOptionalArgs() }

    val binding by viewBinding(EgaFragmentContainerLayoutBinding::inflate)

    override val screenFlowNavigator: ScreenFlowNavigator by attachScreenFlowNavigator()

    /**
     * Fragments of this flow are placed into the container view from the binding.
     */
    override val navigator by Navigator(this) { binding.fragmentContainer.id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushed only when the navigator is empty, so a restored back stack is not given a second
        // initial fragment.
        args?.initialFragment
            ?.takeIf { navigator.isEmpty() }
            ?.let { navigator.push(it) }
    }
}

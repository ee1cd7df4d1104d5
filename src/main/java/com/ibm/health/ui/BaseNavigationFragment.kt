/*
 * Hosts a navigation stack in a fragment and picks one of two navigators at construction, based on
 * the huiDeps flag. With the Compose navigator, the fragment's view is a Compose view that renders
 * the stack. Otherwise the view comes from CommonBaseFragment, which falls back to the inflated
 * binding's root, and pushed fragments go into that binding's container. Once the view exists, a
 * subclass's initialDestination is pushed only if the stack is still empty.
 */
package com.ibm.health.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorOwner
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.HuiNavigationStack
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.databinding.EgaNavigationFragmentLayoutBinding

/**
 * Simple base class for a fragment which hosts a navigation stack.
 */
abstract class BaseNavigationFragment : CommonBaseFragment(), NavigatorOwner {

    private val binding: EgaNavigationFragmentLayoutBinding by viewBinding(EgaNavigationFragmentLayoutBinding::inflate)

    /**
     * The container id is passed as a lambda rather than a value because the binding only exists
     * after the view has been inflated.
     */
    private val navigatorDelegate = if (huiDeps.useComposeNavigator) ComposeNavigator(this) else Navigator(this) { binding.navigationFragmentContainer.id }

    override val navigator: Navigator by navigatorDelegate

    abstract fun initialDestination(): Destination

    override fun onOverlayHasBeenAdded(fragment: Fragment) {
        super<NavigatorOwner>.onOverlayHasBeenAdded(fragment)
    }

    override fun onOverlayHasBeenClosed(fragment: Fragment) {
        super<NavigatorOwner>.onOverlayHasBeenClosed(fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return when (val nav = navigator) {
            is ComposeNavigator -> {
                HuiComposeView {
                    HuiNavigationStack(navigator = nav)
                }
            }
            else -> super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushing only onto an empty stack means a recreated view does not get a second initial
        // screen on top of entries the navigator already holds.
        if (navigator.isEmpty()) {
            navigator.push(initialDestination())
        }
    }
}

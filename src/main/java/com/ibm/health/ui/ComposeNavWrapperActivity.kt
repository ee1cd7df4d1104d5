/*
 * Shows one destination inside a Compose navigation stack, wrapped by a content wrapper. The Nav
 * launch arguments carry both the destination and the wrapper. In onCreate, the navigator is
 * seeded with the destination when it is empty, and the content becomes a Compose view that
 * renders the stack inside the wrapper.
 */
package com.ibm.health.ui

import android.os.Bundle
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.navigation.android.compose.ComposeNavigator
import com.ibm.health.common.navigation.android.compose.FragmentComposeDestination
import com.ibm.health.common.navigation.android.compose.HuiNavigationStack
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.navigation.ScreenFlowNavigator
import com.ibm.health.ui.navigation.ScreenFlowNavigatorOwner
import com.ibm.health.ui.navigation.attachScreenFlowNavigator
import kotlinx.parcelize.Parcelize

class ComposeNavWrapperActivity : CommonBaseActivity(), ScreenFlowNavigatorOwner {

    @Parcelize
    data class Nav(
        val destination: Destination,
        val contentWrapper: ComposeContentWrapper,
    ) : IntentNav(ComposeNavWrapperActivity::class)

    private val navigatorDelegate = ComposeNavigator(this)
    override val navigator: ComposeNavigator by navigatorDelegate

    override val screenFlowNavigator: ScreenFlowNavigator by attachScreenFlowNavigator()

    private val args by lazy {
        getArgs<Nav>()
    }

    /**
     * Fragment destinations are wrapped in FragmentComposeDestination so that the Compose stack
     * can show either kind of destination.
     */
    private val nav:ComposeDestination by lazy {
        when (val dest = args.destination) {
            is ComposeDestination -> dest
            is FragmentDestination -> FragmentComposeDestination(dest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding only an empty navigator means a recreated activity keeps the entries the
        // navigator already holds instead of resetting to the start.
        if (navigator.items.isEmpty()) {
            navigator.replace(nav)
        }

        setContentView(
            HuiComposeView {
                with(args) {
                    contentWrapper.WrapContent {
                        HuiNavigationStack(navigator = navigator)
                    }
                }
            })
    }
}

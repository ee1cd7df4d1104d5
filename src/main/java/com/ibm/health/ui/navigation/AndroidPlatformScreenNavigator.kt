/*
 * Adapts the platform-neutral screen navigator onto the Android Navigator. Push wraps the
 * ScreenInfo with the Destination carried by the nav, while pop and popUntil forward to the
 * Navigator and leave hasResult unused. A handler set with setOnDestroyScreenHandler runs when the
 * given scope completes.
 */
package com.ibm.health.ui.navigation

import com.ensody.reactivestate.invokeOnCompletion
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.PlatformScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenInfo
import kotlinx.coroutines.CoroutineScope

internal class AndroidPlatformScreenNavigator(
    internal val navigator: Navigator,
    internal val uiScreenInfo: UiScreenInfo,
    private val scope: CoroutineScope,
) : PlatformScreenNavigator {
    private var onDestroy: (() -> Unit)? = null

    /**
     * Captured once at construction, so screenStack reports the destinations present then and not
     * later pushes or pops.
     */
    private val uiScreenStack = navigator.destinations.value.map { it.first }

    override val screenStack: List<ScreenInfo>
        get() = uiScreenStack.map { it.screenInfo }

    init {
        // onDestroy is read only at completion, so only the most recently set handler runs, and
        // nothing runs if none was set.
        scope.invokeOnCompletion { onDestroy?.invoke() }
    }

    override fun push(nav: NullableResultNav<*>, screenInfo: ScreenInfo) {
        navigator.push(UiScreenInfo(screenInfo, nav.getDestination()))
    }

    override fun pop(hasResult: Boolean) {
        navigator.pop()
    }

    override fun popUntil(id: String, inclusive: Boolean, hasResult: Boolean) {
        navigator.popUntilId(id, inclusive)
    }

    override fun setOnDestroyScreenHandler(block: () -> Unit) {
        onDestroy = block
    }

    private fun NullableResultNav<*>.getDestination(): Destination {
        // Only navs implementing DestinationHolder, such as AndroidResultNav, carry a Destination;
        // any other nav fails with IllegalArgumentException.
        require(this is DestinationHolder) { "You can only pass a normal and mapped ResultNav, but not FlowResultNav or other non-Destination types" }
        return nav
    }
}

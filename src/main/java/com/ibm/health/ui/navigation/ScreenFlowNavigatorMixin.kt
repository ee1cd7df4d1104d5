package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.BackNavigationException

/**
 * Mixin that adds screen starting APIs based on [navigator].
 */
@Deprecated("Use the KMP ResultNav based API instead")
public interface ScreenFlowNavigatorMixin {
    /**
     * Every default method passes this navigator to the top-level function of the same name, so
     * implementers only supply it. The block overload wraps block in a lambda so it is called with
     * the BackNav receiver that the top-level function provides.
     */
    public val navigator: Navigator

    /**
     * Shows the screen of [nav] and runs the given [block] with its result.
     */
    @Deprecated("Use the KMP ResultNav based API instead")
    public suspend fun <T, R, Nav> startScreenForResult(
        nav: Nav,
        block: suspend BackNav.(result: T) -> R,
    ): R where Nav : NavWithResult<T>, Nav : Destination =
        navigator.startScreenForResult(nav) { _, result ->
            // Back navigation returns to the screen of nav (and pops it too when inclusive).
            val backNav = object : BackNav {
                override suspend fun invoke(inclusive: Boolean): Nothing {
                    navigator.popUntil(nav, inclusive)
                    throw BackNavigationException()
                }
            }
            backNav.block(result)
        }

    /**
     * Shows the screen of [nav] to determine the result, or null if there's none.
     *
     * @see startScreenForResult
     */
    @Deprecated("Use the KMP ResultNav based API instead")
    public suspend fun <T, Nav> startScreenForResultOrNull(nav: Nav): T?
        where Nav : NavWithResult<T>, Nav : Destination =
        navigator.startScreenForResultOrNull(nav)

    /**
     * Shows the screen of [nav] to determine the result.
     *
     * @see startScreenForResult
     */
    @Deprecated("Use the KMP ResultNav based API instead")
    public suspend fun <T, Nav> startScreenForResult(nav: Nav): T where Nav : NavWithResult<T>, Nav : Destination =
        navigator.startScreenForResult(nav)

    /**
     * Runs the given [block] while the screen of [nav] is shown.
     */
    @Deprecated("Use the KMP ResultNav based API instead")
    public suspend fun <T> withScreen(nav: Destination, block: suspend () -> T): T =
        navigator.withScreen(nav, block)
}

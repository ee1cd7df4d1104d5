/*
 * Pushes screens tagged with this launcher's id, so their result returns to the matching handler.
 * dispose only runs the supplied callback.
 */
package com.ibm.health.common.ui.navigation

public class DefaultScreenLauncher<T>(
    private val platformScreenNavigator: PlatformScreenNavigator,
    private val id: String,
    private val onDispose: () -> Unit,
) : ScreenLauncher<T> {
    override fun invoke(
        nav: NullableResultNav<T>,
        allowBack: Boolean
    ) {
        platformScreenNavigator.push(nav, ScreenPushType.Navigator(id), allowBack, null, null)
    }

    override fun dispose() { onDispose() }
}

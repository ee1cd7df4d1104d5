package com.ibm.health.common.navigation.android.compose

import androidx.compose.runtime.Composable
import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.navigation.android.compose.launcher as screenLauncher
import com.ibm.health.common.navigation.android.compose.navigator.compositionUniqueId
import com.ibm.health.common.ui.navigation.ScreenLauncher
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.ui.util.delegateErrorToActivity

/**
 * Implementers must supply only Content. The launchers and error handling have defaults.
 */
interface HuiScreen : BaseEvents {

    @Composable
    fun Content()

    ///////////////////////////////////////////////////////////////////////////
    // UiScreenLauncher
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Create a screen launcher within compose, keyed by the composition's unique id
     * @param block callback receiving the screen result
     */
    @Composable
    fun <T : Any> ScreenNavigator<*>.launcher(
        block: (T) -> Unit
    ): ScreenLauncher<T> {
        // This calls the top-level launcher through its import alias. An unqualified launcher call
        // here would resolve to this member and recurse.
        return screenLauncher(compositionUniqueId(), block)
    }

    /**
     * Create a screen launcher within compose
     * @param id launcher id, the composition's unique id is used when null
     * @param block callback receiving the screen result
     */
    @Composable
    fun <T : Any> ScreenNavigator<*>.launcher(
        id: String?,
        block: (T) -> Unit
    ): ScreenLauncher<T> {
        // A null id falls back to the composition's unique id, the same as the overload without an
        // id.
        return screenLauncher(id ?: compositionUniqueId(), block)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Error Callback
    ///////////////////////////////////////////////////////////////////////////

    override fun onError(error: Throwable) {
        // Errors go to the hosting activity instead of being handled by each screen.
        delegateErrorToActivity(error)
    }
}

/*
 * ScreenLauncher stub whose invoke and dispose both do nothing, showing no screen.
 */
package com.ibm.health.common.ui.navigation

class MockScreenLauncher<T> : ScreenLauncher<T> {
    override fun invoke(nav: NullableResultNav<T>, allowBack: Boolean) {
        // Do Nothing
    }

    override fun dispose() {
        // Do Nothing
    }
}

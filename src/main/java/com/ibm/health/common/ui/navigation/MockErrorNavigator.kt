/*
 * ErrorNavigator stub that ignores the error and returns an empty FlowResultNav.
 */
package com.ibm.health.common.ui.navigation

class MockErrorNavigator : ErrorNavigator {
    override fun errorDialog(error: Throwable): ResultNav<Unit> {
        return FlowResultNav("errorDialog") { }
    }
}

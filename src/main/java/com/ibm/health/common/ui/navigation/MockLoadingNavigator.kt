/*
 * LoadingNavigator stub that ignores the loading text and returns an empty FlowResultNav.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.utils.UiString

class MockLoadingNavigator : LoadingNavigator {
    override fun loading(loadingText: UiString?): ResultNav<Unit> {
        return FlowResultNav("loading") { }
    }
}

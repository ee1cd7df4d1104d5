/*
 * Function object that returns the value cast to DefaultScreenFlowNavigator, or null whenever the
 * cast fails.
 */
package com.ibm.health.ui.navigation

private object ToDefaultScreenFlowNavigatorAlt :
    Function1<Any?, DefaultScreenFlowNavigator?> {
    override operator fun invoke(value: Any?): DefaultScreenFlowNavigator? =
        value as? DefaultScreenFlowNavigator
}

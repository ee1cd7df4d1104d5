/*
 * Function object that narrows any value to DefaultScreenFlowNavigator, returning null for null or
 * other types.
 */
package com.ibm.health.ui.navigation

private object ToDefaultScreenFlowNavigator :
    Function1<Any?, DefaultScreenFlowNavigator?> {
    override operator fun invoke(value: Any?): DefaultScreenFlowNavigator? =
        value as? DefaultScreenFlowNavigator
}

/*
 * Function object that narrows any value to a ScreenNavigatorViewModel, typed as ReactiveState,
 * returning null when the cast fails.
 */
package com.ibm.health.ui.navigation

import com.ensody.reactivestate.ReactiveState

private object ScreenNavigatorViewModelCast :
    Function1<Any?, ReactiveState<*>?> {
    override operator fun invoke(value: Any?): ReactiveState<*>? =
        value as? ScreenNavigatorViewModel<*>
}

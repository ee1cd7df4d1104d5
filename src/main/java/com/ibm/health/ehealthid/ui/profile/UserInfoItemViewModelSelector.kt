/*
 * Picks a UserInfoItemViewModel out of a screen state, returning null for a null value or any
 * other type.
 */
package com.ibm.health.ehealthid.ui.profile

import com.ensody.reactivestate.ReactiveState

internal object UserInfoItemViewModelSelector : (Any?) -> ReactiveState<*>? {
    override fun invoke(screenState: Any?): ReactiveState<*>? {
        return screenState as? EHealthIdProfileItems.UserInfoItemViewModel
    }
}

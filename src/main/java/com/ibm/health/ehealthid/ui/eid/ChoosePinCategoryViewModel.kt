/*
 * Holds the user's PIN category choice in a nullable state flow. Validity is derived from whether
 * a choice exists, and the choice is exposed as the owner's result through runIfIsValid.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.interop.runIfIsValid
import com.ibm.health.common.interop.ValidResultOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChoosePinCategoryViewModel(
    scope: CoroutineScope,
) : BaseReactiveState<ErrorEvents>(scope), ValidResultOwner<PinCategory> {

    /**
     * Starts as null, so isValid starts false until the UI sets a category.
     */
    val selectedPinCategory = MutableStateFlow<PinCategory?>(null)

    override val isValid: StateFlow<Boolean> = derived { get(selectedPinCategory) != null }

    override val result: PinCategory
        get() = runIfIsValid {
            // checkNotNull throws IllegalStateException if no category has been selected.
            checkNotNull(selectedPinCategory.value)
        }
}

/*
 * Tracks the picker's selection state: isValid is true exactly while the shared selection flow
 * holds an option, and result reads that option through runIfIsValid.
 */
package com.ibm.health.ehealthid.ui.selectauth

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.interop.runIfIsValid
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectAuthOptionViewModel<T: Serializable>(
    scope: CoroutineScope,
    val selectedAuthOption: MutableStateFlow<out AuthOption<out T>?>
) : BaseReactiveState<ErrorEvents>(scope),
    ValidResultOwner<AuthOption<out T>> {
    override val isValid: StateFlow<Boolean> = derived {
        get(selectedAuthOption) != null
    }

    /**
     * The flow is declared with out-projected types so that callers can pass narrower flows. This
     * cast restores AuthOption<T> and is unchecked because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override val result: AuthOption<T> get() = runIfIsValid {
        checkNotNull(selectedAuthOption.value) as AuthOption<T>
    }
}

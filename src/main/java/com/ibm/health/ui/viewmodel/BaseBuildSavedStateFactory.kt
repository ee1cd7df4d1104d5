/*
 * Builds a WrapperViewModel whose SavedStateHandleStore wraps a SavedStateHandle created from the
 * view-model creation extras.
 */
package com.ibm.health.ui.viewmodel

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel

internal object BaseBuildSavedStateFactory : (CreationExtras) -> WrapperViewModel {
    override fun invoke(extras: CreationExtras): WrapperViewModel {
        // createSavedStateHandle throws if the extras lack the saved-state registry owner or
        // view-model store owner.
        return WrapperViewModel(
            SavedStateHandleStore(
                extras.createSavedStateHandle()
            )
        )
    }
}

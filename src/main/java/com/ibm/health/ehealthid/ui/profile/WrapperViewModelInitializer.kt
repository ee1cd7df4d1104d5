/*
 * Creates the WrapperViewModel for a ViewModel factory and backs its state store with a
 * SavedStateHandle built from the creation extras, so stored state can survive process recreation.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel

internal object WrapperViewModelInitializer : (CreationExtras) -> WrapperViewModel {
    override fun invoke(initializer: CreationExtras): WrapperViewModel {
        return WrapperViewModel(
            SavedStateHandleStore(initializer.createSavedStateHandle()),
        )
    }
}

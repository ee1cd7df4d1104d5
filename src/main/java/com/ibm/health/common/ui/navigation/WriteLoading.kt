/*
 * Exposes a writable Int state flow, which ViewModelContext implements as its loading value.
 */
package com.ibm.health.common.ui.navigation

import kotlinx.coroutines.flow.MutableStateFlow

public interface WriteLoading {
    public val writeLoading: MutableStateFlow<Int>
}

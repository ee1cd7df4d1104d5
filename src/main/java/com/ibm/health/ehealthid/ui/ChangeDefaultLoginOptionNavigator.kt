/*
 * Declares navigation for picking a login option from an observed list, with the current selection
 * held in a mutable state flow.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ChangeDefaultLoginOptionNavigator {
    suspend fun changeDefaultLoginOption(
        methods: StateFlow<List<ChoosableLoginOption>>,
        selectedLoginOptionState: MutableStateFlow<ChoosableLoginOption>,
    ): ResultNav<ChoosableLoginOption>
}

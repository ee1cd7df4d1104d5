package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * An interface that offers a way to navigate to the [AvailableIdentsScreen] screen.
 */
public interface AvailableIdentsNavigator {
    /**
     * Pushes the [AvailableIdentsScreen] to the back stack.
     * If the screen is dismissed by the back button, a [BackNavigationException] will be thrown.
     *
     * @param availableIdents The [IdentType]s that can be selected from.
     * @param selectedIdent A preselected idents, can be `null`.
     *
     * @return the result NavigationAction wrapped in a [ResultNav].
     **/
    public fun availableIdents(
        availableIdents: StateFlow<List<IdentType>>,
        selectedIdent: MutableStateFlow<IdentType?>,
    ): ResultNav<IdentType?>
}

package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.ibm.health.common.navigation.android.getStateFlowStoreFromContext
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.findScreenFlowNavigatorFromCurrentActivity
import com.ibm.health.ui.viewmodel.defaultCoroutineLauncher
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_preference

/**
 * Renders the Login preference view that is part of the common profile content.
 */
internal object LoginPreferenceItemContent {

    /**
     * Invocation of this function will cause this view to be rendered on the current screen. Any
     * interaction with this view will invoke actions defined within this function.
     */
    @Composable
    operator fun invoke(it: ComposableItemParams) {
        // Launcher used to run the click action's coroutine
        val launcher = defaultCoroutineLauncher

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // UI tests can find this row by its test tag, so a test that looks it up by this
            // string must change with it. Tapping the row runs onClick, which starts
            // the block below on the launcher.
            HuiNavigationRow(
                title = stringResource(EHealthIdStringId.s_idp_settings_login_preference),
                testTag = "DefaultLoginOptionItem",
                onClick = {
                // The store and navigator are looked up inside the launched block, so each click
                // uses the ones in place when it runs rather than those present at composition.
                launcher.launch(withLoading = null) {
                    eHealthIdUiDeps.changeDefaultLoginOptionFlow(
                        stateFlowStore = getStateFlowStoreFromContext(),
                        navigator = findScreenFlowNavigatorFromCurrentActivity().navigator
                    ).changeDefaultLoginOption()
                }
            })

            // The divider separates this item from whatever follows it in the profile content.
            HuiDivider()
        }
    }
}

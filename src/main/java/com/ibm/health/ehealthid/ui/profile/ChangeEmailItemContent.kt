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
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_change_email

/**
 * Renders the "Change email" view that is part of the common profile content.
 */
internal object ChangeEmailItemContent {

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
            // The test tag lets UI tests locate this row, so a test that finds it by this string
            // must change with it. Tapping the row runs onClick, which starts the flow
            // below.
            HuiNavigationRow(
                title = stringResource(EHealthIdStringId.s_idp_settings_login_change_email),
                testTag = "ChangeEmailItem",
                onClick = {
                // The store and navigator are resolved on each click inside the launched
                // coroutine, not once at composition, so they reflect the current activity at that
                // moment.
                launcher.launch(withLoading = null) {
                    eHealthIdUiDeps.changeEmailFlow(
                        stateFlowStore = getStateFlowStoreFromContext(),
                        navigator = findScreenFlowNavigatorFromCurrentActivity().navigator
                    ).changeEmail()
                }
            })

            // The divider keeps this item visually apart from the next entry in the profile
            // content.
            HuiDivider()
        }
    }
}

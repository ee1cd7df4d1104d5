/*
 * Renders the delete-eHealthID action for the profile list: a full-width block on the secondary
 * background holding a centred secondary button whose content uses the danger signal colour. A
 * click launches a coroutine through defaultCoroutineLauncher. That coroutine looks up the current
 * activity's screen flow navigator, passes it to the deletion flow from eHealthIdUiDeps and calls
 * deleteEHealthId on the result.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.huiNonPrimaryButtonColors
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.findScreenFlowNavigatorFromCurrentActivity
import com.ibm.health.ui.viewmodel.defaultCoroutineLauncher

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_delete_health_id_cta

/**
 * The launcher is read during composition and captured by the button's click lambda.
 */
@Suppress("ktlint")
internal val deleteHealthIdItem: @Composable (ComposableItemParams) -> Unit = {
    // Secondary button that starts the eHealthID deletion flow
    val launcher = defaultCoroutineLauncher
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HuiTheme.colors.background.backgroundSecondary)
    ) {
        // align works here because the button sits in the Column's scope; the bottom padding of
        // HuiTheme.dimens.triple keeps it off the block's lower edge.
        HuiButton.Secondary(
            label = stringResource(EHealthIdStringId.s_idp_settings_delete_health_id_cta),
            modifier = Modifier
                .huiTestTag("DeleteHealthIdButton")
                .align(Alignment.CenterHorizontally)
                .padding(bottom = HuiTheme.dimens.triple),
            colors = huiNonPrimaryButtonColors(
                contentColor = HuiTheme.colors.signal.danger
            ),
            onClick = {
                launcher.launch {
                    // The navigator is looked up inside the launched block, so it comes from
                    // whichever activity is current when the click runs, not when the item was
                    // composed.
                    eHealthIdUiDeps
                        .deleteEHealthIdFlow(findScreenFlowNavigatorFromCurrentActivity().navigator)
                        .deleteEHealthId()
                }
            }
        )
    }
}

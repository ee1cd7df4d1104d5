/*
 * Previews that render HuiStatusComponent inside HuiPreviewTheme with sample resources and no-op
 * secondary and close actions. Both preview functions pass identical arguments. Texts go in as
 * UiString resource wrappers, the support link as raw string ids inside HuiSupportLinkData, and
 * the header icon as a drawable id. No primary action is passed.
 */
package com.ibm.health.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

// Left out of the build: these previews name resources (peripheral_connection_*, png_device) that
// com.ibm.health.ui.R does not declare, and UiString.Resource, which nothing declares.

/**
 * Preview with header icon, close button, support link and both info sections, so the default top
 * padding is zero.
 */
@Preview
@Composable
fun StatusScreenComponent_Preview() {
    // HuiPreviewTheme is called here without the boolean that the previews in the other files
    // pass.
    HuiPreviewTheme {
        // The secondary section gets only a title and an action, while the primary section gets a
        // title, a text and a button label.
        HuiStatusComponent(
            titleId = UiString.Resource(R.string.peripheral_connection_title_get_started),
            messageId = UiString.Resource(R.string.peripheral_connection_description),
            primaryTitleId = UiString.Resource(R.string.peripheral_connection_subtitle_get_started),
            primaryTextId = UiString.Resource(R.string.peripheral_connection_text_get_started),
            primaryButtonLabelId = UiString.Resource(R.string.shared_action_cancel),
            supportLinkData = HuiSupportLinkData(
                supportUrlId = R.string.peripheral_connection_connection_help_url,
                supportLinkTextId = R.string.peripheral_connection_connection_help_link_text
            ),
            secondaryTitleId = UiString.Resource(R.string.peripheral_connection_subtitle_search),
            secondaryAction = {},
            closeAction = {},
            headerIconId = R.drawable.png_device
        )
    }
}

/**
 * Passes exactly the same arguments as StatusScreenComponent_Preview, header icon and close action
 * included, so a change meant for both previews must be made twice.
 */
@Preview
@Composable
fun StatusScreenComponentHeader_Preview() {
    HuiPreviewTheme {
        HuiStatusComponent(
            titleId = UiString.Resource(R.string.peripheral_connection_title_get_started),
            messageId = UiString.Resource(R.string.peripheral_connection_description),
            primaryTitleId = UiString.Resource(R.string.peripheral_connection_subtitle_get_started),
            primaryTextId = UiString.Resource(R.string.peripheral_connection_text_get_started),
            primaryButtonLabelId = UiString.Resource(R.string.shared_action_cancel),
            supportLinkData = HuiSupportLinkData(
                supportUrlId = R.string.peripheral_connection_connection_help_url,
                supportLinkTextId = R.string.peripheral_connection_connection_help_link_text
            ),
            secondaryTitleId = UiString.Resource(R.string.peripheral_connection_subtitle_search),
            secondaryAction = {},
            closeAction = {},
            headerIconId = R.drawable.png_device
        )
    }
}

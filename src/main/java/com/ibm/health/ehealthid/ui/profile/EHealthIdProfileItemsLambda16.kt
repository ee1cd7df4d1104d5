/*
 * Draws the same external-link drawable as privacyLinkIcon, as a RowScope composable for a row's
 * trailing content slot.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ehealthid.ui.R

/**
 * With no contentDescription, accessibility services skip the image as decorative.
 */
@Suppress("ktlint")
internal val externalLinkIcon: @Composable RowScope.() -> Unit = {
    // RowScope.() -> Unit, Composable
    Image(
        painter = painterResource(id = R.drawable.ehealthid_ic_external_link),
        contentDescription = null
    )
}

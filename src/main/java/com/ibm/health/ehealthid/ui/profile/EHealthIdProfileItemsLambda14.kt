/*
 * Supplies the trailing icon slot for the data privacy row: the external-link image, drawn inside
 * that row's RowScope.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ehealthid.ui.R

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
@Suppress("ktlint")
internal val privacyLinkIcon: @Composable RowScope.() -> Unit = {
    // RowScope.() -> Unit, Composable
    Image(
        painter = painterResource(id = R.drawable.ehealthid_ic_external_link),
        contentDescription = null
    )
}

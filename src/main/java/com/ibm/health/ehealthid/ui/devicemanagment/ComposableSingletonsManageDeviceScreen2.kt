/*
 * Draws the edit drawable as an icon in the brand accent 70 tint, with no content description, so
 * screen readers pass over it.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.theme.HuiTheme

 @Composable
internal fun ComposableSingletonsManageDeviceScreen2() {
    // The accent tint differs from the settings icon, which uses onBrandBase60.
    Icon(
        painter = painterResource(id = R.drawable.ehealthid_ic_edit),
        contentDescription = null,
        tint = HuiTheme.colors.brand.brandAccent70
    )
}

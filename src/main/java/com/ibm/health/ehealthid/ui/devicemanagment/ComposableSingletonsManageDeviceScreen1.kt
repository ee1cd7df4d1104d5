/*
 * Draws the settings drawable as an icon in the brand onBrandBase60 tint, with a null content
 * description so accessibility services treat it as decorative.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.theme.HuiTheme

 @Composable
internal fun ComposableSingletonsManageDeviceScreen1() {
    // The tint is read from HuiTheme, so the colour follows whichever theme wraps this call.
    Icon(
        painter = painterResource(id = R.drawable.ehealthid_ic_settings),
        contentDescription = null,
        tint = HuiTheme.colors.brand.onBrandBase60
    )
}

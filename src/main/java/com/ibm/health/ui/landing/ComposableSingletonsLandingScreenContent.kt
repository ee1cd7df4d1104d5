/*
 * Holds a shared composable lambda that draws a video play icon, sized by the theme's eightfold
 * dimension and given a localized accessibility description.
 */
package com.ibm.health.ui.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth.ui.compose.R as uiComposeR
import com.ibm.ibmhealth_ui_common.R as commonR

/**
 * The contentDescription comes from a string resource, so screen readers announce the icon in the
 * device language.
 */
internal val contentLambda1: (@Composable () -> Unit) = {
    Image(
        painter = painterResource(id = uiComposeR.drawable.hui_ic_video_play),
        contentDescription = stringResource(
            id = commonR.string.hui_video_element_a11y
        ),
        modifier = Modifier.size(HuiTheme.dimens.eightfold)
    )
}

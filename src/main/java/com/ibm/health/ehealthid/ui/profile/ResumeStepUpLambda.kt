/*
 * Renders ResumeStepUpView as a list item. It uses the theme's secondary background, default
 * horizontal padding and the theme's triple spacing as top padding.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.stepup.ResumeStepUpView
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItemParams

/**
 * The background is applied before the paddings, so the colour also fills the padded area.
 */
internal val ResumeStepUpLambda: @Composable (ComposableItemParams) -> Unit = {
    ResumeStepUpView(
        modifier = Modifier
            .background(HuiTheme.colors.background.backgroundSecondary)
            .defaultHorizontalPadding()
            .padding(
                top = HuiTheme.dimens.triple,
            ),
    )
}

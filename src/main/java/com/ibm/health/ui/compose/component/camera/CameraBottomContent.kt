/*
 * Stacks an optional spinner and an optional full-width secondary button in a centred column below
 * the camera image. With neither, only the column's vertical padding remains.
 */
package com.ibm.health.ui.compose.component.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The area below the camera image: a progress spinner while [showLoader], and a button labelled
 * [buttonLabel] that runs [onButtonClick] when a label is given.
 */
@Composable
fun CameraBottomContent(
    showLoader: Boolean,
    buttonLabel: String? = null,
    onButtonClick: () -> Unit = {},
) {
    // spacedBy puts the double gap only between children, so a lone spinner or a lone button gets
    // no extra space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultHorizontalPadding()
            .padding(vertical = HuiTheme.dimens.double),
        verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.double),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showLoader) {
            CircularProgressIndicator(color = HuiTheme.colors.brand.brandAccent70)
        }
        // Without a label no button is shown, and onButtonClick is never called.
        buttonLabel?.let {
            HuiButton.Secondary(label = it, modifier = Modifier.fillMaxWidth(), onClick = onButtonClick)
        }
    }
}

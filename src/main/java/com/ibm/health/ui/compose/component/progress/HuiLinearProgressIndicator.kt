package com.ibm.health.ui.compose.component.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * An indeterminate progress bar across the full width, in the brand accent colour.
 */
@Composable
fun HuiLinearProgressIndicator(modifier: Modifier = Modifier) {
    LinearProgressIndicator(
        modifier = modifier.fillMaxWidth(),
        color = HuiTheme.colors.brand.brandAccent70,
        backgroundColor = HuiTheme.colors.brand.brandAccent20,
    )
}

package com.ibm.health.ui.compose.component.button

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ibm.ibmhealth_ui_common.R

/**
 * Filter icon without content description.
 */
internal val ComposableSingletonsHuiFilterButtonKt1: @Composable () -> Unit = {
  Icon(painter = painterResource(id = R.drawable.hui_ic_filter), contentDescription = null)
}

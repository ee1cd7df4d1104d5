package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.button.localAllowBack
import com.ibm.health.ui.compose.utils.With

/**
 * Same content as renewAccessSuccessLambda1, but rendered with localAllowBack set to false.
 */
internal val renewAccessSuccessLambda2: @Composable () -> Unit = {
    With(localAllowBack, false, renewAccessSuccessLambda1)
}

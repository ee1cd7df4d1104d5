/*
 * Builds a card body like ComposableSingletonsHuiSingleCardEntryKtLambda4: text, a half-dimension
 * spacer and a "Status" HuiStatus. Its status icon is the brand-tinted check circle from
 * ComposableSingletonsHuiSingleCardEntryKtLambda7, and
 * ComposableSingletonsHuiSingleCardEntryKtLambda9 uses it as content.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.supplementaries.HuiStatus
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

internal object ComposableSingletonsHuiSingleCardEntryKtLambda8 {
    val lambda1: @Composable () -> Unit = {
        HuiText(
            text = "Berechtigt bis zum DD.MM.YYYY"
        )
        Spacer(Modifier.height(HuiTheme.dimens.half))
        HuiStatus(text = "Status", status = ComposableSingletonsHuiSingleCardEntryKtLambda7.lambda1)
    }
}

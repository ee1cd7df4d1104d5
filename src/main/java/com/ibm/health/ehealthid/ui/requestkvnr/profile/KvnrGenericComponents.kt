/*
 * Renders a help-style text button: the UiString label is resolved to text, the click goes
 * straight to onInfoAction, and a leading info icon marks it as opening extra information.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

@Composable
internal fun KvnrHelpTextButton(
    modifier: Modifier = Modifier,
    label: UiString,
    onInfoAction: () -> Unit,
) {
    HuiButton.Text(
        label = stringResource(label),
        onClick = onInfoAction,
        modifier = modifier,
        align = TextAlign.Start,
        style = HuiTheme.typography.h7.copy(lineBreak = LineBreak.Paragraph),
        startIcon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
    )
}

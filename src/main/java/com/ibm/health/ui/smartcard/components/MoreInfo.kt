/*
 * Shows an AnnotatedString as body2 text with the default horizontal padding and a triple-size
 * bottom gap from the theme.
 */
package com.ibm.health.ui.smartcard.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * The caller's modifier is applied first, so the padding is added after whatever it already sets.
 */
@Composable
fun MoreInfoComponent(
    modifier: Modifier,
    text: AnnotatedString,
) = HuiText(
    text = text,
    modifier = modifier
        .defaultHorizontalPadding()
        .padding(bottom = HuiTheme.dimens.triple),
    style = HuiTheme.typography.body2
)

/*
 * Draws a close icon inside HuiIconButton, giving the button and the icon separate accessibility
 * labels that both default to the same string resource. The icon, tint and click action default to
 * a drawable, the theme's onBackground100 color and defaultCloseAction. A preview renders the
 * button with every default inside HuiPreviewTheme.
 */
package com.ibm.health.ui.compose.component.button

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.defaultCloseAction
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/** An icon button for closing, with a11y descriptions. */
@Composable
fun HuiCloseButton(
  modifier: Modifier = Modifier,
  painter: Painter = painterResource(R.drawable.ega_hui_ic_close_white),
  tint: Color = HuiTheme.colors.background.onBackground100,
  contentDescription: String = stringResource(R.string.hui_close_button_a11y),
  @SuppressLint("ContentDescriptionUnnecessary")
  buttonDescription: String = stringResource(R.string.hui_close_button_a11y),
  onClick: () -> Unit = defaultCloseAction,
) {
  // The caller's modifier is extended rather than replaced: the semantics block sets
  // suppressInvalidTestTag first, then huiTestTag("Close") is chained on.
  HuiIconButton(
    modifier = modifier.semantics { suppressInvalidTestTag = true }.huiTestTag("Close"),
    onClick = onClick,
    contentDescription = buttonDescription
  ) {
    // The icon takes contentDescription while the button above takes buttonDescription, so with
    // the defaults both carry the same text.
    Icon(painter = painter, contentDescription = contentDescription, tint = tint)
  }
}

@Composable
@Preview
fun HuiCloseButtonPreview() {
  // The preview theme supplies the HuiTheme values that the default tint reads.
  HuiPreviewTheme {
    Column {
      HuiCloseButton()
    }
  }
}

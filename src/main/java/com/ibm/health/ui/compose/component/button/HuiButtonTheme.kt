/*
 * Holds the padding for each button variant in a theme. The data class bundles one
 * ButtonThemeValues per variant plus an attachment-button theme, and each field defaults to a
 * companion constant. A caller can therefore override a single variant through named arguments or
 * copy() and keep the defaults for the rest.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

/**
 * Specifies theme values for various types of buttons in a HuiTheme.
 */
@Stable data class HuiButtonTheme(
  val primary: ButtonThemeValues = DEFAULT_PRIMARY_BUTTON_STYLE,
  val secondary: ButtonThemeValues = DEFAULT_SECONDARY_BUTTON_STYLE,
  val secondarySmall: ButtonThemeValues = DEFAULT_SECONDARY_SMALL_BUTTON_STYLE,
  val tertiary: ButtonThemeValues = DEFAULT_TERTIARY_BUTTON_STYLE,
  val attachmentButtonTheme: HuiAttachmentButtonTheme = DEFAULT_ATTACHMENT_BUTTON_STYLE,
) {
  companion object {
    /**
     * PaddingValues(horizontal, vertical) here gives 40dp on the left and right and 16dp on the
     * top and bottom.
     */
    val DEFAULT_PRIMARY_BUTTON_STYLE = ButtonThemeValues(PaddingValues(40.dp, 16.dp))
    val DEFAULT_SECONDARY_BUTTON_STYLE = ButtonThemeValues(PaddingValues(24.dp, 10.dp))
    val DEFAULT_SECONDARY_SMALL_BUTTON_STYLE = ButtonThemeValues(PaddingValues(16.dp, 3.dp))
    /**
     * Only the end edge gets padding (12dp), while start, top and bottom stay at zero.
     */
    val DEFAULT_TERTIARY_BUTTON_STYLE = ButtonThemeValues(PaddingValues(end = 12.dp))

    /**
     * Only the top edge is padded, by 2dp.
     */
    val DEFAULT_ATTACHMENT_BUTTON_STYLE = HuiAttachmentButtonTheme(
      PaddingValues(top = 2.dp)
    )
  }
}

package com.ibm.health.ui.compose.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Launch
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ibm.ibmhealth_ui_common.R

object HuiIcon {
  /**
   * Show the chevron forward icon
   *
   * @param modifier Modifier used for icon composable
   * @param color Color to tint the icon
   */
  @Composable
  fun Forward(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    // The default tint is the surrounding content color at the current content alpha, so the icon
    // follows the emphasis of nearby text. A null description marks it as decorative, so a
    // clickable parent must supply its own label.
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_chevron_forward),
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  /**
   * show external link icon
   *
   * @param modifier Modifier used for icon composable
   * @param color Icon color
   */
  @Composable
  fun ExternalLink(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_external_link),
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  /**
   * A trash can icon.
   *
   * @param modifier [Modifier] to be applied to the layout corresponding to the icon
   * @param color [Color] to be applied to the icon
   */
  @Composable
  fun Delete(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_trash),
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  /** A plus sign. */
  @Composable
  fun Add(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = modifier, tint = color)
  }

  /** A box with an arrow leaving it, for content that opens outside the app. */
  @Composable
  fun Launch(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.Launch,
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  /** An icon of an x mark. */
  @Composable
  fun Close(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    contentDescription: String? = null,
  ) {
    // Pass a description when the x mark is the only content of a close button. Null leaves it
    // unannounced.
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_xmark),
      contentDescription = contentDescription,
      modifier = modifier,
      tint = color,
    )
  }

  @Composable
  fun Denied(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_eye_closed),
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  @Composable
  fun Settings(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    // This is the only icon here with a fixed, localized description, so screen readers announce
    // it even when it stands alone as a button.
    Icon(
      painter = painterResource(id = R.drawable.hui_gear),
      contentDescription = stringResource(id = R.string.hui_settings_button_a11y),
      modifier = modifier,
      tint = color,
    )
  }

  @Composable
  fun Visible(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  ) {
    Icon(
      painter = painterResource(id = R.drawable.hui_ic_eye),
      contentDescription = null,
      modifier = modifier,
      tint = color,
    )
  }

  /**
   * Show an to image icon resource
   *
   * @param modifier Modifier used for icon composable
   * @param drawableRes The image resource
   * @param color Icon color
   * @param contentDescription Text used by accessibility services to describe what this image
   *   represents. This should always be provided unless this image is used for decorative purposes,
   *   and does not represent a meaningful action that a user can take. This text should be
   *   localized, such as by using [androidx.compose.ui.res.stringResource] or similar
   */
  @Composable
  fun DrawableRes(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    contentDescription: String? = null,
  ) {
    // The tint recolors every visible pixel of the drawable, flattening multicolored images; pass
    // Color.Unspecified as color to draw it with its own colors. Because drawableRes has no
    // default and follows modifier, name it when modifier is left out.
    Icon(
      painter = painterResource(id = drawableRes),
      contentDescription = contentDescription,
      modifier = modifier,
      tint = color,
    )
  }

  /**
   * Uses Image rather than Icon, so no tint is applied and the drawable keeps its own colors; for
   * that reason there is no color parameter.
   */
  @Composable
  fun Error(modifier: Modifier = Modifier) {
    Image(
      painter = painterResource(id = R.drawable.hui_exclamationmark_circle_light_colourfilled),
      contentDescription = null,
      modifier = modifier,
    )
  }
}

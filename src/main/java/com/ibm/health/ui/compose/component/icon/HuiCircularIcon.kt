package com.ibm.health.ui.compose.component.icon

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * HUI Circular Icon by Drawable Resource.
 *
 * @param modifier      The modifier to apply to this icon. This can be
 *                      used to for example add paddings around the icon.
 * @param id the Drawable resource ID
 * @param size              Default Size is HuiTheme.dimens.fivefold
 * @param padding           Default Padding is HuiTheme.dimens.one
 * @param background        Default Background is brandAccent20
 * @param tint              Default Tint is brandAccent70
 * @param contentDescription text used by accessibility services to describe what this icon
 *                           represents. This should always be provided unless this icon is used
 *                           for decorative purposes, and does not represent a meaningful action
 *                           that a user can take. This text should be localized, such as by using
 *                           [androidx.compose.ui.res.stringResource] or similar
 */
@Composable
public fun HuiCircularIcon(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    size: Dp = HuiTheme.dimens.fivefold,
    padding: Dp = HuiTheme.dimens.one,
    background: Color = HuiTheme.colors.brand.brandAccent20,
    tint: Color = HuiTheme.colors.brand.brandAccent70,
    contentDescription: String? = null,
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = HuiTheme.colors.brand.brandAccent70,
    shape: Shape = CircleShape,
) {
    // This overload forwards by name to the Painter overload, so the differing parameter order
    // here changes nothing. Changing a default here does not change the defaults of the other
    // overloads.
    HuiCircularIcon(
        modifier = modifier,
        painter = painterResource(id = id),
        padding = padding,
        background = background,
        tint = tint,
        borderWidth = borderWidth,
        borderColor = borderColor,
        shape = shape,
        contentDescription = contentDescription,
        size = size,
    )
}

/**
 * HUI Circular Icon by Image Vector.
 *
 * @param modifier      The modifier to apply to this icon. This can be
 *                      used to for example add paddings around the icon.
 * @param image             the Image Vector.
 * @param size              Default Size is HuiTheme.dimens.fivefold
 * @param padding           Default Padding is HuiTheme.dimens.one
 * @param background        Default Background is brandAccent20
 * @param tint              Default Tint is brandAccent70
 * @param contentDescription text used by accessibility services to describe what this icon
 *                           represents. This should always be provided unless this icon is used
 *                           for decorative purposes, and does not represent a meaningful action
 *                           that a user can take. This text should be localized, such as by using
 *                           [androidx.compose.ui.res.stringResource] or similar
 */
@Composable
public fun HuiCircularIcon(
    modifier: Modifier = Modifier,
    image: ImageVector,
    size: Dp = HuiTheme.dimens.fivefold,
    padding: Dp = HuiTheme.dimens.one,
    background: Color = HuiTheme.colors.brand.brandAccent20,
    tint: Color = HuiTheme.colors.brand.brandAccent70,
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = HuiTheme.colors.brand.brandAccent70,
    shape: Shape = CircleShape,
    contentDescription: String? = null,
) {
    // The vector painter is remembered across recompositions. All other styling is forwarded
    // unchanged to the Painter overload.
    HuiCircularIcon(
        modifier = modifier,
        painter = rememberVectorPainter(image = image),
        size = size,
        padding = padding,
        background = background,
        tint = tint,
        borderWidth = borderWidth,
        borderColor = borderColor,
        shape = shape,
        contentDescription = contentDescription,
    )
}

/**
 * HUI Circular Icon by Bitmap.
 *
 * @param modifier      The modifier to apply to this icon. This can be
 *                      used to for example add paddings around the icon.
 * @param bitmap            the Bitmap
 * @param size              Default Size is HuiTheme.dimens.fivefold
 * @param padding           Default Padding is HuiTheme.dimens.one
 * @param background        Default Background is brandAccent20
 * @param tint              Default Tint is brandAccent70
 * @param contentDescription text used by accessibility services to describe what this icon
 *                           represents. This should always be provided unless this icon is used
 *                           for decorative purposes, and does not represent a meaningful action
 *                           that a user can take. This text should be localized, such as by using
 *                           [androidx.compose.ui.res.stringResource] or similar
 */
@Composable
public fun HuiCircularIcon(
    modifier: Modifier = Modifier,
    bitmap: Bitmap,
    size: Dp = HuiTheme.dimens.fivefold,
    padding: Dp = HuiTheme.dimens.one,
    background: Color = HuiTheme.colors.brand.brandAccent20,
    tint: Color = HuiTheme.colors.brand.brandAccent70,
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = HuiTheme.colors.brand.brandAccent70,
    shape: Shape = CircleShape,
    contentDescription: String? = null,
) {
    // The default tint is applied to bitmaps too, so a full-colour bitmap is drawn as a
    // single-colour silhouette unless Color.Unspecified is passed as tint. The painter is built
    // directly here rather than remembered.
    HuiCircularIcon(
        modifier = modifier,
        painter = BitmapPainter(bitmap.asImageBitmap()),
        size = size,
        padding = padding,
        background = background,
        tint = tint,
        borderWidth = borderWidth,
        borderColor = borderColor,
        shape = shape,
        contentDescription = contentDescription,
    )
}

/**
 * HUI Circular Icon by Painter.
 *
 * @param modifier      The modifier to apply to this icon. This can be
 *                      used to for example add paddings around the icon.
 * @param painter           the painter
 * @param size              Default Size is HuiTheme.dimens.fivefold
 * @param padding           Default Padding is HuiTheme.dimens.one
 * @param background        Default Background is brandAccent20
 * @param tint              Default Tint is brandAccent70
 * @param contentDescription text used by accessibility services to describe what this icon
 *                           represents. This should always be provided unless this icon is used
 *                           for decorative purposes, and does not represent a meaningful action
 *                           that a user can take. This text should be localized, such as by using
 *                           [androidx.compose.ui.res.stringResource] or similar
 */
@Composable
public fun HuiCircularIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = HuiTheme.dimens.fivefold,
    padding: Dp = HuiTheme.dimens.one,
    background: Color = HuiTheme.colors.brand.brandAccent20,
    tint: Color = HuiTheme.colors.brand.brandAccent70,
    borderWidth: Dp = Dp.Unspecified,
    borderColor: Color = HuiTheme.colors.brand.brandAccent70,
    shape: Shape = CircleShape,
    contentDescription: String? = null,
) {
    // The clip uses `shape`, so the background fills the same shape the border follows. The clip
    // comes before background so the fill is cut to the shape. The border comes after, so it is
    // drawn over the fill. The Box sets no size of its own and takes the Icon's size.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color = background)
            .border(width = borderWidth, color = borderColor, shape = shape),
    ) {
        // The padding is applied inside the fixed size, so the painter gets `size` minus twice
        // `padding` on each axis. For example, size 40dp with padding 8dp leaves a 24dp glyph
        // area. A padding of half the size or more leaves nothing to draw. The Icon tints every
        // painter with `tint`, so pass Color.Unspecified to keep a painter's own colours. A null
        // contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(size = size)
                .padding(padding),
            tint = tint,
        )
    }
}

/*
 * Supplies the navigation header's title, back button and end icon button. The two icons share a
 * style switch. HuiNavigationLeadingIcon and HuiNavigationEndIcon both wrap their button in
 * NavigationIconStyle. That wrapper either draws the button as is, or puts it on a clipped
 * brand-accent circle and switches LocalContentColor to the matching on-colour. The title reads
 * LocalContentColor too, so it follows the content colour of the surrounding header.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.ibm.health.ui.compose.component.button.HuiBackButton
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme

/** Look of the icons in the navigation header: bare, or on a filled circle. */
enum class HuiNavigationIconStyle { Plain, Filled }

/** Title in the middle of the navigation header, announced as a heading. */
@Composable
fun HuiNavigationTitle(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // With the defaults of Int.MAX_VALUE lines and Clip, long titles wrap in full; callers pass
    // limits when they want truncation.
    HuiText(
        text = text,
        modifier = modifier.semantics { heading() },
        color = LocalContentColor.current,
        style = HuiTheme.typography.h6,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/** Back button at the start of the navigation header. */
@Composable
fun HuiNavigationLeadingIcon(
    modifier: Modifier = Modifier,
    style: HuiNavigationIconStyle = HuiNavigationIconStyle.Plain,
    onBack: (() -> Unit)? = null,
) {
    NavigationIconStyle(style) {
        HuiBackButton(modifier = modifier, onBack = onBack)
    }
}

/** The plain back button of the navigation header, under the name screens use. */
@Composable
fun HuiNavigationBackButton(modifier: Modifier = Modifier, onBack: (() -> Unit)? = null) =
    HuiNavigationLeadingIcon(modifier = modifier, onBack = onBack)

/** Icon button at the end of the navigation header. */
@Composable
fun HuiNavigationEndIcon(
    contentDescription: String,
    modifier: Modifier = Modifier,
    style: HuiNavigationIconStyle = HuiNavigationIconStyle.Plain,
    icon: ImageVector = Icons.Filled.MoreVert,
    onClick: () -> Unit,
) {
    NavigationIconStyle(style) {
        HuiIconButton(modifier = modifier, onClick = onClick, contentDescription = contentDescription) {
            // The contentDescription goes to HuiIconButton, so the inner icon is left unlabelled.
            Icon(imageVector = icon, contentDescription = null)
        }
    }
}

/**
 * Wraps content in the chosen style. Plain adds nothing, so plain icons keep the content colour of
 * the header around them.
 */
@Composable
private fun NavigationIconStyle(style: HuiNavigationIconStyle, content: @Composable () -> Unit) {
    when (style) {
        HuiNavigationIconStyle.Plain -> content()
        // clip comes before background, so the accent fill is drawn only inside the circle.
        HuiNavigationIconStyle.Filled -> Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(HuiTheme.colors.brand.brandAccent70)
        ) {
            // The on-accent content colour makes icons readable against the accent circle, and it
            // applies only inside this Box.
            CompositionLocalProvider(LocalContentColor provides HuiTheme.colors.brand.onBrandAccent70) {
                content()
            }
        }
    }
}

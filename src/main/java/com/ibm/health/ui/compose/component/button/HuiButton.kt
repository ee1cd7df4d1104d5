/*
 * Builds the library's button variants as composables gathered in one object. Primary, Secondary
 * and SecondarySmall each wrap the caller's handler with rememberThrottled, read the theme's
 * button settings and hand off to a styled content composable inside ButtonCompositionProvider.
 * Tertiary and Option are thin presets that route through Text. Attachment builds a flat
 * multi-line button from AttachmentBody and AttachmentContent. The shared Content row lays out an
 * optional start icon, either the label or a loading animation, and an optional end icon.
 * buttonModifier adds the keyboard focus border and a labelled accessibility click action that
 * calls the same handler as the button.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.ibm.health.ui.compose.animation.HuiLoadingAnimation
import com.ibm.health.ui.compose.common.NoRippleOnFocus
import com.ibm.health.ui.compose.common.keyboardFocusBorder
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.common.rememberThrottled
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

/**
 * Holds no state of its own; the handler wrapper and the interaction source are created per call
 * through the remember helpers.
 */
@Suppress("TooManyFunctions")
object HuiButton {
    /**
     * clickDisabled does two things here: it swaps the handler for a no-op, and it is forwarded as
     * isLoading to HuiButtonPrimary. enabled is passed separately, so a button can stay enabled
     * while it ignores taps during loading.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Primary(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = huiPrimaryButtonColors(),
        align: TextAlign? = TextAlign.Center,
        clickDisabled: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        secondaryLabel: String? = null,
        onClick: () -> Unit
    ) {
        // While clicks are disabled, a remembered no-op handler is used instead of onClick
        val safeOnClick = rememberThrottled(onClick.takeIf { !clickDisabled } ?: remember { {} })
        val interactionSource = rememberInteractionSource()
        // The theme's button settings are read here during composition and passed down as a plain
        // value.
        val buttonTheme = HuiTheme.buttonTheme

        ButtonCompositionProvider {
            HuiButtonPrimary(
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                realOnClick = safeOnClick,
                onClickLabel = secondaryLabel,
                buttonTheme = buttonTheme,
                colors = colors,
                label = label,
                textAlign = align,
                iconStart = icon,
                isLoading = clickDisabled
            )
        }
    }

    /**
     * Follows the same flow as Primary, differing only in its default colors from
     * huiNonPrimaryButtonColors and in rendering through HuiButtonSecondaryContent. A change to
     * the click or loading handling in Primary, Secondary or SecondarySmall should be mirrored in
     * the other two.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Secondary(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = huiNonPrimaryButtonColors(),
        align: TextAlign? = TextAlign.Center,
        clickDisabled: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        secondaryLabel: String? = null,
        onClick: () -> Unit
    ) {
        val safeOnClick = rememberThrottled(onClick.takeIf { !clickDisabled } ?: remember { {} })
        val interactionSource = rememberInteractionSource()
        val buttonTheme = HuiTheme.buttonTheme

        ButtonCompositionProvider {
            HuiButtonSecondaryContent(
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                realOnClick = safeOnClick,
                onClickLabel = secondaryLabel,
                buttonTheme = buttonTheme,
                colors = colors,
                label = label,
                textAlign = align,
                iconStart = icon,
                isLoading = clickDisabled
            )
        }
    }

    /**
     * Follows the same flow as Secondary, but renders through HuiButtonSecondarySmallContent; the
     * defaults and the clickDisabled handling are identical.
     */
    @Suppress("LongParameterList")
    @Composable
    fun SecondarySmall(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = huiNonPrimaryButtonColors(),
        align: TextAlign? = TextAlign.Center,
        clickDisabled: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        secondaryLabel: String? = null,
        onClick: () -> Unit
    ) {
        val safeOnClick = rememberThrottled(onClick.takeIf { !clickDisabled } ?: remember { {} })
        val interactionSource = rememberInteractionSource()
        val buttonTheme = HuiTheme.buttonTheme

        ButtonCompositionProvider {
            HuiButtonSecondarySmallContent(
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                realOnClick = safeOnClick,
                onClickLabel = secondaryLabel,
                buttonTheme = buttonTheme,
                colors = colors,
                label = label,
                textAlign = align,
                iconStart = icon,
                isLoading = clickDisabled
            )
        }
    }

    /**
     * Preset of Text. Because iconStart is required and non-null, Text's default decoration
     * evaluates to null, so a tertiary label is never underlined. The style keeps h7 but sets
     * LineBreak.Paragraph, the padding comes from the theme's tertiary entry, and the colors and
     * alignment use Text's defaults.
     */
    @Composable
    fun Tertiary(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        iconStart: @Composable () -> Unit,
        secondaryLabel: String? = null,
        onClick: () -> Unit
    ) = Text(
        label = label,
        modifier = modifier,
        enabled = enabled,
        style = HuiTheme.typography.h7.copy(lineBreak = LineBreak.Paragraph),
        startIcon = iconStart,
        secondaryLabel = secondaryLabel,
        values = HuiTheme.buttonTheme.tertiary.padding,
        onClick = onClick
    )

    /**
     * Unlike the filled variants, this has no clickDisabled or loading path, and onClick is always
     * wrapped directly. The decoration default depends on the icons: Text(label = "Help") with no
     * icons is underlined, while passing either startIcon or endIcon drops the underline unless
     * decoration is given explicitly. Ripple suppression comes from NoRippleOnFocus directly, not
     * through ButtonCompositionProvider.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Text(
        label: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = huiTextButtonColors(),
        align: TextAlign? = TextAlign.Center,
        style: TextStyle = HuiTheme.typography.h7,
        startIcon: (@Composable () -> Unit)? = null,
        endIcon: (@Composable () -> Unit)? = null,
        secondaryLabel: String? = null,
        decoration: TextDecoration? = (
                TextDecoration.Underline
                    .takeIf { startIcon == null && endIcon == null }
                ),
        values: PaddingValues = PaddingValues(),
        onClick: () -> Unit
    ) {
        val safeOnClick = rememberThrottled(onClick)
        val interactionSource = rememberInteractionSource()

        NoRippleOnFocus {
            HuiButtonTextContent(
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                realOnClick = safeOnClick,
                onClickLabel = secondaryLabel,
                colors = colors,
                textStyle = style,
                label = label,
                textAlign = align,
                textDecoration = decoration,
                iconStart = startIcon,
                iconEnd = endIcon,
                contentPadding = values
            )
        }
    }

    /**
     * Preset of Text whose only change is the content color onBackground100. Since icon is
     * required and is passed as startIcon, the default underline is switched off, just as in
     * Tertiary.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Option(
        label: String,
        icon: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        style: TextStyle = HuiTheme.typography.h7,
        secondaryLabel: String? = null,
        values: PaddingValues = PaddingValues(),
        onClick: () -> Unit
    ) {
        // Only contentColor is overridden; every other color comes from huiTextButtonColors'
        // defaults.
        val colors = huiTextButtonColors(
            contentColor = HuiTheme.colors.background.onBackground100
        )
        Text(
            label = label,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            style = style,
            startIcon = icon,
            secondaryLabel = secondaryLabel,
            values = values,
            onClick = onClick
        )
    }

    /**
     * By default the disabled state keeps backgroundSecondary and full onBackground100 content
     * instead of the usual disabled colors. subtitleColor is chosen from enabled at call time:
     * onBackground60 when enabled, onBackground30 when disabled. The text aligns to Start by
     * default.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Attachment(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        detail: String? = null,
        trailing: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
        colors: ButtonColors = huiPrimaryButtonColors(
            disabledBackgroundColor = HuiTheme.colors.background.backgroundSecondary,
            disabledContentColor = HuiTheme.colors.background.onBackground100
        ),
        subtitleColor: Color = if (enabled) {
            HuiTheme.colors.background.onBackground60
        } else {
            HuiTheme.colors.background.onBackground30
        },
        align: TextAlign? = TextAlign.Start,
        leading: (@Composable () -> Unit)? = null,
        startIcon: (@Composable () -> Unit)? = null,
        endIcon: (@Composable () -> Unit)? = null,
        contentDescription: String? = null,
        onClick: () -> Unit
    ) {
        val safeOnClick = rememberThrottled(onClick)
        val interactionSource = rememberInteractionSource()
        // This localized hint becomes the accessibility click label in AttachmentBody. Attachment
        // takes no secondaryLabel, so callers cannot replace it.
        val hint = stringResource(R.string.hui_open_document_hint_a11y_android)

        ButtonCompositionProvider {
            AttachmentBody(
                contentDescription = contentDescription,
                hint = hint,
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                safeOnClick = safeOnClick,
                subtitleColor = subtitleColor,
                colors = colors,
                title = title,
                subtitle = subtitle,
                detail = detail,
                trailing = trailing,
                align = align,
                leading = leading,
                startIcon = startIcon,
                endIcon = endIcon
            )
        }
    }

    /**
     * The attachment button itself: a flat button whose click label is [hint] and whose spoken
     * description is [contentDescription] when given.
     */
    @Suppress("LongParameterList", "UnusedParameter")
    @Composable
    private fun AttachmentBody(
        contentDescription: String?,
        hint: String,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        safeOnClick: () -> Unit,
        subtitleColor: Color,
        colors: ButtonColors,
        title: String,
        subtitle: String?,
        detail: String?,
        trailing: (@Composable () -> Unit)?,
        align: TextAlign?,
        leading: (@Composable () -> Unit)?,
        startIcon: (@Composable () -> Unit)?,
        endIcon: (@Composable () -> Unit)?
    ) {
        // buttonModifier runs with addPadding = false and the Button gets zero contentPadding, so
        // all inner spacing comes from AttachmentContent, and elevation = null drops the Button's
        // elevation. The handler is attached twice: as the Button's onClick and as the semantics
        // action that buttonModifier adds. The description is set only when contentDescription is
        // non-null, so null leaves no explicit description on this node.
        Button(
            onClick = safeOnClick,
            modifier = modifier
                .buttonModifier(
                    enabled = enabled,
                    interactionSource = interactionSource,
                    onClick = safeOnClick,
                    onClickLabel = hint,
                    addPadding = false
                )
                .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = null,
            colors = colors,
            contentPadding = PaddingValues()
        ) {
            // No decoration, loading or values are passed, so the attachment is never
            // undecorated-by-choice, never shows the loading animation and adds no extra padding
            // beyond AttachmentContent's fixed padding.
            AttachmentContent(
                title = title,
                subtitle = subtitle,
                detail = detail,
                trailing = trailing,
                align = align,
                leading = leading,
                startIcon = startIcon,
                endIcon = endIcon
            )
        }
    }

    /**
     * Row shared by ButtonContent and AttachmentContent. values is applied as padding after the
     * incoming modifier, so it sits inside any padding the caller has already set. The icons stay
     * in place while loading; only the middle slot is swapped for the animation.
     */
    @Composable
    internal fun Content(
        modifier: Modifier = Modifier,
        startIcon: (@Composable () -> Unit)? = null,
        endIcon: (@Composable () -> Unit)? = null,
        loading: Boolean = false,
        values: PaddingValues = PaddingValues(),
        content: @Composable RowScope.() -> Unit = {}
    ) {
        Row(
            modifier.padding(values),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            // The start icon gets half a dimen of gap before the middle slot, and the icon sits at
            // the top-left of its own Box.
            if (startIcon != null) {
                Box(
                    Modifier.padding(end = HuiTheme.dimens.half),
                    Alignment.TopStart
                ) { startIcon() }
            }

            // While loading, content() is not composed at all and the animation is fixed at the
            // oneHalf height.
            if (loading) {
                HuiLoadingAnimation(
                    modifier = Modifier.height(HuiTheme.dimens.oneHalf),
                    rawRes = R.raw.hui_loading_animation
                )
            } else {
                content()
            }
            // The end icon mirrors the start icon, with the half-dimen gap on its leading side
            // instead.
            if (endIcon != null) {
                Box(
                    Modifier.padding(start = HuiTheme.dimens.half),
                    Alignment.TopStart
                ) { endIcon() }
            }
        }
    }

    /**
     * Label form of Content: contentPadding becomes Content's values padding and the label is
     * drawn by HuiButtonContentRow. contentColor defaults to Color.Unspecified and is passed
     * through as is.
     */
    @Composable
    internal fun ButtonContent(
        label: String,
        textAlign: TextAlign? = TextAlign.Center,
        textDecoration: TextDecoration? = null,
        iconStart: (@Composable () -> Unit)? = null,
        iconEnd: (@Composable () -> Unit)? = null,
        isLoading: Boolean = false,
        contentColor: Color = Color.Unspecified,
        contentPadding: PaddingValues = PaddingValues()
    ) {
        Content(
            startIcon = iconStart,
            endIcon = iconEnd,
            loading = isLoading,
            values = contentPadding
        ) {
            HuiButtonContentRow(
                label = label,
                textDecoration = textDecoration,
                textAlign = textAlign,
                color = contentColor
            )
        }
    }

    /**
     * Stacks leading, the title row and trailing in a Column aligned to the start. The Content row
     * has a fixed padding of double horizontally and one vertically, and values adds more padding
     * inside that. values is also handed to HuiButtonAttachmentContentRow as contentPadding, and
     * subtitle and detail map to subtitle1 and subtitle2.
     */
    @Composable
    private fun AttachmentContent(
        title: String,
        subtitle: String? = null,
        detail: String? = null,
        trailing: (@Composable () -> Unit)? = null,
        align: TextAlign? = TextAlign.Center,
        decoration: TextDecoration? = null,
        leading: (@Composable () -> Unit)? = null,
        startIcon: (@Composable () -> Unit)? = null,
        endIcon: (@Composable () -> Unit)? = null,
        loading: Boolean = false,
        values: PaddingValues = PaddingValues()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // leading gets no padding, unlike the row and trailing, so it starts flush at the
            // Column's edge.
            if (leading != null) {
                leading()
            }
            Content(
                Modifier.padding(
                    horizontal = HuiTheme.dimens.double,
                    vertical = HuiTheme.dimens.one
                ),
                startIcon,
                endIcon,
                loading = loading,
                values = values
            ) {
                HuiButtonAttachmentContentRow(
                    title = title,
                    textAlign = align,
                    textDecoration = decoration,
                    subtitle1 = subtitle,
                    subtitle2 = detail,
                    contentPadding = values
                )
            }
            // trailing gets the same horizontal double padding as the title row, so their start
            // edges line up, but it gets no vertical padding.
            if (trailing != null) {
                Box(
                    Modifier.padding(
                        horizontal = HuiTheme.dimens.double
                    ),
                    Alignment.TopStart
                ) { trailing() }
            }
        }
    }

    /**
     * Used by Primary, Secondary, SecondarySmall and Attachment. NoRippleOnFocus is the outer
     * layer, so it wraps everything that HuiButtonCompositionProviderContent provides around
     * content.
     */
    @Composable
    fun ButtonCompositionProvider(content: @Composable () -> Unit) {
        NoRippleOnFocus {
            HuiButtonCompositionProviderContent(content = content)
        }
    }

    /**
     * keyboardFocusBorder is applied first, then semantics adds a custom click action labelled
     * onClickLabel. The action calls the same onClick and returns true to report the action as
     * handled. When onClickLabel is null the action carries no label. addPadding is passed
     * straight through, and AttachmentBody turns it off.
     */
    internal fun Modifier.buttonModifier(
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        onClick: () -> Unit,
        onClickLabel: String?,
        addPadding: Boolean = true
    ) = keyboardFocusBorder(
        interactionSource = interactionSource,
        onClick = onClick,
        enabled = enabled,
        addPadding = addPadding
    ).semantics { onClick(onClickLabel) { onClick(); true } }
}

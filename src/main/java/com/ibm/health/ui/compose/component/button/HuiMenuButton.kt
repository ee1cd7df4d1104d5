/*
 * Builds an overflow menu: an icon button that opens a dropdown, plus menu rows that close that
 * dropdown when clicked. The list-based HuiMenuButton turns each HuiMenuItemData into a row, puts
 * dividers between the rows and hands them to the content-slot overload. That overload keeps the
 * open flag in saveable state and provides it through LocalDropdownState while the dropdown
 * content composes. Each HuiMenuItem overload ends in the row overload, which reads that local,
 * sets the flag to false and then runs the item's onClick. Because only this file provides the
 * local, items composed outside a menu button see null and just run their onClick.
 */
package com.ibm.health.ui.compose.component.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MenuDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.huiRipple
import com.ibm.health.ui.compose.common.onKeyPressed
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.dropdown.HuiDropdownMenu
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.HuiTestTags
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * An overflow menu button component
 *
 * @param: modifier Modifier for [HuiMenuButton].
 * @param: items Items populate the menu
 */
@Composable
public fun HuiMenuButton(
    modifier: Modifier = Modifier,
    items: List<HuiMenuItemData>
) {

    // Delegates to the slot overload, so list-built menus share the same open flag, popup and
    // Escape handling.
    HuiMenuButton(modifier = modifier) {
        // Resolved once outside the loop and used as the click action label on every row.
        val selectActionA11y = stringResource(id = R.string.hui_select_action_a11y)
        // A divider goes before every row except the first, so three items get two dividers.
        items.forEachIndexed { idx, item ->
            if (idx != 0) {
                HuiDivider()
            }

            // Position text for screen readers; for example, idx 0 of 3 items passes the arguments
            // 1 and 3.
            val optionA11y = stringResource(
                id = R.string.hui_option_context_a11y,
                idx + 1,
                items.size
            )

            // When an item has no tint, the current content color at the current content alpha is
            // used, matching the string overload's default.
            HuiMenuItem(
                title = item.title,
                iconRes = item.iconRes,
                modifier = Modifier.clearAndSetSemantics {
                    // clearAndSetSemantics drops the row's child semantics, so this combined
                    // title-and-position text is what accessibility services read.
                    contentDescription = "${item.title}, $optionA11y"
                    onClick(label = selectActionA11y) { false }
                    // Items without their own tag get a tag derived from their index.
                    testTag = item.testTag ?: HuiTestTags.positionalItem(idx)
                },
                tint = item.tint
                    ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                enabled = item.isEnabled,
                onClick = item.onClick
            )
        }
    }
}

@Composable
public fun HuiMenuButton(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    // The button and the dropdown sit in one Box, so the popup belongs to this button's layout.
    Box(modifier = modifier) {
        // rememberSaveable keeps the open state across recreation; the same MutableState object is
        // later handed to the items.
        val expanded = rememberSaveable {
            mutableStateOf(false)
        }

        // The click only opens the menu; Escape on the button clears the same flag.
        HuiIconButton(
            onClick = { expanded.value = true },
            modifier = Modifier
                .semantics { suppressInvalidTestTag = true }
                .huiTestTag("Menu")
                .onKeyPressed(Key.Escape) { expanded.value = false }
        ) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null
            )
        }

        // Dismiss requests and Escape both clear the flag; focusable popup properties let the menu
        // take key input.
        HuiDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(HuiTheme.colors.background.backgroundSecondary)
                .width(200.dp)
                .onKeyPressed(Key.Escape) { expanded.value = false },
            properties = PopupProperties(focusable = true),
            content = {
                CompositionLocalProvider(LocalDropdownState provides expanded) {
                    // Composing content inside the provider lets every HuiMenuItem in it reach the
                    // open flag.
                    content()
                }
            }
        )
    }
}

/**
 * Slot-title overload: gives the optional icon the onBackground100 content color and puts the
 * title in a weighted Box with 8dp start padding, then passes both to the row overload.
 */
@Composable
public fun HuiMenuItem(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    HuiMenuItem(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        icon?.let {
            CompositionLocalProvider(
                LocalContentColor provides HuiTheme.colors.background.onBackground100
            ) {
                icon()
            }
        }
        // weight(1f) gives the title all the row width the icon leaves.
        Box(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            title()
        }
    }
}

/**
 * String overload: draws the title text and the optional drawable icon in the same tint; a null
 * iconRes means no icon slot at all.
 */
@Composable
public fun HuiMenuItem(
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    HuiMenuItem(
        title = {
            HuiText(
                text = title,
                color = tint
            )
        },
        modifier = modifier,
        icon = iconRes?.let {
            @Composable {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = tint
                )
            }
        },
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Row overload: closes the enclosing menu and then runs onClick, lays out a bounded clickable row
 * and sets the text style and alpha for its content.
 */
@Composable
public fun HuiMenuItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit)
) {
    // Null outside HuiMenuButton, so the safe call skips the closing step and only onClick runs.
    val dropdownState = LocalDropdownState.current
    // Clears the open flag first, then runs the caller's action.
    val handleClick: () -> Unit = {
        dropdownState?.value = false
        onClick()
    }
    // The caller's modifier comes first, ahead of the click, the width of 112 to 250dp with a
    // six-step minimum height, and the padding.
    Row(
        modifier = with(modifier) {
            huiClickable(
                indication = huiRipple(bounded = true),
                enabled = enabled,
                onClick = { handleClick() }
            )
                .fillMaxWidth()
                .sizeIn(
                    minWidth = 112.dp,
                    minHeight = HuiTheme.dimens.sixfold,
                    maxWidth = 250.dp
                )
                .padding(MenuDefaults.DropdownMenuItemContentPadding)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rows use the h7 text style, and content that reads LocalContentAlpha sees high when
        // enabled and disabled otherwise.
        ProvideTextStyle(value = HuiTheme.typography.h7) {
            CompositionLocalProvider(
                LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled
            ) {
                content()
            }
        }
    }
}

// Expanded state of the enclosing menu, so that items can close it when clicked.
private val LocalDropdownState = compositionLocalOf<MutableState<Boolean>?> { null }

package com.ibm.health.ui.compose.component.swipable

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * The default action width of each swipeable content item.
 */
val huiSwipeableDefaultActionWidth = 78.dp

/**
 * Swipeable list item that supports swiping left to reveal associated action buttons. This is
 * typically used within HuiList where the list items can be swiped to reveal action buttons.
 *
 * @param modifier A [Modifier] that is applied at this swipeable layout level.
 * @param state The state object to be used to control or observe the swipeable list item's state.
 * @param swipeWidth The width that the content is fully revealed, inclusive of all actions.
 * @param contentColor The default content color to use on this surface.
 * @param contentBehindSwipe The content header or label displayed underneath the swipeable surface.
 *    This defines the content implementation of this composable's actions. For convenience, you
 *    can use a swipeable row or column to group a series of [HuiSwipeAction] elements together in
 *    this composable parameter.
 * @param content The content displayed within the swipe-able surface.
 */
@Composable
fun HuiSwipeableListItem(
    modifier: Modifier = Modifier,
    state: AnchoredDraggableState<Boolean> = rememberHuiSwipeableState(),
    swipeWidth: Dp = huiSwipeableDefaultActionWidth,
    contentColor: Color = Color.Unspecified,
    contentBehindSwipe: @Composable SwipeScope.() -> Unit,
    content: @Composable () -> Unit
) {
    // swipeWidth is passed through unchanged. When contentBehindSwipe holds several actions, the
    // caller should size it to their combined width.
    HuiSwipeableLayout(
        modifier = modifier,
        shape = RectangleShape,
        contentColor = contentColor,
        state = state,
        swipeWidth = swipeWidth,
        contentBehindSwipe = contentBehindSwipe,
        content = content,
    )
}

/**
 * Default swipeable list item that supports swiping left to reveal associated action buttons. This
 * is typically used within HuiList where the list items can be swiped to reveal action buttons.
 *
 * @param modifier A [Modifier] that is applied at this swipeable layout level.
 * @param state The state object to be used to control or observe the swipeable list item's state.
 * @param contentColor The default content color to use on this surface.
 * @param actions The list of actions associated with this swipeable.
 * @param content The content displayed within the swipe-able surface.
 */
@Composable
fun HuiSwipeableListItem(
    modifier: Modifier = Modifier,
    state: AnchoredDraggableState<Boolean> = rememberHuiSwipeableState(),
    contentColor: Color = Color.Unspecified,
    actions: List<HuiSwipeAction>,
    content: @Composable () -> Unit
) {
    // The open offset grows with the number of actions: two actions give 156.dp, and an empty list
    // gives 0.dp, so there is nothing to swipe open.
    HuiSwipeableLayout(
        modifier = modifier,
        shape = RectangleShape,
        contentColor = contentColor,
        state = state,
        // Each action gets the default width
        swipeWidth = huiSwipeableDefaultActionWidth * actions.size,
        contentBehindSwipe = {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (action in actions) {
                    // weight(1f) splits the row evenly, so each action takes an equal share of the
                    // revealed space. Actions are laid out from the start edge in list order.
                    HuiSwipeAction(
                        modifier = Modifier
                            .huiTestTag(action.testTag)
                            .weight(1f),
                        backgroundColor = action.backgroundColor,
                        contentColor = action.contentColor,
                        onClick = action.onClick,
                        onClickLabel = action.onClickLabel,
                        content = action.content
                    )
                }
            }
        },
        content = {
            // This box provides the custom accessibility click labels to the swipeable surface
            Box(
                modifier = Modifier.semantics {
                    // Each visible button is mirrored as an accessibility action, so assistive
                    // services can run it without swiping. Returning true reports the action as
                    // handled.
                    customActions = actions.map {
                        CustomAccessibilityAction(
                            label = it.onClickLabel,
                            action = {
                                it.onClick()
                                true
                            }
                        )
                    }
                },
                contentAlignment = Alignment.TopStart
            ) {
                // Inside this block LocalContentColor is onBackground100, which overrides any
                // outer content color for the surface content.
                CompositionLocalProvider(
                    LocalContentColor provides HuiTheme.colors.background.onBackground100
                ) {
                    content()
                }
            }
        }
    )
}

/**
 * Extension function to change the state of the [HuiSwipeableListItem] item to be closed.
 */
fun AnchoredDraggableState<Boolean>.close() {
    // currentValue is true when the item is open, so an already closed item returns here and its
    // anchors are left untouched.
    if (!currentValue) {
        return
    }
    // Re-applies a copy of the current anchors with the closed value as the new target
    updateAnchors(object : DraggableAnchors<Boolean> by anchors {}, false)
}

@Composable
fun HuiSwipeableListItemPreview(
    @PreviewParameter(BooleanPreviewProvider::class) openState: Boolean
) {
    HuiPreviewTheme {
        // openState comes from BooleanPreviewProvider, so the item is rendered once for each
        // provided value.
        HuiSwipeableListItem(
            modifier = Modifier.huiTestTag("Test"),
            state = rememberHuiSwipeableState(openState),
            actions = listOf(
                HuiSwipeAction(
                    testTag = "Delete",
                    backgroundColor = HuiTheme.colors.signal.danger,
                    onClick = {},
                    onClickLabel = "Delete",
                    content = {
                        HuiIcon(icon = HuiIcons.Delete)
                    }
                )
            )
        ) {
            HuiListItem(content = {
                HuiText(text = "Test", style = HuiTheme.typography.bodyMediumBold)
            })
        }
    }
}

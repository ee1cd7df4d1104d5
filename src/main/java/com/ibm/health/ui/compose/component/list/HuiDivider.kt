/*
 * Builds divider lines and list helpers that put a divider between items, for lazy lists and for
 * plain columns. Both withDividers functions wrap the caller's content lambda in a scope whose
 * item calls are intercepted. The lazy version forwards each call at once and uses a shared flag
 * so a divider goes before every call after the first. The column version first records the calls
 * in a list and then emits them with dividers in between. huiDrawBoundary draws edge lines over a
 * component's content instead of adding layout.
 */
package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Fills the available width with a bar that is thickness tall, so it reads as a horizontal line.
 */
@Composable
fun HuiDivider(
    modifier: Modifier = Modifier,
    color: Color = HuiTheme.colors.background.onBackground20,
    thickness: Dp = 1.dp,
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color)
    )
}

/**
 * Fills the available height with a bar that is thickness wide, so it draws a vertical line.
 */
@Composable
fun HuiHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = HuiTheme.colors.background.onBackground20,
    thickness: Dp = 1.dp,
) {
    Box(
        modifier
            .fillMaxHeight()
            .width(thickness)
            .background(color)
    )
}

fun LazyListScope.withDividers(
    addBottomDivider: Boolean = true,
    addTopDivider: Boolean = true,
    divider: @Composable (isTopDivider: Boolean) -> Unit = { HuiDivider() },
    content: LazyListScope.() -> Unit
) {
    // Starts false so that the first item or batch gets no divider before it. The top divider is
    // handled on its own.
    var addDivider = false
    if (addTopDivider) {
        item { divider(true) }
    }

    // Delegates every LazyListScope call to the real scope. Only item and items are overridden, so
    // other calls, such as sticky headers, get no dividers.
    val scope = object : LazyListScope by this {
        override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
            if (addDivider) this@withDividers.item { divider(false) }
            this@withDividers.item(key, contentType, content)
            addDivider = true
        }

        override fun items(
            count: Int,
            key: ((index: Int) -> Any)?,
            contentType: (index: Int) -> Any?,
            itemContent: @Composable LazyItemScope.(index: Int) -> Unit
        ) {
            // An empty batch adds nothing and leaves addDivider unchanged, so it causes no extra
            // divider.
            if (count == 0) return
            if (addDivider) this@withDividers.item { divider(false) }
            // Interleaves content and dividers in one block. For count 3 it makes 5 rows: content
            // 0, divider, content 1, divider, content 2. contentIndex maps even rows back to
            // content indexes.
            this@withDividers.items(
                count = (count * 2) - 1,
                key = if (key != null) {
                    { index -> contentIndex(index)?.let(key) ?: ("DIVIDER_KEY" to key((index - 1) / 2)) }
                } else {
                    null
                },
                contentType = { contentType(contentIndex(it) ?: return@items "DIVIDER_KEY_$it") },
                itemContent = {
                    val contentIndex = contentIndex(it)
                    if (contentIndex != null) {
                        itemContent(contentIndex)
                    } else {
                        divider(false)
                    }
                }
            )
            addDivider = true
        }

    }

    scope.content()
    if (addBottomDivider) {
        // The bottom divider is added after content has run, so it follows the last item.
        item { divider(false) }
    }
}

@Composable
fun ColumnScope.withDividers(
    addBottomDivider: Boolean = true,
    addTopDivider: Boolean = true,
    divider: @Composable () -> Unit = { HuiDivider() },
    content: ColumnDividerScope.() -> Unit
) {
    // Calls are stored rather than emitted so that dividers can go between entries. The whole
    // items batch becomes one entry, with its own dividers inside it.
    val items = mutableListOf<@Composable () -> Unit>()
    val dividerScope = object : ColumnDividerScope {
        override fun item(content: @Composable () -> Unit) {
            items += content
        }

        override fun items(count: Int, itemContent: @Composable (index: Int) -> Unit) {
            items += {
                repeat(count) { index ->
                    if (index != 0) divider()
                    itemContent(index)
                }
            }
        }
    }
    // Must run before the emit loop, because the loop reads the list that this call fills.
    dividerScope.content()

    if (addTopDivider) {
        divider()
    }

    items.forEachIndexed { index, item ->
        if (index != 0) {
            divider()
        }
        item()
    }

    if (addBottomDivider) {
        divider()
    }
}

interface ColumnDividerScope {
    /** Add one item to this scope. */
    fun item(content: @Composable () -> Unit)

    /**
     * Adds [count] items to this scope.
     *
     * @param itemContent the content displayed by a single item
     */
    fun items(
        count: Int,
        itemContent: @Composable (index: Int) -> Unit
    )
}

/**
 * Adapts a list to the count-based items call by indexing into it. Dividers come out the same as
 * with items(count).
 */
fun <T> ColumnDividerScope.items(
    items: List<T>,
    itemContent: @Composable (T) -> Unit
) = items(items.size) { index -> itemContent(items[index]) }

fun <T> ColumnDividerScope.itemsIndexed(
    items: List<T>,
    itemContent: @Composable (index: Int, item: T) -> Unit
) = items(items.size) { index -> itemContent(index, items[index]) }

@Composable
fun Modifier.huiDrawBoundary(
    top: Boolean = false,
    bottom: Boolean = false,
    left: Boolean = false,
    right: Boolean = false,
    color: Color = HuiTheme.colors.background.onBackground20,
    thickness: Dp = 1.dp,
) = drawWithContent {
    // Content is drawn first, so the boundary lines paint on top of it.
    drawContent()
    val strokeWidth = thickness.toPx()
    // Each line is centred half a stroke in from the edge so that it stays inside the bounds. For
    // example, 1dp at density 2 is 2px wide, so the line is centred 1px in.
    val boundaryOffset = strokeWidth / 2
    if (top) drawLine(
        color,
        Offset(0f, boundaryOffset),
        Offset(size.width, boundaryOffset),
        strokeWidth = strokeWidth
    )
    if (bottom) drawLine(
        color,
        Offset(0f, size.height - boundaryOffset),
        Offset(size.width, size.height - boundaryOffset),
        strokeWidth = strokeWidth
    )
    if (left) drawLine(
        color,
        Offset(boundaryOffset, 0f),
        Offset(boundaryOffset, size.height),
        strokeWidth = strokeWidth
    )
    if (right) drawLine(
        color,
        Offset(size.width - boundaryOffset, 0f),
        Offset(size.width - boundaryOffset, size.height),
        strokeWidth = strokeWidth
    )
}

// Even indexes hold the content items, odd indexes hold the dividers between them.
private fun contentIndex(index: Int) = if (index % 2 == 0) index / 2 else null

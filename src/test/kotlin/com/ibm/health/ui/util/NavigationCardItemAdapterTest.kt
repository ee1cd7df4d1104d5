/*
 * Checks NavigationCardItemAdapter by creating and binding one holder per position without any
 * layout pass: a card, a divider and an error each get their own view, a card shows its item's
 * texts and hands the clicked item to its listener, and rebinding a holder to an item without a
 * listener drops the earlier click action.
 */
package com.ibm.health.ui.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ibm.health.ui.HuiInfoBlock
import com.ibm.health.ui.HuiNavigationCard
import com.ibm.health.ui.separator.EgaDivider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NavigationCardItemAdapterTest {
    /**
     * A RecyclerView with a layout manager serves as the parent that onCreateViewHolder inflates
     * into; it is never laid out.
     */
    private val parent = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
        layoutManager = LinearLayoutManager(context)
    }

    @Test
    fun mixedListInflatesCardsThroughTheirBindingAndHandsTheClickedItemBack() {
        var clicked: NavigationCardItem? = null
        val item = NavigationCardItem(
            title = "hui_ok_common",
            bottomText1 = "  hui_cancel_common ",
            testTag = "card",
            onItemClickListener = { clicked = it },
        )
        val adapter = NavigationCardItemAdapter()
        adapter.entries = listOf(item, NavigationCardItemDivider, NavigationCardError("hui_error_title", "hui_error_text"))

        // Each position's view type picks the holder, and binding right after creation fills it as
        // the RecyclerView would.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        val card = holders[0].itemView as HuiNavigationCard
        assertEquals("hui_ok_common", card.binding.egaNavigationCardTitle.text.toString())
        // bottomText1 was given with surrounding spaces and is expected to show trimmed.
        assertEquals("hui_cancel_common", card.binding.egaNavigationCardBottomText1.text.toString())
        card.performClick()
        assertSame(item, clicked)
        assertTrue(holders[1].itemView is EgaDivider)
        assertEquals("hui_error_title", (holders[2].itemView as HuiInfoBlock).title)
    }

    @Test
    fun aCardReboundToAnItemWithoutListenerNoLongerRunsThePreviousItemsAction() {
        val clicked = mutableListOf<NavigationCardItem>()
        val first = NavigationCardItem(title = "hui_ok_common", testTag = "first", onItemClickListener = { clicked += it })
        val second = NavigationCardItem(title = "hui_cancel_common", testTag = "second")
        val adapter = NavigationCardItemAdapter()
        adapter.entries = listOf(first, second)

        // One holder is bound first to the item with a listener and then to the one without; a
        // click after that must not reach the first item's listener.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()

        assertEquals(emptyList<NavigationCardItem>(), clicked)
    }
}

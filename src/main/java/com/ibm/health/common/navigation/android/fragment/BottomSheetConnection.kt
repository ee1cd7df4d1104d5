package com.ibm.health.common.navigation.android.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheetState

/**
 * Lets the sheet's content scroll first and hands the rest of a drag to the sheet: dragging down
 * at the top of the content moves the sheet down, dragging up moves a lowered sheet back up before
 * the content scrolls.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetConnection(
    private val swipeableState: SwipeableState<HuiBottomSheetState>,
    private val scrollState: ScrollState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0 && source == NestedScrollSource.UserInput && swipeableState.offset.value > 0f) {
            Offset(0f, swipeableState.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput && available.y > 0 && scrollState.value == 0) {
            Offset(0f, swipeableState.performDrag(available.y))
        } else {
            Offset.Zero
        }

    override suspend fun onPreFling(available: Velocity): Velocity =
        if (available.y < 0 && swipeableState.offset.value > 0f) {
            swipeableState.performFling(available.y)
            available
        } else {
            Velocity.Zero
        }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        swipeableState.performFling(available.y)
        return available
    }
}

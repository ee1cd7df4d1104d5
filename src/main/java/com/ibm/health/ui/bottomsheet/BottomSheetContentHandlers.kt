package com.ibm.health.ui.bottomsheet

/** Content of a [BottomSheet] that reacts to clicks on the sheet's header title. */
interface BottomSheetTitleClickedHandler {
    fun onBottomSheetTitleClicked(bottomSheet: BottomSheet)
}

/**
 * Content of a [BottomSheet] that scrolls itself when a newly focused view is covered by the
 * sheet's bottom bar.
 */
interface FocusChangedScrollHandler {
    fun scrollBy(x: Int, y: Int)
}

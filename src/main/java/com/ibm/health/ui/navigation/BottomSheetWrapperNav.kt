package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav

import kotlinx.parcelize.Parcelize

/**
 * Shows the screen of [resultNav] as a bottom sheet.
 */
@Parcelize
class BottomSheetWrapperNav<T> internal constructor(
    val resultNav: ComposeNavWithResult<T>
) : ComposeNavWithResult<T>(), ComposeBottomSheetNav {

    /**
     * Delegates building to the wrapped nav, so the sheet shows that screen with its result type.
     */
    override fun build(): HuiScreenWithResult<T> = resultNav.build()
}

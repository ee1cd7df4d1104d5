/*
 * Wraps any result-returning nav so its screen is shown as a bottom sheet, which the
 * ComposeBottomSheetNav marker selects.
 */
package com.ibm.health.ehealthid.ui.changeemail

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

/** Shows the screen of [resultNav] as a bottom sheet. */
@Parcelize
class BottomSheetWrapperNav<T>(
    val resultNav: ComposeNavWithResult<T>
) : ComposeNavWithResult<T>(), ComposeBottomSheetNav {
    /**
     * Builds the wrapped nav's screen unchanged, so its result of type T reaches the caller
     * directly.
     */
    override fun build(): HuiScreenWithResult<T> = resultNav.build()
}

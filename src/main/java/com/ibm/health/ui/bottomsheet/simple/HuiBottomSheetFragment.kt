package com.ibm.health.ui.bottomsheet.simple

import androidx.annotation.LayoutRes
import com.ibm.health.ui.CommonBaseFragment

/**
 * The base of the content fragments shown inside a [HuiBaseBottomSheetFragment].
 */
abstract class HuiBottomSheetFragment(@LayoutRes contentLayoutId: Int = 0) : CommonBaseFragment(contentLayoutId) {
    /**
     * Closes the sheet this fragment is shown in, with all of its content. Without a hosting sheet
     * nothing happens.
     */
    fun clearBackstack() {
        (parentFragment as? HuiBaseBottomSheetFragment)?.clearBackstack()
    }
}

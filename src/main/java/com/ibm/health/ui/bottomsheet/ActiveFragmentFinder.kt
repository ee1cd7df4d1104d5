/*
 * Safely casts any object to BaseBottomSheetFragment, yielding null for any other type.
 */
package com.ibm.health.ui.bottomsheet

internal object ActiveFragmentFinder : (Any) -> BaseBottomSheetFragment? {
    override fun invoke(
        it: Any,
    ): BaseBottomSheetFragment? = it as? BaseBottomSheetFragment
}

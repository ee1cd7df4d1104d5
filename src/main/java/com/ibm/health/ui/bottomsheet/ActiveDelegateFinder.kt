package com.ibm.health.ui.bottomsheet

/**
 * Given some object, try and convert it to some [BaseBottomSheetFragment]; else return null.
 */
internal object ActiveDelegateFinder : (Any) -> BaseBottomSheetFragment? {
    /**
     * Returns null instead of throwing when the object is another type.
     */
    override fun invoke(
        it: Any,
    ): BaseBottomSheetFragment? = it as? BaseBottomSheetFragment
}

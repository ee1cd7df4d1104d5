/*
 * Holds the ident types available for each step-up category, with operator access keyed by
 * category.
 */
package com.ibm.health.ehealthid.ui.stepup

import com.ibm.health.ehealthid.ui.IdentType

data class AvailableCategories(
    val extended: List<IdentType>,
    val complete: List<IdentType>
) {
    /**
     * Enables "category in categories"; a category counts as available only when its list is
     * non-empty.
     */
    operator fun contains(category: StepUpCategory): Boolean {
        return when (category) {
            StepUpCategory.Extended -> this.extended.isNotEmpty()
            StepUpCategory.Complete -> this.complete.isNotEmpty()
        }
    }

    /**
     * Enables categories[category]; this returns the list even when it is empty.
     */
    operator fun get(category: StepUpCategory): List<IdentType> {
        return when (category) {
            StepUpCategory.Extended -> extended
            StepUpCategory.Complete -> complete
        }
    }
}

/*
 * The default hint navigator: it returns a HuiDeactivatableHintBottomSheetNav built directly from
 * the given options, with no further logic.
 */
package com.ibm.health.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ui.hints.DeactivatableHintOptions
import com.ibm.health.ui.hints.HuiDeactivatableHintBottomSheetNav

class DefaultDeactivatableHintNavigator : DeactivatableHintNavigator {
    override fun deactivatableHintNav(options: DeactivatableHintOptions): ResultNav<Boolean> {
        return HuiDeactivatableHintBottomSheetNav(options)
    }
}

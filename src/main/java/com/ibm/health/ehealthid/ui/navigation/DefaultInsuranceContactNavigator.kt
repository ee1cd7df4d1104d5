/*
 * Returns the insurance-contact bottom sheet directly. The sheet takes no arguments, and its Unit
 * result tells the caller only that it finished.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactBottomSheetNav
import com.ibm.health.ehealthid.ui.EHealthIdInsuranceContactNavigator

class DefaultInsuranceContactNavigator : EHealthIdInsuranceContactNavigator {
    override fun insuranceContactInfo(): ResultNav<Unit> {
        return EHealthIdInsuranceContactBottomSheetNav()
    }
}

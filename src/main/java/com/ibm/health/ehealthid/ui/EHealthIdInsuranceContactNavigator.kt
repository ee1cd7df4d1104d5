/*
 * Declares insuranceContactInfo, which supplies a ResultNav whose result is Unit.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface EHealthIdInsuranceContactNavigator {
    fun insuranceContactInfo(): ResultNav<Unit>
}

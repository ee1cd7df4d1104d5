/*
 * Opens the add-new-card screen from eIDNavigator using show() and ignores its result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.show

private suspend fun EHealthIdIdentificationFlow.addNewCard() {
    eIDNavigator.addNewCard().show()
}

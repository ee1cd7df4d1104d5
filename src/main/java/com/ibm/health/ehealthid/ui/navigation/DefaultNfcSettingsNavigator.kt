/*
 * Returns NfcEnablingHintNav directly as a ResultNav<Unit>. The class takes no arguments and keeps
 * no state.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.NfcEnablingHintNav
import com.ibm.health.ehealthid.ui.NfcSettingsNavigator

class DefaultNfcSettingsNavigator : NfcSettingsNavigator {
    override fun nfcEnablingHint(): ResultNav<Unit> {
        return NfcEnablingHintNav()
    }
}

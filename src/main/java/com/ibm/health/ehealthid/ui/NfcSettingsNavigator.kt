/*
 * Navigation contract that opens the NFC enabling hint screen with a Unit result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface NfcSettingsNavigator {
    fun nfcEnablingHint(): ResultNav<Unit>
}

package com.ibm.health.ehealthid.ui.renewaccess

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.DeviceNavigator
import kotlin.Unit

/** Navigator for the renew access flow.
 */
interface RenewAccessNavigator : DeviceNavigator {
    /**
     * The result carries no value; Unit only signals completion.
     */
    fun renewAccessSuccess(): ResultNav<Unit>
}

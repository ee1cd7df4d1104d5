/*
 * Builds the insurance number input screen from the input state made restorable, returning the
 * entered string as its result.
 */
package com.ibm.health.ehealthid.ui.vsnr

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable

class DefaultVsnrNavigator : VsnrNavigator {

    override fun vsnrInput(vsnrNumber: InputState): ResultNav<String> =
        VsnrNumberScreenNav(vsnrNumber.toScreenFlowRestorable())
}

/*
 * Contract for asking the user for an insurance number, starting from a given input state.
 */
package com.ibm.health.ehealthid.ui.vsnr

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav

interface VsnrNavigator {
    /**
     * Returns the entered insuranceNumber.
     */
    fun vsnrInput(insuranceNumber: InputState): ResultNav<String>
}

package com.ibm.health.ehealthid.ui.insurancenumber

import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface for navigation destinations whithin the insurance number feature.
 */
interface InsuranceNumberNavigator {

    /**
     * Starts the input screen for the [initialValue] insurance number.
     * Returns the new insurance number valued entered by the user.
     */
    fun kvnrInput(
        initialValue: String?,
        insuranceNumberInvalidError: MutableStateFlow<Boolean>
    ): ResultNav<String>
}

/*
 * Maps kvnrInput onto InsuranceNumberScreenNav, turning a null initial value into an empty string
 * and wrapping the caller's error flow with toScreenFlowRestorable before it reaches the screen.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import kotlinx.coroutines.flow.MutableStateFlow

public class DefaultInsuranceNumberNavigator : InsuranceNumberNavigator {
    override fun kvnrInput(
        initialValue: String?,
        insuranceNumberInvalidError: MutableStateFlow<Boolean>,
    ): ResultNav<String> =
        InsuranceNumberScreenNav(
            initialInsuranceNumber = initialValue ?: "",
            insuranceNumberInvalidError = insuranceNumberInvalidError.toScreenFlowRestorable(),
        )
}

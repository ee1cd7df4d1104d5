package com.ibm.health.ehealthid.ui.stepup

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException

public interface StepUpFlow {
    /**
     * Starts a step-up flow taking the passed acr values as target.
     *
     * If you omit the second parameter this StepUpFlow assumes that any cancel button should be visible.
     */
    @Throws(ExitScreenFlowException::class, BackNavigationException::class)
    public suspend fun start(
        essentialAcrValues: List<String>,
        isClosable: Boolean = true
    )
}

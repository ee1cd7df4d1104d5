/*
 * Declares navigation to the email entry step and to the email verification step with a one-time
 * code, each returning a ResultNav.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.StateFlow

public interface EmailNavigator {
    public fun email(email: InputState, isAnEmailChange: Boolean): ResultNav<Unit>

    /**
     * Email and remaining resends are passed as StateFlows, so the target reads live values rather
     * than a fixed copy.
     */
    public fun verifyEmail(
        email: StateFlow<String>,
        resendsRemaining: StateFlow<Int>,
        otp: InputState,
    ): ResultNav<VerifyEmailResult>
}

/*
 * Navigation for identity checks that were canceled or are still running, each flagged as step-up
 * or not.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface IdentificationCheckNavigator {
    fun identificationCanceled(isStepup: Boolean): ResultNav<Unit>
    fun identificationRunning(isStepup: Boolean): ResultNav<Unit>
}

/*
 * Supplies the navigation that shows a deactivatable hint and returns a Boolean result.
 */
package com.ibm.health.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ui.hints.DeactivatableHintOptions

interface DeactivatableHintNavigator {
    fun deactivatableHintNav(options: DeactivatableHintOptions): ResultNav<Boolean>
}

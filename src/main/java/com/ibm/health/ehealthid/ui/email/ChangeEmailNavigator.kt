/*
 * Email navigation plus a result-returning destination for a successful change.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.common.ui.navigation.ResultNav

interface ChangeEmailNavigator : EmailNavigator {

    fun changeEmailSuccess(): ResultNav<Unit>
}

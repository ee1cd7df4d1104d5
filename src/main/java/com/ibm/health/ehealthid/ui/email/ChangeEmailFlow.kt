/*
 * Contract for running the whole change-email process as one suspending call.
 */
package com.ibm.health.ehealthid.ui.email

interface ChangeEmailFlow {
    suspend fun changeEmail()
}

/*
 * Handles one EmailAction step for a Url, and the caller's mapper fixes the Action type returned.
 */
package com.ibm.health.ehealthid.ui.email

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

interface EmailFlow {
    suspend fun <T : Action> handleEmailAction(url: Url, action: EmailAction, actionMapper: NextActionMapper<T>): T
}

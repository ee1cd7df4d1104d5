/*
 * Fits user registration into the shared next-action mapping interface by handing the HTTP
 * response to mapToUserRegistrationAction.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.UserRegistrationAction
import io.ktor.client.statement.HttpResponse

data object UserRegistrationNextActionMapper : NextActionMapper<UserRegistrationAction> {

    override suspend fun mapAction(response: HttpResponse): UserRegistrationAction {
        return response.mapToUserRegistrationAction()
    }
}

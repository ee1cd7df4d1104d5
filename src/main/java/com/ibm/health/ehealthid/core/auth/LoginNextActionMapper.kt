/*
 * Singleton NextActionMapper that produces LoginAction values by delegating each response to
 * mapToLoginAction.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.LoginAction
import io.ktor.client.statement.HttpResponse

internal data object LoginNextActionMapper : NextActionMapper<LoginAction> {

    override suspend fun mapAction(response: HttpResponse) = response.mapToLoginAction()

}

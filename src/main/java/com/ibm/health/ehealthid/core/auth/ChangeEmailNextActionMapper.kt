/*
 * Stateless NextActionMapper that hands each response to mapToChangeEmailAction.
 */
package com.ibm.health.ehealthid.core.auth

import io.ktor.client.statement.HttpResponse

import com.ibm.health.ehealthid.core.ChangeEmailAction

/**
 * Parses the [HttpResponse] into a [ChangeEmailAction]
 */
public data object ChangeEmailNextActionMapper : NextActionMapper<ChangeEmailAction> {
  /**
   * OAuth errors in a redirect can make this throw instead of returning an action.
   */
  override suspend fun mapAction(response: HttpResponse): ChangeEmailAction = response.mapToChangeEmailAction()
}

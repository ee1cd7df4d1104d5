/*
 * Sealed, java.io.Serializable contract that suspends to turn an HTTP response into an Action of
 * type T.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.Action
import io.ktor.client.statement.HttpResponse
import java.io.Serializable

sealed interface NextActionMapper<out T: Action?> : Serializable {

    suspend fun mapAction(response: HttpResponse): T

}

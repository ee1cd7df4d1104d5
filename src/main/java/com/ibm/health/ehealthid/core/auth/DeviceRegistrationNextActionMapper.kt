/*
 * Adapts the response extension mapToDeviceRegistrationAction into a stateless NextActionMapper
 * that repository steps can take.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import io.ktor.client.statement.HttpResponse

/**
 * Maps a [HttpResponse] to a [DeviceRegistrationAction].
 */
object DeviceRegistrationNextActionMapper : NextActionMapper<DeviceRegistrationAction> {
    override suspend fun mapAction(response: HttpResponse): DeviceRegistrationAction {
        // The result depends only on the given response.
        return response.mapToDeviceRegistrationAction()
    }
}

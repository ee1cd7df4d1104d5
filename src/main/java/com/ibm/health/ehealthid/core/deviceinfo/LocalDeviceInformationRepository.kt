/*
 * Contract for sending local device information to a URL and mapping the reply to an Action
 * through a caller-supplied mapper.
 */
package com.ibm.health.ehealthid.core.deviceinfo

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

interface LocalDeviceInformationRepository {
    suspend fun <T: Action> sendLocalDeviceInformation(
        url: Url,
        nextActionMapper: NextActionMapper<T>
    ): T
}

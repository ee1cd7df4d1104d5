package com.ibm.health.ehealthid.core.devicesecret

import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Device secret repository to interact with the EHealthID device secret endpoints.
 */
public class HttpDeviceSecretRepository(
    sessionClient: HttpClient,
    private val environment: EHealthIdEnvironment,
    private val storageRepo: EHealthIdStorageRepository
) : DeviceSecretRepository {

    private val client: HttpClient = sessionClient.config {
        installJson()
        // The secret requests give only relative paths, which resolve against devicesUrl.
        defaultRequest {
            url(environment.devicesUrl.toString())
        }
    }

    /**
     * Get stored device secret from remote device identity services.
     * @return the device secret that was stored in the backend service if it exists, null otherwise.
     * @throws ClientRequestException for client errors other than 404.
     */
    override suspend fun getDeviceSecret(): String? {
        // Without a registration id there is no secret path, so null is returned and no request is
        // made.
        val deviceSecretUrl = storageRepo.registrationId.value?.let {
            "${it}/secret"
        } ?: return null

        return try {
            client.get(deviceSecretUrl).body<DeviceSecretResponseBody>().deviceSecret
        } catch (exception: ClientRequestException) {
            when (exception.response.status.value) {
                // A 404 means no secret is stored for this registration and returns null; any
                // other client error is rethrown.
                404 -> null
                else -> throw exception
            }
        }
    }

    /**
     * Saves the device secret to the remote device identity services for later retrieval.
     * @param secret the device secret to be stored in the backend service.
     */
    override suspend fun setDeviceSecret(secret: String) {
        // Without a registration id the secret is not sent, and no error is raised.
        storageRepo.registrationId.value?.let {
            client.post("${it}/secret") {
                setBody(DeviceSecretBody(secret))
            }
        }
    }
}

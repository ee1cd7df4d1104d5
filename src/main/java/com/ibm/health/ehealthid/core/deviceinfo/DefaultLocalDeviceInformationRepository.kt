/*
 * Sends a snapshot of the device and app to a given URL and turns the server's reply into the
 * caller's next Action. sendLocalDeviceInformation calls submit, which posts a
 * LocalDeviceInformationDTO and returns the raw HttpResponse for the caller's NextActionMapper to
 * interpret. The DTO combines the normalized local device information, the keystore hardware
 * check, the UAF-linked local FIDO device and the stored app installation id. The HTTP client is
 * derived once, at construction, with JSON and OAuth setup bound to the supplied cookie storage.
 */
package com.ibm.health.ehealthid.core.deviceinfo

import com.ibm.health.common.deviceinfo.normalize
import com.ibm.health.common.deviceinfo.provideLocalDeviceInformation
import com.ibm.health.common.deviceinfo.isKeyStoreHardwareBacked
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EHealthIdStorageRepository
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url

internal class DefaultLocalDeviceInformationRepository(
    client: HttpClient,
    cookiesStorage: CookiesStorage,
    private val fidoOperations: FidoOperations,
    private val storageRepo: EHealthIdStorageRepository
) : LocalDeviceInformationRepository {

    /**
     * Ktor's config builds a new client from the injected one with extra setup. Because this
     * property shadows the constructor parameter, every request here goes through the derived
     * client, with JSON and the OAuth cookie handling applied, rather than through the raw client.
     */
    private val client = client.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    /**
     * Returns the response without inspecting its status, so deciding what a success or failure
     * reply means is left entirely to the NextActionMapper.
     */
    private suspend fun submit(
        url: Url
    ): HttpResponse {
        return client
            .post(url) {
                // Device information is read inside the request builder, so each call sends
                // current values rather than ones captured when the repository was created.
                val localDeviceInformation = provideLocalDeviceInformation().normalize()
                // fidouafDeviceId is null when no local FIDO device value is present;
                // authenticatorModuleVersion is a fixed string.
                setBody(
                    LocalDeviceInformationDTO(
                        systemInformation = SystemInformationDTO(
                            manufacturer = localDeviceInformation.systemInformation.manufacturer,
                            product = localDeviceInformation.systemInformation.product,
                            model = localDeviceInformation.systemInformation.model,
                            isKeystoreHardwareBacked = isKeyStoreHardwareBacked(),
                            osName = localDeviceInformation.systemInformation.osName,
                            osVersion = localDeviceInformation.systemInformation.osVersion,
                            securityPatchLevel = localDeviceInformation.systemInformation.securityPatchLevel
                        ),
                        appInformation = AppInformationDTO(
                            appId = localDeviceInformation.appInformation.appId,
                            appVersion = localDeviceInformation.appInformation.appVersion,
                            authenticatorModuleVersion = "3.0.0-10",
                            // Load the fido device thats linked to UAF auth specifically.
                            fidouafDeviceId = fidoOperations.getLocalFidoDevice().value?.fidouafDeviceId,
                            appInstallationId = storageRepo.appInstallationId
                        )
                    )
                )
            }
    }

    /**
     * The caller's mapper fixes the result type T, so the same submission can lead to whichever
     * Action the current flow expects next.
     */
    override suspend fun <T: Action> sendLocalDeviceInformation(
        url: Url,
        nextActionMapper: NextActionMapper<T>
    ): T {
        val response = submit(url = url)
        return nextActionMapper.mapAction(response)
    }
}

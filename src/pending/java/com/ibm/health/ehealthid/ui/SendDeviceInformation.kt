package com.ibm.health.ehealthid.ui

import io.ktor.http.Url

/**
 * Passes the variant's mapper on and returns whatever the repository returns.
 */
private suspend fun EHealthIdIdentificationFlow.sendDeviceInformation(
    url: Url,
    variant: EHealthIdAuthFlowVariant<*>
) = localDeviceInformationRepo.sendLocalDeviceInformation(url, variant.mapper)

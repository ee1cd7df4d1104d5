/*
 * Sends local device information to url through localDeviceInformationRepo, passes the variant's
 * mapper, and returns that call's result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import io.ktor.http.Url

internal suspend fun <T : Action> EHealthIdIdentificationFlow.sendDeviceInformation(
    url: Url,
    variant: EHealthIdAuthFlowVariant<T>
) = localDeviceInformationRepo.sendLocalDeviceInformation(url, variant.mapper)

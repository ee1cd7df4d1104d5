/*
 * Small helpers for the authentication flow: building device information with a random name,
 * decoding an out-of-band payload through the client, and choosing the login prompt text.
 */
package com.ibm.health.ehealthid.auth

import android.os.Build

import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload

import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.common.utils.UiString

import java.util.UUID

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_login
import uistrings.com.ibm.health.ehealthid.s_idp_login_client_name

internal fun getDeviceInformation(): DeviceInformation {
    return DeviceInformation.builder()
        .name(initDeviceInformationName("Unknown device"))
        .build()
}

/**
 * A fresh random UUID is appended on each call, so repeated calls give different names even on the
 * same device.
 */
internal fun initDeviceInformationName(unknownModel: String): String {
    return "Android ${getDeviceModel() ?: unknownModel} ${UUID.randomUUID()}"
}

/**
 * distinctBy drops MODEL when it equals MANUFACTURER ignoring case, e.g. "abc" and "ABC" give
 * "abc"; blank results become null so callers use their fallback.
 */
internal fun getDeviceModel(): String? =
    listOfNotNull(Build.MANUFACTURER, Build.MODEL)
        .distinctBy { it.lowercase() }
        .joinToString(" ")
        .takeIfNotBlank()

/**
 * The encoded string is set on the decode operation before awaiting it; this function suspends
 * until the decode completes.
 */
internal suspend fun MobileAuthenticationClient.getPayload(base64UrlEncoded: String): OutOfBandPayload =
    operations().outOfBandPayloadDecode().also { it.base64UrlEncoded(base64UrlEncoded) }.await()

/**
 * A null or blank client name falls back to the generic login string.
 */
internal fun getLoginString(clientName: String?): UiString =
    clientName?.takeIfNotBlank()?.let { EHealthIdStringId.s_idp_login_client_name(it) } ?: EHealthIdStringId.s_idp_login

@file:JvmName("UserAgentKt")

package com.ibm.health.common.http

import com.ensody.reactivestate.isFatal
import com.ibm.health.common.deviceinfo.provideLocalDeviceInformation

/**
 * Creates a default user agent identifier based on local information.
 */
public fun createDefaultUserAgent(): String = createUserAgent(createDefaultUserAgentData())

/**
 * Creates a default user agent data set based on local information.
 */
public fun createDefaultUserAgentData(): List<UserAgentData> {
    // Any non-fatal failure reading device information gives an empty list, so the user agent
    // becomes an empty string.
    val deviceInformation = try {
        provideLocalDeviceInformation()
    } catch (e: Throwable) {
        if (e.isFatal()) throw e
        null
    }
        ?: return listOf()

    return listOf(
        UserAgentData(
            name = "App/${deviceInformation.appInformation.appVersion}",
            data = listOf(
                "id=${deviceInformation.appInformation.appId}",
            ),
        ),
        UserAgentData(
            name = "${deviceInformation.systemInformation.osName}/${deviceInformation.systemInformation.osVersion}",
            data = listOf(
                "Model=${deviceInformation.systemInformation.model}",
                "Brand=${deviceInformation.systemInformation.brand}",
                "Manufacturer=${deviceInformation.systemInformation.manufacturer}",
            ),
        ),
    )
}

/**
 * Creates a user agent identifier based on the provided [data].
 *
 * A user agent is printed out as [UserAgentData] separated by a space.
 */
public fun createUserAgent(data: List<UserAgentData>): String =
    data.joinToString(separator = " ") {
        // Entries without data print the bare name, with no empty "()".
        if (it.data.isEmpty()) {
            it.name
        } else {
            // Parentheses and ";" are percent-encoded so a value can't close the group or split
            // entries, e.g. "a;b" becomes "a%3Bb".
            val suffix = it.data.joinToString(separator = ";") { part ->
                part
                    // Escape parentheses and the separator
                    .replace("(", "%28")
                    .replace(")", "%29")
                    .replace(";", "%3B")
            }
            // For example, name "App/1.0" with data ["id=x"] gives "App/1.0 (id=x)".
            it.name + " (" + suffix + ")"
        }
    }

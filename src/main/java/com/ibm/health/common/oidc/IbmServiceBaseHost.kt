package com.ibm.health.common.oidc

import com.ibm.health.common.utils.listOfNotBlank

/**
 * Holds the base host of the IBM services for an environment.
 */
public data class IbmServiceBaseHost(val environment: IbmEnvironment, val hostPrefix: String? = null) {
    /**
     * For example, prefix "dev" and baseDomain "example.com" give "dev.example.com".
     */
    public val baseHost: String = listOfNotBlank(hostPrefix.orEmpty(), environment.baseDomain).joinToString(".")

    public fun toBaseUrl(hostPrefix: String): String {
        return "https://" + listOfNotBlank(hostPrefix, baseHost).joinToString(".")
    }
}

/*
 * Turns a URL into the URI string that the deeplink auth activity flow returns.
 */
package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.ehealthid.ui.DeepLinkParProvider
import com.ibm.health.ehealthidpar.core.EhidUriParExchanger

/**
 * Default implementation of EhidUriParExchanger.
 */
class DefaultEhidUriParExchanger : EhidUriParExchanger {
    /**
     * Throws IllegalArgumentException when that flow yields no data URI.
     */
    override suspend fun exchangeUriPar(url: String): String =
        requireNotNull(DeepLinkParProvider(url).requestSekIdpAuthCode())
}

package com.ibm.health.common.oidc

/**
 * A class which supports flows that rely on the user being redirected to a third party
 * web site, conduct authentication activity there, and then receive subsequent redirects.
 */
public interface LoginForBrowserOAuthFlow {

    /**
     * Return a URL to redirect the user to.
     */
    public suspend fun getBrowserUrl(): String
}

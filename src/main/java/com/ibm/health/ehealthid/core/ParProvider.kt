package com.ibm.health.ehealthid.core

/**
 * Provides a Pushed Authorization Request (PAR)
 */
interface ParProvider {
    /**
     * Gets the URI PAR.
     *
     * @return The URI PAR.
     */
    suspend fun getUriParArgs(): UriParArgs
}

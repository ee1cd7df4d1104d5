package com.ibm.health.ehealthid.core

/**
 * Response args from a URI PAR request
 */
data class UriParArgs(
    val parUri: String,
    val clientId: String,
    val ssoInstanceId: String? = null,
)

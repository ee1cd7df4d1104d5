package com.ibm.health.ehealthid.config

import ch.nevis.mobile.sdk.api.InitializationError

/**
 * This exception is thrown when Nevis does not properly initialize.
 */
class NevisInitializationException(val error: InitializationError) : RuntimeException()

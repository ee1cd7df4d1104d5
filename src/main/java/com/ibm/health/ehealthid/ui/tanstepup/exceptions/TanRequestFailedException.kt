package com.ibm.health.ehealthid.ui.tanstepup.exceptions

/**
 * Throw this exception when the request of a tan has failed.
 */
class TanRequestFailedException : TanException()

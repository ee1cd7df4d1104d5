/*
 * Public runtime exception for an invalid deeplink that only this module can construct.
 */
package com.ibm.health.ehealthid.ui

class InvalidDeeplinkException internal constructor(message: String) : RuntimeException(message)

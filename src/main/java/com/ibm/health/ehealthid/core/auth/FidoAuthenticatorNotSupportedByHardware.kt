/*
 * Exception type with no message or cause, identified only by its class.
 */
package com.ibm.health.ehealthid.core.auth

class FidoAuthenticatorNotSupportedByHardware : Exception()

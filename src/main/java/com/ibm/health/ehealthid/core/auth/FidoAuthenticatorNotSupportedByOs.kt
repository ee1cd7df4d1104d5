/*
 * Exception type with no message or cause, kept separate from the hardware variant so each case
 * can be caught on its own.
 */
package com.ibm.health.ehealthid.core.auth

class FidoAuthenticatorNotSupportedByOs : Exception()

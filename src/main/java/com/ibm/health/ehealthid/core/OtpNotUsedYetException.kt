/*
 * Unchecked exception with no message or cause, so callers tell it apart only by its type.
 */
package com.ibm.health.ehealthid.core

class OtpNotUsedYetException : RuntimeException()

/*
 * Runtime exception thrown internally when an identification runs too long.
 */
package com.ibm.health.ehealthid.ui

internal class IdentificationTimeoutExceeded : RuntimeException("Identification process takes too long.")

/*
 * Sealed root for timeout errors; direct subclasses must share this package and module.
 */
package com.ibm.health.ehealthid.core.errors

sealed class TimeoutException : Exception()

package com.ibm.health.ehealthid.core

/**
 * An error of a TAN method.
 */
internal sealed interface TanMethodError

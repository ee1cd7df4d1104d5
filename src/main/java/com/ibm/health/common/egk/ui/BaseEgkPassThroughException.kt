/*
 * Abstract unchecked exception base; subclasses may wrap an optional cause.
 */
package com.ibm.health.common.egk.ui

/**
 * A non-null cause also supplies the message, via its toString().
 */
abstract class BaseEgkPassThroughException(
    cause: Throwable? = null,
) : RuntimeException(cause)

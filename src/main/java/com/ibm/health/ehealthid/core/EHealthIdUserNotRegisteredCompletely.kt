package com.ibm.health.ehealthid.core

/**
 * User has not finished registering.
 */
public class EHealthIdUserNotRegisteredCompletely(cause: Throwable? = null) : RuntimeException(cause)

package com.ibm.health.common.utils

/**
 * Exception thrown when the user is blocked.
 */
class UserBlockedException : RuntimeException()

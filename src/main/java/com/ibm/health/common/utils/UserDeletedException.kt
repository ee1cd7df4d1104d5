package com.ibm.health.common.utils

/**
 * Exception thrown when the user was deleted.
 */
class UserDeletedException : RuntimeException()

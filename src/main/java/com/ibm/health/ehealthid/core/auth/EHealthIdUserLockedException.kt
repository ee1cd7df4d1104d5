package com.ibm.health.ehealthid.core.auth

/**
 * Signals that the user is locked.
 */
class EHealthIdUserLockedException : RuntimeException()

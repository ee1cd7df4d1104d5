package com.ibm.health.common.annotations

/**
 *  Represents that the current process should retry.
 */
object Retry : Retryable

package com.ibm.health.common.annotations

/**
 *  Represents that the current process should abort.
 */
object Abort : Abortable, Retryable

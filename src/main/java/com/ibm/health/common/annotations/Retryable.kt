package com.ibm.health.common.annotations

import java.io.Serializable

/**
 *  Outcome of a process that can either retry or abort.
 */
sealed interface Retryable : Serializable

package com.ibm.health.common.annotations

import java.io.Serializable

/**
 *  Outcome of a process that can either abort or continue.
 */
sealed interface Abortable : Serializable

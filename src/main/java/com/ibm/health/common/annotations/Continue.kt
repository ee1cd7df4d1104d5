package com.ibm.health.common.annotations

/**
 *  Represents that the current process should continue.
 */
object Continue : Abortable

package com.ibm.health.common.annotations

/**
 * Marks API as discouraged for use with optional [reason].
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
public annotation class DiscouragedApi(val reason: String = "")

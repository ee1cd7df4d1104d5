/*
 * Memberless marker annotation, kept in binary output but not visible at runtime.
 */
package com.ibm.health.ui.util

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class DangerousFunctionality

package com.ibm.health.common.annotations

/**
 * Marks declaration as internal public API that should only be used from the library's own modules.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class InternalPublicApi

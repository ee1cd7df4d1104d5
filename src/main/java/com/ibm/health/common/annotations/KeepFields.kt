package com.ibm.health.common.annotations

/**
 * Marker for types whose fields must be kept as declared (by name), e.g. when shrinking the app.
 */
interface KeepFields

/*
 * Wraps a nation code string as a value type.
 */
package com.ibm.health.common.egk

public data class EgkCountry(
    public val nationCode: String,
)

package com.ibm.health.common.crypto.ocsp

import kotlin.time.Duration

/**
 * Represents max age values used to determine the validity of an OCSP Response.
 */
data class OcspMaxAge(val leafAge: Duration, val intermediateAge: Duration = leafAge) {
    /**
     * Return the OCSP validity age for the specified [leaf]ness.
     *
     * If `leaf=true` it returns [leafAge], else [intermediateAge].
     *
     * @param leaf when `true` then [leafAge] is returned, else [intermediateAge].
     */
    fun ageFor(leaf: Boolean) = if (leaf) leafAge else intermediateAge

    /**
     * Return the OCSP validity age for the specified index.
     *
     * If `index=0` it's considered a leaf and returns [leafAge], else [intermediateAge].
     *
     * @param index when `0` then [leafAge] is returned, else [intermediateAge].
     */
    fun ageFor(index: Int) = ageFor(index == 0)
}

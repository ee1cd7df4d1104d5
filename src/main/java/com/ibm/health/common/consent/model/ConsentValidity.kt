/*
 * Consent validity kinds; value is the hyphenated string, visible only within the module.
 */
package com.ibm.health.common.consent.model

enum class ConsentValidity(internal val value: String) {
    ONE_TIME("ONE-TIME"), PERMANENT("PERMANENT")
}

/*
 * Holds length limits for eGK inputs: a PIN length of 6 to 8 inclusive, a CAN of exactly 6 and a
 * PUK of exactly 8.
 */
package com.ibm.health.common.egk

internal object EgkValidationRules {
    const val pinMinLength = 6
    const val pinMaxLength = 8
    val pinLength = pinMinLength..pinMaxLength
    const val canLength = 6
    const val pukLength = 8
}

/*
 * Shared constants: a decimal input character set and a click throttle interval.
 */
package com.ibm.health.ui.util

object Constants {
    const val DECIMAL_NUMBER_MASK_UNIVERSAL = "0123456789,."
    const val CLICK_THROTTLE_MS = 250L
}

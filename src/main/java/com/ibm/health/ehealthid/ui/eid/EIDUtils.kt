/*
 * Accepts an eID PIN only when it has exactly six characters and all of them are digits.
 */
package com.ibm.health.ehealthid.ui.eid

import android.text.TextUtils

fun isValidEidPin(pin: String): Boolean {
    return TextUtils.isDigitsOnly(pin) && pin.length == 6
}

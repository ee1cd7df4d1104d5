/*
 * Converts the shared TAN keyboard setting into the Compose keyboard type used by Android text
 * fields.
 */
package com.ibm.health.ehealthid.ui.tan.keyboardtype

import androidx.compose.ui.text.input.KeyboardType

import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType

/**
 * Maps a [KmpKeyboardType] to an Android [KeyboardType].
 */
fun KmpKeyboardType.toAndroidKeyboardType() = when (this) {
    // The `when` has no else branch, so any new enum constant needs a mapping here.
    KmpKeyboardType.NUMBERS_ONLY -> KeyboardType.Number
    KmpKeyboardType.NUMBERS_AND_LETTERS -> KeyboardType.Text
}

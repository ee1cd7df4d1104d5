/*
 * Tells which keyboard TAN entry shows: digits only, or digits with letters.
 */
package com.ibm.health.ehealthid.ui.tanstepup.keyboard

enum class KmpKeyboardType {
    NUMBERS_ONLY,
    NUMBERS_AND_LETTERS,
}

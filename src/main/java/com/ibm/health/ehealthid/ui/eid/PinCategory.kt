/*
 * Models three PIN situations as singleton cases, each giving a test tag plus a title and body UI
 * string; because the class is sealed, a `when` over it can cover all cases without an else
 * branch.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.utils.UiString
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_five_digit_transport_pin
import uistrings.com.ibm.health.ehealthid.card_eid_five_digit_transport_pin_text
import uistrings.com.ibm.health.ehealthid.card_eid_no_pin_existent
import uistrings.com.ibm.health.ehealthid.card_eid_no_pin_existent_text
import uistrings.com.ibm.health.ehealthid.card_eid_six_digit_eid_pin
import uistrings.com.ibm.health.ehealthid.card_eid_six_digit_eid_pin_text

sealed class PinCategory {
    /**
     * Each case returns its own object name here, so the tag differs from case to case.
     */
    abstract val testTag: String
    abstract val title: UiString
    abstract val content: UiString

    data object None : PinCategory() {
        /**
         * These getters return constants, so every read gives the same tag and string ids.
         */
        override val testTag get() = "None"
        override val title get() = EHealthIdStringId.card_eid_no_pin_existent
        override val content get() = EHealthIdStringId.card_eid_no_pin_existent_text
    }

    data object IDPin : PinCategory() {
        override val testTag get() = "IDPin"
        override val title get() = EHealthIdStringId.card_eid_six_digit_eid_pin
        override val content get() = EHealthIdStringId.card_eid_six_digit_eid_pin_text
    }

    data object TransportPin : PinCategory() {
        override val testTag get() = "TransportPin"
        override val title get() = EHealthIdStringId.card_eid_five_digit_transport_pin
        override val content get() = EHealthIdStringId.card_eid_five_digit_transport_pin_text
    }
}

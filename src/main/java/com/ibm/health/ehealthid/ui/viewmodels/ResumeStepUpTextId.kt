/*
 * Picks the title that asks the user to continue running step-up identifications. The choice
 * depends on how many are running and, when there is only one, on its kind.
 */
package com.ibm.health.ehealthid.ui.viewmodels

import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.TanType

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_eid_request_ask_user_to_continue_title
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_data_request_ask_user_to_continue_title
import uistrings.com.ibm.health.ehealthid.s_idp_multiple_processes_request_ask_user_to_continue_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_request_ask_user_for_arrival_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_request_ask_user_for_arrival_title
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_request_ask_user_for_arrival_title

/**
 * The list must not be empty: an empty list skips the first branch, and first() then throws
 * NoSuchElementException. A lone email OTP entry throws IllegalStateException.
 */
internal fun List<RunningIdent>.getResumeStepUpTextId(): UiString = when {
    // Two or more entries share one title whatever their kinds, e.g. an eID plus a TAN.
    this.size > 1 -> EHealthIdStringId.s_idp_multiple_processes_request_ask_user_to_continue_title
    else -> {
        when (val ident = this.first()) {
            is RunningIdent.RunningEid -> EHealthIdStringId.s_idp_eid_request_ask_user_to_continue_title
            is RunningIdent.RunningFourFields -> EHealthIdStringId.s_idp_four_field_data_request_ask_user_to_continue_title
            is RunningIdent.RunningTan -> when (ident.type) {
                TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title
                // A TAN with no known delivery type gets the generic TAN arrival title.
                null -> EHealthIdStringId.s_idp_tan_request_ask_user_for_arrival_title
                TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_request_ask_user_for_arrival_title
            }
            is RunningIdent.RunningEmailOtp -> throw IllegalStateException("EmailOtp alone is not a valid step up method")
        }
    }
}

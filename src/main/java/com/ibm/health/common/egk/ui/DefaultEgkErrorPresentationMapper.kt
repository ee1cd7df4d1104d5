/*
 * Turns smart card failures into an error presentation built from eGK string ids. Specific card
 * exceptions pick matching title and text strings, and any other throwable falls back to generic
 * ones.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.smartcard.SmartCardInvalidException
import com.ibm.health.common.smartcard.SmartCardOutdatedException
import com.ibm.health.common.smartcard.SmartCardSecurityViolationException
import com.ibm.health.common.smartcard.SmartCardUnknownResponseException
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.CommonErrorPresentationMapper
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_generic_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_generic_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_invalid_card_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_invalid_card_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_unsuported_card_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_unsuported_card_title

class DefaultEgkErrorPresentationMapper : CommonErrorPresentationMapper {
    override fun toErrorPresentation(error: Throwable): CommonErrorPresentation {
        // The three invalid, security-violation and unknown-response exceptions share the
        // invalid-card strings, and an outdated card gets the unsupported-card strings. For
        // example, an IOException matches none of these and lands in the else branch with the
        // generic title and text.
        val (title, text) = when (error) {
            is SmartCardInvalidException,
            is SmartCardSecurityViolationException,
            is SmartCardUnknownResponseException,
            -> EgkStringId.card_egk_error_invalid_card_title to EgkStringId.card_egk_error_invalid_card_text
            is SmartCardOutdatedException -> EgkStringId.card_egk_error_unsuported_card_title to EgkStringId.card_egk_error_unsuported_card_text
            else -> EgkStringId.card_egk_error_generic_title to EgkStringId.card_egk_error_generic_text
        }

        // Retry is passed in every branch, so results differ only in their title and text, never
        // in their action.
        return CommonErrorPresentation(title, text, Retry)
    }
}

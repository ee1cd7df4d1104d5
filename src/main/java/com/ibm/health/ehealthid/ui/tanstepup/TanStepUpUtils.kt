package com.ibm.health.ehealthid.ui.tanstepup

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.renewaccess.getInterval

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_valid_timeframe

/**
 * Generate an [UiString] that provides information on how long it is valid.
 */
fun getTanValidityInfo(
    expiryDate: ZonedDateTime,
    referenceDate: ZonedDateTime = ZonedDateTime.now()
): UiString = EHealthIdStringId.s_idp_tan_letter_enter_tan_valid_timeframe(
    getInterval(expiryDate, referenceDate)
)

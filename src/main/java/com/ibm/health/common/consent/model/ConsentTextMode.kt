/*
 * Holds two lazily built LastUsedTextMode setups that turn a timestamp into consent UI strings.
 * ConsentUpdateState.Optional uses validFromMode for its hint text. validFromMode gives only today
 * and date formats, while lastSyncedMode also gives hour and day formats.
 */
package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.LastUsedTextMode
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_default_last_update_date
import uistrings.com.ibm.health.common.consent.ccm_default_last_update_hour
import uistrings.com.ibm.health.common.consent.ccm_default_last_update_today
import uistrings.com.ibm.health.common.consent.ccm_default_last_update_yesterday
import uistrings.com.ibm.health.common.consent.ccm_update_timestamp_info
import uistrings.com.ibm.health.common.consent.ccm_update_timestamp_info_today

object ConsentTextMode {

    /**
     * Built on first access and then reused; its date format drops the time argument.
     */
    val validFromMode: LastUsedTextMode by lazy {
        LastUsedTextMode(
            today = { CommonConsentStringId.ccm_update_timestamp_info_today(it) },
            dateAndTime = { date, _ ->
                CommonConsentStringId.ccm_update_timestamp_info(
                    date
                )
            }
        )
    }

    val lastSyncedMode: LastUsedTextMode by lazy {
        LastUsedTextMode(
            hour = { CommonConsentStringId.ccm_default_last_update_hour(it.toInt()) },
            today = { CommonConsentStringId.ccm_default_last_update_today(it) },
            day = { CommonConsentStringId.ccm_default_last_update_yesterday(it) },
            dateAndTime = { date, time ->
                CommonConsentStringId.ccm_default_last_update_date(
                    date,
                    time
                )
            }
        )
    }
}

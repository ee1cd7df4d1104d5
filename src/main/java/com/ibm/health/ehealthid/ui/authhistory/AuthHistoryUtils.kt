/*
 * Turns an AuthHistoryEvent into the text for one history list row. The title comes from the event
 * type and the event's date, and the subtitle from its time, identification type and device name.
 * Both builders use getIdentTypeStringId, which maps the identification type to its label, or to
 * null when the event has none. getLoginEventTypes names the two event types that count as logins.
 */
package com.ibm.health.ehealthid.ui.authhistory

import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.format
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEvent
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryEventType
import com.ibm.health.ehealthid.core.authhistory.AuthHistoryIdentType
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.*

/**
 * Helper function to get text for list item representation.
 */
fun getAuthHistoryItemTitle(item: AuthHistoryEvent): UiString {
    // Only the calendar date goes into the title; the time of day is formatted separately for the
    // subtitle.
    val date = item.executionDateTime.toLocalDate().format()
    // This is resolved for every event, but only the AUTHENTICATION_SUCCESS and
    // NEW_CARD_INITIAL_USAGE branches read it. It is null when the event has no identification
    // type.
    val identTypeStringId = getIdentTypeStringId(item)

    // The when is the returned value, so it must cover every event type, and a new type needs its
    // own branch or this won't compile. Every branch except the two multi-line ones passes only
    // the formatted date.
    return when (item.eventType) {
        AuthHistoryEventType.ACCOUNT_CREATED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_account_created(date) }
        AuthHistoryEventType.REGISTRATION_SUCCESS -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_registration_success(date) }
        AuthHistoryEventType.EMAIL_VERIFIED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_email_verified(date) }
        AuthHistoryEventType.EMAIL_CHANGED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_email_changed(date) }
        AuthHistoryEventType.AUTHENTICATION_SUCCESS -> with(EHealthIdStringId) {
            // The service text prefers clientId and falls back to the identification type label.
            // If an event has no clientId and a null identType, checkNotNull throws
            // IllegalStateException instead of returning a title.
            s_idp_settings_login_history_list_entry_login_service(
                checkNotNull(item.clientId ?: identTypeStringId),
                date
            )
        }
        AuthHistoryEventType.AUTHENTICATION_FAILED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_authentication_failed(date) }
        AuthHistoryEventType.IDENTIFICATION_SUCCESS -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_identification_success(date) }
        AuthHistoryEventType.IDENTIFICATION_FAILED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_identification_failed(date) }
        AuthHistoryEventType.NEW_CARD_INITIAL_USAGE -> with(EHealthIdStringId) {
            // This branch requires an identification type. An event of this type with a null
            // identType throws IllegalStateException from checkNotNull.
            s_idp_settings_login_history_list_identtype_updated_on(
                checkNotNull(identTypeStringId),
                date
            )
        }
        AuthHistoryEventType.CASE_CREATED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_case_created(date) }
        AuthHistoryEventType.FIDO_PIN_CHANGED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_pin_changed(date) }
        AuthHistoryEventType.PIN_CHANGE_FAILED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_pin_change_failed(date) }
        AuthHistoryEventType.FIDO_CREATED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_fido_created(date) }
        AuthHistoryEventType.DEVICE_REGISTERED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_device_added(date) }
        AuthHistoryEventType.DEVICE_DELETED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_device_deleted(date) }
        AuthHistoryEventType.DEVICE_BLOCKED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_device_blocked(date) }
        AuthHistoryEventType.DEVICE_UNBLOCKED -> with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_device_unblocked(date) }
        AuthHistoryEventType.USER_ACCOUNT_BLOCKED ->  with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_user_account_blocked(date) }
        AuthHistoryEventType.USER_ACCOUNT_UNBLOCKED ->  with(EHealthIdStringId) { s_idp_settings_login_history_list_entry_user_account_unblocked(date) }
    }
}

/**
 * Helper function to get more text for list item representation.
 */
fun getAuthHistoryItemSubtitle(item: AuthHistoryEvent): UiString {
    // The subtitle shows only the time, formatted with DateFormatter.time, because the date is
    // already in the title.
    val time = item.executionDateTime.toLocalDateTime().format(DateFormatter.time)

    // Either of two cases leads to the fallback below: the event has no identification type, or
    // the formatting call returns null. For example, an event with identType Pin gets the time,
    // the PIN label and the device name, while one with a null identType gets only the time and
    // the device name.
    getIdentTypeStringId(item)?.let { identTypeStringId ->
        with(EHealthIdStringId) {
            s_idp_settings_login_history_list_entry_login_service_value(
                time,
                identTypeStringId,
                item.deviceName
            )
        }?.let {
            // nothing to do here, just use the string we got
            return it
        }
    }

    // it was not possible to generate `s_idp_settings_login_history_list_entry_login_service_value` string
    // so use fallback here
    return with(EHealthIdStringId) {
        s_idp_settings_login_history_list_entry_login_service_value_no_authentication(
            time,
            item.deviceName
        )
    }
}

/**
 * Helper function to get text for specific identification type.
 */
fun getIdentTypeStringId(item: AuthHistoryEvent): UiString? {
    // Each identification type maps to one fixed label, and Nect uses the videoident label. A null
    // identType yields null, and the title and subtitle builders use that null to choose their
    // fallbacks.
    return when (item.identType) {
        AuthHistoryIdentType.FidoOld -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_fido_old
        AuthHistoryIdentType.Pin -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_pin
        AuthHistoryIdentType.Biometrics -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_biometry
        AuthHistoryIdentType.DevicePin -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_devicepin
        AuthHistoryIdentType.Egk -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_egk
        AuthHistoryIdentType.EId -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_eID
        AuthHistoryIdentType.PostIdent -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_postident
        AuthHistoryIdentType.Nect -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_videoident
        AuthHistoryIdentType.Sso -> EHealthIdStringId.s_idp_settings_login_history_list_identtype_sso
        null -> null
    }
}

/**
 * The [AuthHistoryEventType]s that count as login events.
 */
fun getLoginEventTypes(): List<AuthHistoryEventType> = listOf(
    AuthHistoryEventType.AUTHENTICATION_SUCCESS,
    AuthHistoryEventType.AUTHENTICATION_FAILED
)

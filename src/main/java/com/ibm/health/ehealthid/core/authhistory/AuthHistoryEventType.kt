/*
 * Lists the kinds of event an AuthHistoryEvent can record; with no SerialName annotations, each
 * entry is serialized under its constant name, so renaming one changes the JSON it reads and
 * writes.
 */
package com.ibm.health.ehealthid.core.authhistory

import kotlinx.serialization.Serializable

/**
 * The type of an authentication event which triggered an authentication history entry.
 */
@Serializable
enum class AuthHistoryEventType {
    /**
     * Reordering entries changes ordinals but not serialized names.
     */
    ACCOUNT_CREATED,
    REGISTRATION_SUCCESS,
    EMAIL_VERIFIED,
    EMAIL_CHANGED,
    AUTHENTICATION_SUCCESS,
    AUTHENTICATION_FAILED,
    IDENTIFICATION_SUCCESS,
    IDENTIFICATION_FAILED,
    NEW_CARD_INITIAL_USAGE,
    CASE_CREATED,
    FIDO_PIN_CHANGED,
    PIN_CHANGE_FAILED,
    FIDO_CREATED,
    DEVICE_REGISTERED,
    DEVICE_DELETED,
    DEVICE_BLOCKED,
    DEVICE_UNBLOCKED,
    USER_ACCOUNT_BLOCKED,
    USER_ACCOUNT_UNBLOCKED
}

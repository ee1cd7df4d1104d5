@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// UI string accessors for the settings screens, covering birth date, consents,
// contract number, data privacy, and the devices, email and health ID sections.

val EHealthIdStringId.s_idp_settings_birth_date: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_birth_date,
                    "s_idp_settings_birth_date"
            )
    )

/**
 * Each accessor is a getter with no backing field, so every read builds a new UiString.Singular.
 * Two reads of the same property therefore never return the same instance.
 */
val EHealthIdStringId.s_idp_settings_change_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_change_cta,
                    "s_idp_settings_change_cta"
            )
    )

/**
 * The key text given to UiStringSingularId always repeats the R.string field name and the property
 * name. A rename has to change all three together, or the text key and the resource id will stop
 * matching.
 */
val EHealthIdStringId.s_idp_settings_consents: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_consents,
                    "s_idp_settings_consents"
            )
    )

/**
 * Entries are kept in alphabetical order of their key, which is why the overview sits right after
 * consents. New keys belong at their sorted position.
 */
val EHealthIdStringId.s_idp_settings_consents_overview: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_consents_overview,
                    "s_idp_settings_consents_overview"
            )
    )

val EHealthIdStringId.s_idp_settings_contract_number: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_contract_number,
                    "s_idp_settings_contract_number"
            )
    )

val EHealthIdStringId.s_idp_settings_data_privacy: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_data_privacy,
                    "s_idp_settings_data_privacy"
            )
    )

val EHealthIdStringId.s_idp_settings_delete_health_id: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_delete_health_id,
                    "s_idp_settings_delete_health_id"
            )
    )

val EHealthIdStringId.s_idp_settings_delete_health_id_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_delete_health_id_cta,
                    "s_idp_settings_delete_health_id_cta"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_change_name: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_change_name,
                    "s_idp_settings_devices_change_name"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_change_name_success_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_change_name_success_title,
                    "s_idp_settings_devices_change_name_success_title"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_change_name_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_change_name_title,
                    "s_idp_settings_devices_change_name_title"
            )
    )

/**
 * The alert text and the alert title are separate keys, one after the other. A screen that shows
 * both has to read each accessor.
 */
val EHealthIdStringId.s_idp_settings_devices_connection_error_alert_text: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_connection_error_alert_text,
                    "s_idp_settings_devices_connection_error_alert_text"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_connection_error_alert_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_connection_error_alert_title,
                    "s_idp_settings_devices_connection_error_alert_title"
            )
    )

/**
 * Keys whose text takes a value are functions rather than properties, because a Kotlin getter
 * cannot take a parameter. The single argument p1 is passed on unchanged after the id. It is typed
 * as non-null Any, so Kotlin callers cannot pass null, and any other value compiles.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_devices_current_device(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_devices_current_device,
                        "s_idp_settings_devices_current_device"
                ),
                p1
        )

/**
 * This has the same shape as the current-device accessor, with one argument forwarded as given.
 * The parameter has no default, so adding or removing an argument breaks every caller.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_devices_custom_device(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_devices_custom_device,
                        "s_idp_settings_devices_custom_device"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_devices_device_id: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_device_id,
                    "s_idp_settings_devices_device_id"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_device_name_error: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_device_name_error,
                    "s_idp_settings_devices_device_name_error"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_device_name_label: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_device_name_label,
                    "s_idp_settings_devices_device_name_label"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_device_name_subtitle: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_device_name_subtitle,
                    "s_idp_settings_devices_device_name_subtitle"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_discard_alert_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_discard_alert_title,
                    "s_idp_settings_devices_discard_alert_title"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_has_been_removed_error_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_has_been_removed_error_title,
                    "s_idp_settings_devices_has_been_removed_error_title"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_item_lock_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_item_lock_cta,
                    "s_idp_settings_devices_item_lock_cta"
            )
    )

/**
 * Lock and unlock are separate keys rather than one key with an argument, so each one resolves to
 * its own resource.
 */
val EHealthIdStringId.s_idp_settings_devices_item_unlock_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_item_unlock_cta,
                    "s_idp_settings_devices_item_unlock_cta"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_last_used: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_last_used,
                    "s_idp_settings_devices_last_used"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_reg_since: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_reg_since,
                    "s_idp_settings_devices_reg_since"
            )
    )

/**
 * The plain reg_since label above and this argument-taking variant are separate keys. Dropping
 * either one leaves the other in place.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_devices_reg_since_date(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_devices_reg_since_date,
                        "s_idp_settings_devices_reg_since_date"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_devices_remove_alert_text: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_remove_alert_text,
                    "s_idp_settings_devices_remove_alert_text"
            )
    )

/**
 * The title of this alert takes an argument, while its text just above does not. Callers must
 * supply p1 for the title only.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_devices_remove_alert_title(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_devices_remove_alert_title,
                        "s_idp_settings_devices_remove_alert_title"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_devices_remove_device_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_remove_device_cta,
                    "s_idp_settings_devices_remove_device_cta"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_section_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_section_title,
                    "s_idp_settings_devices_section_title"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_status: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_status,
                    "s_idp_settings_devices_status"
            )
    )

val EHealthIdStringId.s_idp_settings_devices_status_active: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_status_active,
                    "s_idp_settings_devices_status_active"
            )
    )

/**
 * The status label and its active and locked values are three plain keys. None of them takes an
 * argument.
 */
val EHealthIdStringId.s_idp_settings_devices_status_locked: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_status_locked,
                    "s_idp_settings_devices_status_locked"
            )
    )

val EHealthIdStringId.s_idp_settings_email: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_email,
                    "s_idp_settings_email"
            )
    )

val EHealthIdStringId.s_idp_settings_email_address: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_email_address,
                    "s_idp_settings_email_address"
            )
    )

/**
 * Only the subtitle in the email group takes an argument. The email and email_address keys above
 * stay plain properties.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_email_subtitle(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_email_subtitle,
                        "s_idp_settings_email_subtitle"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_header_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_header_title,
                    "s_idp_settings_header_title"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_header_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_header_title,
                    "s_idp_settings_health_id_header_title"
            )
    )

/**
 * This is the only health ID entry about kvnr that takes an argument. The three no_kvnr entries
 * below are plain properties.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_health_id_new_kvnr_text(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_health_id_new_kvnr_text,
                        "s_idp_settings_health_id_new_kvnr_text"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_link_button: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_no_kvnr_link_button,
                    "s_idp_settings_health_id_no_kvnr_link_button"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_text: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_no_kvnr_text,
                    "s_idp_settings_health_id_no_kvnr_text"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_no_kvnr_title,
                    "s_idp_settings_health_id_no_kvnr_title"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_pin: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin,
                    "s_idp_settings_health_id_pin"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_pin_change: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_change,
                    "s_idp_settings_health_id_pin_change"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_pin_locked_header_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_locked_header_title,
                    "s_idp_settings_health_id_pin_locked_header_title"
            )
    )

/**
 * The re-identify cta, later and text keys share the pin_locked prefix with the header title
 * above. Alphabetical order keeps the four of them adjacent.
 */
val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_locked_re_identify_cta,
                    "s_idp_settings_health_id_pin_locked_re_identify_cta"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_later: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_locked_re_identify_later,
                    "s_idp_settings_health_id_pin_locked_re_identify_later"
            )
    )

val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_text: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_locked_re_identify_text,
                    "s_idp_settings_health_id_pin_locked_re_identify_text"
            )
    )

/**
 * Because p1 is Any, a date object and an already formatted string both compile here. Nothing in
 * this accessor turns the value into text.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_health_id_pin_set_date(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_health_id_pin_set_date,
                        "s_idp_settings_health_id_pin_set_date"
                ),
                p1
        )

val EHealthIdStringId.s_idp_settings_health_id_pin_subtitle: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_subtitle,
                    "s_idp_settings_health_id_pin_subtitle"
            )
    )

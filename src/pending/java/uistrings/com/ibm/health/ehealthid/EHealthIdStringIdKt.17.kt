package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Settings and login-history string accessors on EHealthIdStringId, which build singular UI
// strings from resource ids and their resource names.
val EHealthIdStringId.s_idp_settings_health_id_work_in_progress_kvnr_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_health_id_work_in_progress_kvnr_text,
            "s_idp_settings_health_id_work_in_progress_kvnr_text"
        )
    )

/**
 * As with every property here, get() runs on each read, so two reads give two separate UiString
 * objects rather than one shared instance. The text argument repeats the R field name. The
 * compiler checks only the R reference, so renaming a resource means editing this literal too, or
 * the two drift apart.
 */
val EHealthIdStringId.s_idp_settings_imprint: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_imprint,
            "s_idp_settings_imprint"
        )
    )

val EHealthIdStringId.s_idp_settings_insurance_number: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_insurance_number,
            "s_idp_settings_insurance_number"
        )
    )

val EHealthIdStringId.s_idp_settings_legal_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_legal_section_title,
            "s_idp_settings_legal_section_title"
        )
    )

val EHealthIdStringId.s_idp_settings_login_biometrics: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_biometrics,
            "s_idp_settings_login_biometrics"
        )
    )

val EHealthIdStringId.s_idp_settings_login_change_email: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_change_email,
            "s_idp_settings_login_change_email"
        )
    )

val EHealthIdStringId.s_idp_settings_login_change_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_change_pin,
            "s_idp_settings_login_change_pin"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history,
            "s_idp_settings_login_history"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history_changes_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_changes_label,
            "s_idp_settings_login_history_changes_label"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history_empty_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_empty_title,
            "s_idp_settings_login_history_empty_title"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history_header_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_header_title,
            "s_idp_settings_login_history_header_title"
        )
    )

/**
 * Each list_entry function is marked InternalPublicApi and passes its single argument after the
 * id. A new UiString is built on every call, and nothing is cached between calls.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_account_created(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_account_created,
            "s_idp_settings_login_history_list_entry_account_created"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_authentication_failed(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_authentication_failed,
            "s_idp_settings_login_history_list_entry_authentication_failed"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_authentication_success(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_authentication_success,
            "s_idp_settings_login_history_list_entry_authentication_success"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_case_created(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_case_created,
            "s_idp_settings_login_history_list_entry_case_created"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_device_added(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_device_added,
            "s_idp_settings_login_history_list_entry_device_added"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_device_blocked(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_device_blocked,
            "s_idp_settings_login_history_list_entry_device_blocked"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_device_deleted(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_device_deleted,
            "s_idp_settings_login_history_list_entry_device_deleted"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_device_unblocked(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_device_unblocked,
            "s_idp_settings_login_history_list_entry_device_unblocked"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_email_changed(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_email_changed,
            "s_idp_settings_login_history_list_entry_email_changed"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_email_verified(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_email_verified,
            "s_idp_settings_login_history_list_entry_email_verified"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_fido_created(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_fido_created,
            "s_idp_settings_login_history_list_entry_fido_created"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_identification_failed(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_identification_failed,
            "s_idp_settings_login_history_list_entry_identification_failed"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_identification_success(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_identification_success,
            "s_idp_settings_login_history_list_entry_identification_success"
        ),
        p1
    )

/**
 * Unlike its list_entry neighbours, this is a property with no arguments and no InternalPublicApi
 * marker, so callers read it without passing a value. Turning it into a function that takes an
 * argument would change every call site from a property read into a call.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_entry_insurance_card_updated: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_insurance_card_updated,
            "s_idp_settings_login_history_list_entry_insurance_card_updated"
        )
    )

/**
 * Two positional arguments, p1 then p2, both typed Any, so any object is accepted and no check
 * ties them to the resource.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_login_service(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_login_service,
            "s_idp_settings_login_history_list_entry_login_service"
        ),
        p1,
        p2
    )

/**
 * Three arguments are forwarded to UiString.Singular in the order p1, p2, p3, the most any
 * accessor here takes. Order is the only link between a value and its slot, so swapping two values
 * at a call site still compiles but puts each one in the wrong position.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_login_service_value(p1: Any, p2: Any, p3: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_login_service_value,
            "s_idp_settings_login_history_list_entry_login_service_value"
        ),
        p1,
        p2,
        p3
    )

/**
 * Takes two arguments where login_service_value takes three. Switching a call between these two
 * entries means changing the argument count too. All parameters are typed Any, so the compiler
 * cannot catch a value meant for the other form.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_login_service_value_no_authentication(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_login_service_value_no_authentication,
            "s_idp_settings_login_history_list_entry_login_service_value_no_authentication"
        ),
        p1,
        p2
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_new_card_initial_usage(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_new_card_initial_usage,
            "s_idp_settings_login_history_list_entry_new_card_initial_usage"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_pin_change_failed(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_pin_change_failed,
            "s_idp_settings_login_history_list_entry_pin_change_failed"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_pin_changed(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_pin_changed,
            "s_idp_settings_login_history_list_entry_pin_changed"
        ),
        p1
    )

/**
 * Takes two arguments, while pin_changed just above takes one. Moving a call between the two forms
 * changes its shape, not only its name.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_pin_changed_value(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_pin_changed_value,
            "s_idp_settings_login_history_list_entry_pin_changed_value"
        ),
        p1,
        p2
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_registration_success(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_registration_success,
            "s_idp_settings_login_history_list_entry_registration_success"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_user_account_blocked(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_user_account_blocked,
            "s_idp_settings_login_history_list_entry_user_account_blocked"
        ),
        p1
    )

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_entry_user_account_unblocked(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_user_account_unblocked,
            "s_idp_settings_login_history_list_entry_user_account_unblocked"
        ),
        p1
    )

val EHealthIdStringId.s_idp_settings_login_history_list_identtype_biometry: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_biometry,
            "s_idp_settings_login_history_list_identtype_biometry"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history_list_identtype_devicepin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_devicepin,
            "s_idp_settings_login_history_list_identtype_devicepin"
        )
    )

/**
 * The name keeps its mixed case. The literal must match the R field exactly, capitals included,
 * for the pair to name the same resource.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_eID: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_eID,
            "s_idp_settings_login_history_list_identtype_eID"
        )
    )

val EHealthIdStringId.s_idp_settings_login_history_list_identtype_egk: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_egk,
            "s_idp_settings_login_history_list_identtype_egk"
        )
    )

/**
 * The literal carries the _old suffix just as the R field does. Both halves of the pair must
 * change together if the resource is renamed.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_fido_old: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_fido_old,
            "s_idp_settings_login_history_list_identtype_fido_old"
        )
    )

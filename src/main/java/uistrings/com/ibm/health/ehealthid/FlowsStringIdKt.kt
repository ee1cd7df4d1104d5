/*
 * Extension properties on EHealthIdStringId map each resource to a singular UiString through the
 * private flowsString helper, which receives the R.string id together with the resource name as
 * key. The JvmName annotation fixes the Java facade class name to FlowsStringIdKt, so Java callers
 * keep that name even if the file is renamed.
 */
@file:JvmName("FlowsStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import de.evvetia.app.R

// Accessors for the SDK screens' strings that no given R.java holds; their resources stand in
// res/values/flows_strings.xml, so their ids come from the app's generated R.

private fun flowsString(id: Int, key: String): UiString = UiString.Singular(UiStringSingularId(id, key))

/**
 * flowsString does not check that the id and the key name the same resource, so both must be
 * edited together when a resource is renamed.
 */
val EHealthIdStringId.s_idp_recovery_contact_healthid_operator_title: UiString
    get() = flowsString(R.string.s_idp_recovery_contact_healthid_operator_title, "s_idp_recovery_contact_healthid_operator_title")

val EHealthIdStringId.s_idp_recovery_history_code_expired_secondary: UiString
    get() = flowsString(R.string.s_idp_recovery_history_code_expired_secondary, "s_idp_recovery_history_code_expired_secondary")

val EHealthIdStringId.s_idp_recovery_history_code_expired_tertiary: UiString
    get() = flowsString(R.string.s_idp_recovery_history_code_expired_tertiary, "s_idp_recovery_history_code_expired_tertiary")

/**
 * Each getter calls flowsString on every read; nothing is cached.
 */
val EHealthIdStringId.s_hui_component_1_of_3_status: UiString
    get() = flowsString(R.string.s_hui_component_1_of_3_status, "s_hui_component_1_of_3_status")

val EHealthIdStringId.s_hui_test_info_text: UiString
    get() = flowsString(R.string.s_hui_test_info_text, "s_hui_test_info_text")

val EHealthIdStringId.s_hui_test_info_title: UiString
    get() = flowsString(R.string.s_hui_test_info_title, "s_hui_test_info_title")

val EHealthIdStringId.s_idp_async_identification_denied_error_btn_contact: UiString
    get() = flowsString(R.string.s_idp_async_identification_denied_error_btn_contact, "s_idp_async_identification_denied_error_btn_contact")

val EHealthIdStringId.s_idp_change_pin_continue_button: UiString
    get() = flowsString(R.string.s_idp_change_pin_continue_button, "s_idp_change_pin_continue_button")

val EHealthIdStringId.s_idp_four_field_data_fill_in_review_data: UiString
    get() = flowsString(R.string.s_idp_four_field_data_fill_in_review_data, "s_idp_four_field_data_fill_in_review_data")

/**
 * A resource missing from the app's R stops compilation at this reference rather than failing at
 * runtime.
 */
val EHealthIdStringId.s_idp_tan_letter_enter_tan_qr_code_scanned: UiString
    get() = flowsString(R.string.s_idp_tan_letter_enter_tan_qr_code_scanned, "s_idp_tan_letter_enter_tan_qr_code_scanned")

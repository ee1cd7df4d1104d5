@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Each getter returns a singular UiString for one string resource id.

val EHealthIdStringId.s_idp_health_id_renew_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_cta, "s_idp_health_id_renew_cta"))

/**
 * The getter never reads its receiver, so EHealthIdStringId only scopes the name. Because this is
 * a get() rather than a stored val, every access builds a new UiString instead of returning a
 * shared one.
 */
val EHealthIdStringId.s_idp_health_id_renew_error_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_cta, "s_idp_health_id_renew_error_cta"))

/**
 * The quoted key must match the R.string field name exactly, as
 * s_idp_health_id_renew_error_subtitle does on both sides. Nothing here checks that they agree, so
 * renaming a resource means editing both.
 */
val EHealthIdStringId.s_idp_health_id_renew_error_subtitle: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_subtitle, "s_idp_health_id_renew_error_subtitle"))

val EHealthIdStringId.s_idp_health_id_renew_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_text, "s_idp_health_id_renew_error_text"))

/**
 * The suffix _two marks a second, separate resource id, not a plural form. Like every entry here,
 * it is wrapped as Singular.
 */
val EHealthIdStringId.s_idp_health_id_renew_error_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_text_two, "s_idp_health_id_renew_error_text_two"))

val EHealthIdStringId.s_idp_health_id_renew_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_title, "s_idp_health_id_renew_error_title"))

val EHealthIdStringId.s_idp_health_id_renew_login_with_alternative: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_login_with_alternative, "s_idp_health_id_renew_login_with_alternative"))

/**
 * The prefix changes here from health_id to healthid. Both spellings are real resource names, so
 * neither can be made uniform without renaming the resource as well.
 */
val EHealthIdStringId.s_idp_healthid_access_content_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_content_headline, "s_idp_healthid_access_content_headline"))

val EHealthIdStringId.s_idp_healthid_access_diga: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_diga, "s_idp_healthid_access_diga"))

val EHealthIdStringId.s_idp_healthid_access_epa: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_epa, "s_idp_healthid_access_epa"))

val EHealthIdStringId.s_idp_healthid_access_prescription: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_prescription, "s_idp_healthid_access_prescription"))

/**
 * Base access has one numbered feature in this file. The extended set below runs from one to five
 * and the complete set from one to six.
 */
val EHealthIdStringId.s_idp_healthid_access_value_base_access_feature_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_feature_one, "s_idp_healthid_access_value_base_access_feature_one"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_features: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_features, "s_idp_healthid_access_value_base_access_features"))

/**
 * Base and extended each have a _deactivated variant next to their features string. Every R.string
 * field referenced here must exist in the SDK's resources, or this file will not compile.
 */
val EHealthIdStringId.s_idp_healthid_access_value_base_access_features_deactivated: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_features_deactivated, "s_idp_healthid_access_value_base_access_features_deactivated"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_label, "s_idp_healthid_access_value_base_access_label"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_value: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_value, "s_idp_healthid_access_value_base_access_value"))

/**
 * Entries are sorted by name, not by display order, so feature_five comes before feature_four.
 * Code that lists the complete features must put one to six in order itself.
 */
val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_five: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_five, "s_idp_healthid_access_value_complete_access_feature_five"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_four: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_four, "s_idp_healthid_access_value_complete_access_feature_four"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_one, "s_idp_healthid_access_value_complete_access_feature_one"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_six: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_six, "s_idp_healthid_access_value_complete_access_feature_six"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_three, "s_idp_healthid_access_value_complete_access_feature_three"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_feature_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_feature_two, "s_idp_healthid_access_value_complete_access_feature_two"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_features: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_features, "s_idp_healthid_access_value_complete_access_features"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_label, "s_idp_healthid_access_value_complete_access_label"))

val EHealthIdStringId.s_idp_healthid_access_value_complete_access_value: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_complete_access_value, "s_idp_healthid_access_value_complete_access_value"))

/**
 * As with the complete set, these are sorted by name, so five, four, one, three, two is not the
 * order they are shown in.
 */
val EHealthIdStringId.s_idp_healthid_access_value_extended_access_feature_five: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_feature_five, "s_idp_healthid_access_value_extended_access_feature_five"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_feature_four: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_feature_four, "s_idp_healthid_access_value_extended_access_feature_four"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_feature_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_feature_one, "s_idp_healthid_access_value_extended_access_feature_one"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_feature_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_feature_three, "s_idp_healthid_access_value_extended_access_feature_three"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_feature_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_feature_two, "s_idp_healthid_access_value_extended_access_feature_two"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_features: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_features, "s_idp_healthid_access_value_extended_access_features"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_features_deactivated: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_features_deactivated, "s_idp_healthid_access_value_extended_access_features_deactivated"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_label, "s_idp_healthid_access_value_extended_access_label"))

val EHealthIdStringId.s_idp_healthid_access_value_extended_access_value: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_extended_access_value, "s_idp_healthid_access_value_extended_access_value"))

val EHealthIdStringId.s_idp_healthid_card_access_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_headline, "s_idp_healthid_card_access_headline"))

/**
 * The card access values repeat the base, extended and complete tiers of the access_value entries
 * above. Each still has its own resource, so changing one text does not change the other.
 */
val EHealthIdStringId.s_idp_healthid_card_access_value_base: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_base, "s_idp_healthid_card_access_value_base"))

val EHealthIdStringId.s_idp_healthid_card_access_value_complete: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_complete, "s_idp_healthid_card_access_value_complete"))

val EHealthIdStringId.s_idp_healthid_card_access_value_extended: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_extended, "s_idp_healthid_card_access_value_extended"))

/**
 * Each identification option has its own resource, and the options appear here in name order. Any
 * grouping or ordering on screen comes from the caller, not from this file.
 */
val EHealthIdStringId.s_idp_healthid_card_identification_option_complete: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_complete, "s_idp_healthid_card_identification_option_complete"))

val EHealthIdStringId.s_idp_healthid_card_identification_option_egk: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_egk, "s_idp_healthid_card_identification_option_egk"))

val EHealthIdStringId.s_idp_healthid_card_identification_option_eid: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_eid, "s_idp_healthid_card_identification_option_eid"))

val EHealthIdStringId.s_idp_healthid_card_identification_option_extended: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_extended, "s_idp_healthid_card_identification_option_extended"))

val EHealthIdStringId.s_idp_healthid_card_identification_option_self_certification: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_self_certification, "s_idp_healthid_card_identification_option_self_certification"))

val EHealthIdStringId.s_idp_healthid_card_identification_option_tan: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_identification_option_tan, "s_idp_healthid_card_identification_option_tan"))

val EHealthIdStringId.s_idp_healthid_card_insurance_number: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_insurance_number, "s_idp_healthid_card_insurance_number"))

val EHealthIdStringId.s_idp_healthid_card_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_title, "s_idp_healthid_card_title"))

/**
 * In this file, only the complete and extended tiers have an activation title; there is no base
 * activation title.
 */
val EHealthIdStringId.s_idp_healthid_identification_activate_complete_services_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_identification_activate_complete_services_title, "s_idp_healthid_identification_activate_complete_services_title"))

val EHealthIdStringId.s_idp_healthid_identification_activate_extended_services_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_identification_activate_extended_services_title, "s_idp_healthid_identification_activate_extended_services_title"))

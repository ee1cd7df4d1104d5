/*
 * Declares empty extension functions on EHealthIdStringId. Each one carries only the
 * @InternalPublicApi marker and a JVM name of the form get<id>$annotations. The @file:JvmName line
 * gathers them all as static methods of one JVM class, EHealthIdStringIdKt, and each takes its
 * EHealthIdStringId receiver as its single parameter. None of them reads the receiver, returns
 * anything but Unit, or touches shared state, so calls in any order have no effect. In every pair
 * shown, the JVM name is the Kotlin name with its final underscore turned into a dollar sign, so
 * getS_idp_x_annotations becomes getS_idp_x$annotations.
 */
@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi

// Empty holders that only carry the @InternalPublicApi marker for each string id.

@InternalPublicApi
@JvmName("getS_idp_four_field_data_fill_in_data_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_fill_in_data_title_annotations() {}

/**
 * The backslash in each JvmName string escapes the dollar sign, so the JVM name holds a literal
 * $annotations rather than a string template. Without it, Kotlin would read $annotations as a
 * reference to an identifier named annotations, which nothing here declares.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_fill_in_success_message\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_fill_in_success_message_annotations() {}

/**
 * Like every function in this run, the body is empty and the receiver is unused. A Kotlin call
 * such as id.getS_idp_four_field_data_first_name_annotations() returns Unit, and Java calls the
 * static method with the receiver passed as its first argument.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_first_name\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_first_name_annotations() {}

/**
 * Three ids share the insurance_number stem, and input_format and input_invalid_format extend it.
 * Each still needs its own JvmName string, because the JVM name is written out by hand and never
 * derived from the Kotlin name.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_insurance_number\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_insurance_number_annotations() {}

/**
 * The JvmName strings are literals, so renaming an id means editing both the function name and its
 * string. If only one is changed, the Kotlin and Java names no longer follow the
 * underscore-to-dollar pattern the rest of the run keeps.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_insurance_number_input_format\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_insurance_number_input_format_annotations() {}

/**
 * The JVM name must stay unique within EHealthIdStringIdKt. Two functions with the same JVM name
 * and the same single EHealthIdStringId parameter would clash, and the class would not compile.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_insurance_number_input_invalid_format\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_insurance_number_input_invalid_format_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_data_last_name\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_last_name_annotations() {}

/**
 * not_found_text and not_found_title form a text and title pair. They are listed text first
 * because entries are kept in alphabetical order of id, and that order has no effect at run time.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_not_found_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_not_found_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_data_not_found_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_not_found_title_annotations() {}

/**
 * The qr_code ids run from add_data_manually_cta to scan_camera_hint in alphabetical order. They
 * are a separate prefix from qrbox further down, even though both begin with the same letters.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_qr_code_add_data_manually_cta\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_qr_code_add_data_manually_cta_annotations() {}

/**
 * Here and on the next entry, two ids differ only by a _two suffix. Their JvmNames keep that
 * suffix, so the two static methods get distinct names and do not clash.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_qr_code_not_recognized_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_qr_code_not_recognized_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_data_qr_code_not_recognized_text_two\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_qr_code_not_recognized_text_two_annotations() {}

/**
 * not_recognized_title sorts after not_recognized_text_two, because "text" comes before "title"
 * when the ids are compared character by character.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_qr_code_not_recognized_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_qr_code_not_recognized_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_data_qr_code_scan_camera_hint\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_qr_code_scan_camera_hint_annotations() {}

/**
 * The same tail, request_ask_user_to_continue_title, appears again under the idnow_offline prefix.
 * The differing prefixes keep the two JVM names apart.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_data_request_ask_user_to_continue_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_data_request_ask_user_to_continue_title_annotations() {}

/**
 * The leave_process_dialog ids drop the data segment. Because "data" sorts before "leave", they
 * follow every four_field_data entry, and cancel, proceed and title keep that same alphabetical
 * order.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_leave_process_dialog_cancel\$annotations")
fun EHealthIdStringId.getS_idp_four_field_leave_process_dialog_cancel_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_leave_process_dialog_proceed\$annotations")
fun EHealthIdStringId.getS_idp_four_field_leave_process_dialog_proceed_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_leave_process_dialog_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_leave_process_dialog_title_annotations() {}

/**
 * qrbox_cta and qrbox_text are ids of their own, independent of the qr_code entries above. Nothing
 * links the two families, so changing one leaves the other untouched.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_qrbox_cta\$annotations")
fun EHealthIdStringId.getS_idp_four_field_qrbox_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_qrbox_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_qrbox_text_annotations() {}

/**
 * The sending_issue family has a request_exceeded pair followed by text, text_two and title.
 * request_exceeded sorts first because "r" precedes "t".
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_sending_issue_request_exceeded_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sending_issue_request_exceeded_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_sending_issue_request_exceeded_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sending_issue_request_exceeded_title_annotations() {}

/**
 * sending_issue_text and sending_issue_text_two have JVM names that differ only in their last
 * segment before $annotations.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_sending_issue_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sending_issue_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_sending_issue_text_two\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sending_issue_text_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_sending_issue_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sending_issue_title_annotations() {}

/**
 * sub_headline is the only four_field id with no further grouping segment. It still follows the
 * same marker-plus-JvmName shape as its neighbours.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_sub_headline\$annotations")
fun EHealthIdStringId.getS_idp_four_field_sub_headline_annotations() {}

/**
 * system_maintenance keeps the text, text_two, title triple also used for sending_issue. Each
 * member needs its own function, since one marker holder covers exactly one id.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_system_maintenance_text\$annotations")
fun EHealthIdStringId.getS_idp_four_field_system_maintenance_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_system_maintenance_text_two\$annotations")
fun EHealthIdStringId.getS_idp_four_field_system_maintenance_text_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_system_maintenance_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_system_maintenance_title_annotations() {}

/**
 * The verification_failed family lists bullet_one, bullet_two, get_in_contact, three text ids and
 * a title, all in alphabetical order.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_bullet_one\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_bullet_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_bullet_two\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_bullet_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_get_in_contact\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_get_in_contact_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_text_one\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_text_one_annotations() {}

/**
 * text_three comes before text_two here because "th" sorts before "tw". The listing order says
 * nothing about the order in which the texts are shown.
 */
@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_text_three\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_text_three_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_text_two\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_text_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_four_field_verification_failed_title\$annotations")
fun EHealthIdStringId.getS_idp_four_field_verification_failed_title_annotations() {}

/**
 * function_not_possible_level_text and its title leave the four_field prefix. They start the
 * entries whose ids continue directly after s_idp_.
 */
@InternalPublicApi
@JvmName("getS_idp_function_not_possible_level_text\$annotations")
fun EHealthIdStringId.getS_idp_function_not_possible_level_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_function_not_possible_level_title\$annotations")
fun EHealthIdStringId.getS_idp_function_not_possible_level_title_annotations() {}

/**
 * health_id_deleted_error_contact_link sorts ahead of the deletion ids, because "deleted" is less
 * than "deletion" at their eighth character, "d" against "i".
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_deleted_error_contact_link\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deleted_error_contact_link_annotations() {}

/**
 * The deletion_dialog ids, cta, text and title, are followed by a deletion_success text and title
 * pair. Each id has exactly one holder function.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_deletion_dialog_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deletion_dialog_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_deletion_dialog_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deletion_dialog_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_deletion_dialog_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deletion_dialog_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_deletion_success_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deletion_success_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_deletion_success_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_deletion_success_title_annotations() {}

/**
 * locked_error_contact_link_url is the only id in the locked_error group whose name ends in url.
 * Apart from that it is declared like the rest, with an empty body.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_locked_error_contact_link_url\$annotations")
fun EHealthIdStringId.getS_idp_health_id_locked_error_contact_link_url_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_locked_error_help_link\$annotations")
fun EHealthIdStringId.getS_idp_health_id_locked_error_help_link_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_locked_error_subtitle\$annotations")
fun EHealthIdStringId.getS_idp_health_id_locked_error_subtitle_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_locked_error_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_locked_error_text_annotations() {}

/**
 * locked_error_title sorts last in its group, after contact_link_url, help_link, subtitle and
 * text.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_locked_error_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_locked_error_title_annotations() {}

/**
 * health_id_pin and health_id_pin_description differ only by the _description suffix, so their JVM
 * names differ in the same way.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_description\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_description_annotations() {}

/**
 * The pin_locked_continue_registration ids, cta, subtitle and text, mirror the
 * restart_registration ids declared further down. Their JVM names stay distinct because the
 * continue and restart segments differ.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_continue_registration_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_continue_registration_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_continue_registration_subtitle\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_continue_registration_subtitle_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_continue_registration_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_continue_registration_text_annotations() {}

/**
 * The pin_locked_error group has six ids: cta, header_title, subtitle, text, text_two and title.
 * Each one gets its own annotated holder.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_header_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_header_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_subtitle\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_subtitle_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_text_two\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_text_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_error_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_error_title_annotations() {}

/**
 * pin_locked_header_title is a different id from pin_locked_error_header_title above, even though
 * the two share their last two segments.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_header_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_header_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_help_option\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_help_option_annotations() {}

/**
 * login_with_alternative appears under both the pin_locked and renew prefixes. The prefix is the
 * only thing that keeps the two JVM method names apart.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_login_with_alternative\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_login_with_alternative_annotations() {}

/**
 * restart_registration has the same cta, subtitle and text endings as continue_registration. It
 * sorts later because "r" follows "c".
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_restart_registration_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_restart_registration_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_restart_registration_subtitle\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_restart_registration_subtitle_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_pin_locked_restart_registration_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_pin_locked_restart_registration_text_annotations() {}

/**
 * The health_id_renew ids begin with a bare cta. A renew_error group of cta, subtitle, text,
 * text_two and title follows, then login_with_alternative.
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_renew_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_renew_error_cta\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_error_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_renew_error_subtitle\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_error_subtitle_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_renew_error_text\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_error_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_renew_error_text_two\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_error_text_two_annotations() {}

/**
 * renew_error_title closes the renew_error group. renew_login_with_alternative comes after it
 * because "l" sorts after "e".
 */
@InternalPublicApi
@JvmName("getS_idp_health_id_renew_error_title\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_error_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_health_id_renew_login_with_alternative\$annotations")
fun EHealthIdStringId.getS_idp_health_id_renew_login_with_alternative_annotations() {}

/**
 * The healthid prefix, written without an underscore, starts here. It sorts after every health_id
 * entry because the underscore character precedes the letter "i".
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_content_headline\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_content_headline_annotations() {}

/**
 * The access_diga, access_epa and access_prescription ids sit between the content headline and the
 * access_value groups, as alphabetical order dictates.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_diga\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_diga_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_epa\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_epa_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_prescription\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_prescription_annotations() {}

/**
 * base_access has feature_one, features, features_deactivated, label and value. feature_one sorts
 * before features because "_" precedes "s".
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_base_access_feature_one\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_base_access_feature_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_base_access_features\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_base_access_features_annotations() {}

/**
 * features_deactivated is declared for base_access and extended_access. No such id is declared for
 * complete_access in this listing.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_base_access_features_deactivated\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_base_access_features_deactivated_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_base_access_label\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_base_access_label_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_base_access_value\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_base_access_value_annotations() {}

/**
 * complete_access lists features five, four, one, six, three and two in alphabetical order rather
 * than numeric order. It is the only access level with a feature_six id.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_five\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_five_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_four\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_four_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_one\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_six\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_six_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_three\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_three_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_feature_two\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_feature_two_annotations() {}

/**
 * complete_access_features, label and value follow the numbered feature ids. This matches the
 * layout of the base_access and extended_access groups.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_features\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_features_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_label\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_label_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_complete_access_value\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_complete_access_value_annotations() {}

/**
 * extended_access has five numbered feature ids, five, four, one, three and two, again sorted by
 * spelling.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_feature_five\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_feature_five_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_feature_four\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_feature_four_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_feature_one\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_feature_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_feature_three\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_feature_three_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_feature_two\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_feature_two_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_features\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_features_annotations() {}

/**
 * extended_access_features_deactivated comes between features and label in sort order. It has the
 * same shape as the base_access counterpart.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_features_deactivated\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_features_deactivated_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_label\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_label_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_access_value_extended_access_value\$annotations")
fun EHealthIdStringId.getS_idp_healthid_access_value_extended_access_value_annotations() {}

/**
 * healthid_card_access_headline is followed by card_access_value_base, value_complete and
 * value_extended. These three names reuse the access level words from the access_value groups.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_card_access_headline\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_access_headline_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_access_value_base\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_access_value_base_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_access_value_complete\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_access_value_complete_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_access_value_extended\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_access_value_extended_annotations() {}

/**
 * The card_identification_option ids are complete, egk, eid, extended, self_certification and tan.
 * They are listed by spelling, so the short option names sit between complete and extended.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_complete\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_complete_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_egk\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_egk_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_eid\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_eid_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_extended\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_extended_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_self_certification\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_self_certification_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_identification_option_tan\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_identification_option_tan_annotations() {}

/**
 * card_insurance_number is a separate id from the four_field_data_insurance_number entry near the
 * top. The two JVM names share only their last segments.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_card_insurance_number\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_insurance_number_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_card_title\$annotations")
fun EHealthIdStringId.getS_idp_healthid_card_title_annotations() {}

/**
 * The healthid_identification_activate ids start with two services titles, for complete and
 * extended. A longer activate_services group follows.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_complete_services_title\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_complete_services_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_extended_services_title\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_extended_services_title_annotations() {}

/**
 * activate_services runs from cta through title in alphabetical order: cta, diga, epa, header,
 * postbox, receipt, recipes, text, title.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_cta\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_diga\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_diga_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_epa\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_epa_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_header\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_header_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_postbox\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_postbox_annotations() {}

/**
 * activate_services_receipt and activate_services_recipes are distinct ids despite their close
 * spelling. Each has its own JvmName, so the methods do not clash.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_receipt\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_receipt_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_recipes\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_recipes_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_text\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_identification_activate_services_title\$annotations")
fun EHealthIdStringId.getS_idp_healthid_identification_activate_services_title_annotations() {}

/**
 * increase_access_cta and renew_access_cta sit under the healthid prefix. They are separate from
 * health_id_renew_cta above.
 */
@InternalPublicApi
@JvmName("getS_idp_healthid_increase_access_cta\$annotations")
fun EHealthIdStringId.getS_idp_healthid_increase_access_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_healthid_renew_access_cta\$annotations")
fun EHealthIdStringId.getS_idp_healthid_renew_access_cta_annotations() {}

/**
 * The help_support ids are header, link, phone_number, phone_number_value, service_number and
 * text.
 */
@InternalPublicApi
@JvmName("getS_idp_help_support_header\$annotations")
fun EHealthIdStringId.getS_idp_help_support_header_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_help_support_link\$annotations")
fun EHealthIdStringId.getS_idp_help_support_link_annotations() {}

/**
 * phone_number and phone_number_value differ only by the _value suffix. Both must keep unique JVM
 * names within EHealthIdStringIdKt.
 */
@InternalPublicApi
@JvmName("getS_idp_help_support_phone_number\$annotations")
fun EHealthIdStringId.getS_idp_help_support_phone_number_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_help_support_phone_number_value\$annotations")
fun EHealthIdStringId.getS_idp_help_support_phone_number_value_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_help_support_service_number\$annotations")
fun EHealthIdStringId.getS_idp_help_support_service_number_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_help_support_text\$annotations")
fun EHealthIdStringId.getS_idp_help_support_text_annotations() {}

/**
 * The ident_start_error ids use a bare 2 suffix, as in sub_text2 and text2, rather than the _two
 * suffix used elsewhere. The JVM names keep each id exactly as spelled.
 */
@InternalPublicApi
@JvmName("getS_idp_ident_start_error_sub_text\$annotations")
fun EHealthIdStringId.getS_idp_ident_start_error_sub_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_ident_start_error_sub_text2\$annotations")
fun EHealthIdStringId.getS_idp_ident_start_error_sub_text2_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_ident_start_error_text\$annotations")
fun EHealthIdStringId.getS_idp_ident_start_error_text_annotations() {}

/**
 * text2 follows text in sort order, and title follows both, so the ident_start_error group ends
 * with its title.
 */
@InternalPublicApi
@JvmName("getS_idp_ident_start_error_text2\$annotations")
fun EHealthIdStringId.getS_idp_ident_start_error_text2_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_ident_start_error_title\$annotations")
fun EHealthIdStringId.getS_idp_ident_start_error_title_annotations() {}

/**
 * identification_activate_services ids under plain s_idp_ are a different family from the
 * healthid_identification_activate_services ids above. The healthid segment is what separates
 * their JVM names.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_activate_services_alternative_options_section_title\$annotations")
fun EHealthIdStringId.getS_idp_identification_activate_services_alternative_options_section_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_activate_services_ongoing_options_section_title\$annotations")
fun EHealthIdStringId.getS_idp_identification_activate_services_ongoing_options_section_title_annotations() {}

/**
 * identification_confirm_cta is a single id. It sits between the activate_services section titles
 * and the data_match_failed group.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_confirm_cta\$annotations")
fun EHealthIdStringId.getS_idp_identification_confirm_cta_annotations() {}

/**
 * data_match_failed has bullet_one and three bullet_two variants, ending egk, eid and postident.
 * Those are followed by header, retry_cta, subheader and two text ids.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_bullet_one\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_bullet_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_bullet_two_egk\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_bullet_two_egk_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_bullet_two_eid\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_bullet_two_eid_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_bullet_two_postident\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_bullet_two_postident_annotations() {}

/**
 * data_match_failed_header and data_match_failed_subheader are separate ids. header sorts first,
 * and retry_cta falls between them.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_header\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_header_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_retry_cta\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_retry_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_subheader\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_subheader_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_text_one\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_text_one_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_data_match_failed_text_two\$annotations")
fun EHealthIdStringId.getS_idp_identification_data_match_failed_text_two_annotations() {}

/**
 * identification_identify and identification_is_being_checked are single ids. The is_being_checked
 * stem is also extended by three loading ids ending in pkv.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_identify\$annotations")
fun EHealthIdStringId.getS_idp_identification_identify_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_is_being_checked\$annotations")
fun EHealthIdStringId.getS_idp_identification_is_being_checked_annotations() {}

/**
 * The pkv loading ids, cta, text and title, keep is_being_checked as their stem. Each still needs
 * a holder of its own.
 */
@InternalPublicApi
@JvmName("getS_idp_identification_is_being_checked_loading_cta_pkv\$annotations")
fun EHealthIdStringId.getS_idp_identification_is_being_checked_loading_cta_pkv_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_is_being_checked_loading_text_pkv\$annotations")
fun EHealthIdStringId.getS_idp_identification_is_being_checked_loading_text_pkv_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identification_is_being_checked_loading_title_pkv\$annotations")
fun EHealthIdStringId.getS_idp_identification_is_being_checked_loading_title_pkv_annotations() {}

/**
 * identify_biometry_plus_pin and its _description variant follow the same base-plus-description
 * pairing as health_id_pin.
 */
@InternalPublicApi
@JvmName("getS_idp_identify_biometry_plus_pin\$annotations")
fun EHealthIdStringId.getS_idp_identify_biometry_plus_pin_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_identify_biometry_plus_pin_description\$annotations")
fun EHealthIdStringId.getS_idp_identify_biometry_plus_pin_description_annotations() {}

/**
 * The idnow_offline group runs from bs_sub_title to request_ask_user_to_continue_title. Entries
 * starting with bs come first because "b" is the earliest leading letter in the group.
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_offline_bs_sub_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_bs_sub_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_bs_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_bs_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_cta\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_cta_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_dialog\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_dialog_annotations() {}

/**
 * identify_description and identify_title form a pair, followed by infobox and a qr_text and
 * qr_title pair.
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_offline_identify_description\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_identify_description_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_identify_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_identify_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_infobox\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_infobox_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_qr_text\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_qr_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_offline_qr_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_qr_title_annotations() {}

/**
 * This is the last idnow_offline entry. Its tail matches the four_field_data id of the same
 * ending, and the prefix keeps the two JVM names distinct.
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_offline_request_ask_user_to_continue_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_offline_request_ask_user_to_continue_title_annotations() {}

/**
 * The idnow_online group has bs_error_text, bs_sub_title, bs_title and a waiting pair of sub_title
 * and title, then cta. online sorts after offline because "n" follows "f".
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_online_bs_error_text\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_bs_error_text_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_online_bs_sub_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_bs_sub_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_online_bs_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_bs_title_annotations() {}

/**
 * bs_waiting_sub_title and bs_waiting_title add a waiting segment to the bs_sub_title and bs_title
 * names. Their JVM names differ from those by that segment alone.
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_online_bs_waiting_sub_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_bs_waiting_sub_title_annotations() {}

@InternalPublicApi
@JvmName("getS_idp_idnow_online_bs_waiting_title\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_bs_waiting_title_annotations() {}

/**
 * idnow_online_cta closes the run. Adding another id here means adding one more annotated empty
 * function whose JvmName follows the same get<id>$annotations pattern and clashes with no existing
 * name.
 */
@InternalPublicApi
@JvmName("getS_idp_idnow_online_cta\$annotations")
fun EHealthIdStringId.getS_idp_idnow_online_cta_annotations() {}

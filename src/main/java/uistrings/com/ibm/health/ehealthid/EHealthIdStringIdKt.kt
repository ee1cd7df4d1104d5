/*
 * Exposes the card_eid, s_idp and sekt_idp string and plural resources of the SDK as members
 * reachable from an EHealthIdStringId value, so UI code can ask for a named text instead of
 * touching R directly. Each property getter or function builds a new UiString on every call. For
 * R.string entries that is UiString.Singular around a UiStringSingularId, which pairs the resource
 * id with the same name as a String literal. For R.plurals entries it is UiString.Plural around a
 * UiStringPluralId plus a count. Functions pass p1, p2 and p3 on as extra arguments in that order;
 * nothing is cached or shared between accessors, so they can be called in any order. The
 * file-level JvmName makes Java see these as static members of EHealthIdStringIdKt, for example
 * getCard_eid_pin(EHealthIdStringId).
 */
@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Accessors that map each card eID string to its resource id and key.

val EHealthIdStringId.card_eid_enter_transport_pin: UiString
    get() {
        // The block-bodied getter behaves the same as the one-line get() = form used further down.
        // In both forms the body runs on every read, so each access allocates a new
        // UiStringSingularId and a new UiString.Singular; a caller that wants one instance has to
        // keep the returned value itself.
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin,
            "card_eid_enter_transport_pin",
        ))
    }

/**
 * From Java this is the static method
 * EHealthIdStringIdKt.getCard_eid_enter_transport_pin_for_identity_card(receiver). Renaming the
 * property renames that method too, so Java call sites stop compiling instead of silently reading
 * a different text.
 */
val EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_for_identity_card,
            "card_eid_enter_transport_pin_for_identity_card",
        ))
    }

/**
 * This getter and card_eid_enter_transport_pin_for_identity_card above share a name prefix but
 * nothing else: they point at two separate R.string ids, and reading one never reads or falls back
 * to the other.
 */
val EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_for_identity_card_text,
            "card_eid_enter_transport_pin_for_identity_card_text",
        ))
    }

/**
 * R.string.card_eid_enter_transport_pin_text is resolved when the module compiles, so deleting the
 * resource breaks the build here instead of failing at runtime. A screen that lacks this text
 * cannot quietly reuse card_eid_enter_transport_pin in its place.
 */
val EHealthIdStringId.card_eid_enter_transport_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_text,
            "card_eid_enter_transport_pin_text",
        ))
    }

/**
 * The getter body never reads its EHealthIdStringId receiver; the receiver only scopes the name.
 * Any two EHealthIdStringId values therefore give results built from the same id and key.
 */
val EHealthIdStringId.card_eid_entering_eid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_entering_eid_pin,
            "card_eid_entering_eid_pin",
        ))
    }

/**
 * Paired with card_eid_entering_eid_pin only by naming. A screen that shows a heading and a body
 * reads both properties separately, and neither one takes an argument, so the text cannot include
 * a value supplied at runtime.
 */
val EHealthIdStringId.card_eid_entering_eid_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_entering_eid_pin_text,
            "card_eid_entering_eid_pin_text",
        ))
    }

/**
 * This _text entry and card_eid_error_card_locked_title below are two separate reads. Nothing
 * checks that a caller shows both, so showing the title alone is just as possible as showing the
 * pair.
 */
val EHealthIdStringId.card_eid_error_card_locked_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_locked_text,
            "card_eid_error_card_locked_text",
        ))
    }

val EHealthIdStringId.card_eid_error_card_locked_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_locked_title,
            "card_eid_error_card_locked_title",
        ))
    }

/**
 * The poor_device text and the title that follows are independent resources. Changing one in the
 * resource file leaves the other untouched, because each accessor names exactly one R.string
 * field.
 */
val EHealthIdStringId.card_eid_error_card_poor_device_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_poor_device_text,
            "card_eid_error_card_poor_device_text",
        ))
    }

val EHealthIdStringId.card_eid_error_card_poor_device_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_poor_device_title,
            "card_eid_error_card_poor_device_title",
        ))
    }

/**
 * The accessor only supplies the message text; it does not build or throw any exception. Whatever
 * code reports this condition decides when to read it, and this getter has no knowledge of record
 * ids.
 */
val EHealthIdStringId.card_eid_error_wrong_record_id_exception_message: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_wrong_record_id_exception_message,
            "card_eid_error_wrong_record_id_exception_message",
        ))
    }

val EHealthIdStringId.card_eid_error_wrong_record_id_exception_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_wrong_record_id_exception_title,
            "card_eid_error_wrong_record_id_exception_title",
        ))
    }

/**
 * Nothing in this getter checks or enforces the length of a PIN. Any length validation lives
 * wherever the input is handled; this property only hands out the label as a UiString.
 */
val EHealthIdStringId.card_eid_five_digit_transport_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_five_digit_transport_pin,
            "card_eid_five_digit_transport_pin",
        ))
    }

val EHealthIdStringId.card_eid_five_digit_transport_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_five_digit_transport_pin_text,
            "card_eid_five_digit_transport_pin_text",
        ))
    }

/**
 * The headline is a fixed text with no parameters, so it cannot name which ID was deleted. The
 * matching subline is a separate accessor further down.
 */
val EHealthIdStringId.card_eid_health_id_deleted_error_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_health_id_deleted_error_headline,
            "card_eid_health_id_deleted_error_headline",
        ))
    }

/**
 * The getter returns display text only and carries no link target. Whatever makes the text
 * clickable has to get the destination from somewhere else.
 */
val EHealthIdStringId.card_eid_how_request_the_pin_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_how_request_the_pin_link,
            "card_eid_how_request_the_pin_link",
        ))
    }

/**
 * A warning text with no count argument, unlike card_eid_pin_input_error near the end, which takes
 * count: Int. Use that plural function when a number of remaining attempts has to appear in the
 * text.
 */
val EHealthIdStringId.card_eid_id_pin_locked_warning: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_id_pin_locked_warning,
            "card_eid_id_pin_locked_warning",
        ))
    }

val EHealthIdStringId.card_eid_identification_pin_change_successful: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_pin_change_successful,
            "card_eid_identification_pin_change_successful",
        ))
    }

/**
 * card_eid_identification_was_successful and its _android twin just below are two separate
 * R.string entries. Nothing here picks one of them per platform at runtime; each caller chooses
 * one by name.
 */
val EHealthIdStringId.card_eid_identification_was_successful: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_was_successful,
            "card_eid_identification_was_successful",
        ))
    }

val EHealthIdStringId.card_eid_identification_was_successful_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_was_successful_android,
            "card_eid_identification_was_successful_android",
        ))
    }

/**
 * One of three card_eid_info_ texts that sit together only because of their names. Each is read on
 * its own, and the order they appear on screen is set by the caller, not by their position in this
 * file.
 */
val EHealthIdStringId.card_eid_info_card_remove_phone_case: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_card_remove_phone_case,
            "card_eid_info_card_remove_phone_case",
        ))
    }

val EHealthIdStringId.card_eid_info_highlight_authorisation_certificate: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_highlight_authorisation_certificate,
            "card_eid_info_highlight_authorisation_certificate",
        ))
    }

val EHealthIdStringId.card_eid_info_reference_eid_usage: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_reference_eid_usage,
            "card_eid_info_reference_eid_usage",
        ))
    }

/**
 * The label and card_eid_insurance_number_input_hint below are distinct resources. A text field
 * that shows both a label and a hint reads both properties; neither one validates the number the
 * user types.
 */
val EHealthIdStringId.card_eid_insurance_number: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_insurance_number,
            "card_eid_insurance_number",
        ))
    }

val EHealthIdStringId.card_eid_insurance_number_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_insurance_number_input_hint,
            "card_eid_insurance_number_input_hint",
        ))
    }

/**
 * card_eid_link_data_privacy, card_eid_link_imprint and card_eid_link_terms_and_conditions are
 * separate from the s_idp_common_link_ entries further down. Editing one set in the resources
 * leaves the other set unchanged.
 */
val EHealthIdStringId.card_eid_link_data_privacy: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_data_privacy,
            "card_eid_link_data_privacy",
        ))
    }

val EHealthIdStringId.card_eid_link_imprint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_imprint,
            "card_eid_link_imprint",
        ))
    }

val EHealthIdStringId.card_eid_link_terms_and_conditions: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_terms_and_conditions,
            "card_eid_link_terms_and_conditions",
        ))
    }

/**
 * The bullets are declared in the order one, three, two because they are sorted by name. Top-level
 * declarations in Kotlin do not depend on their order in the file, so the display order has to be
 * set by the code that lists them.
 */
val EHealthIdStringId.card_eid_login_id_usage_bullet_point_one: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_one,
            "card_eid_login_id_usage_bullet_point_one",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_bullet_point_three: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_three,
            "card_eid_login_id_usage_bullet_point_three",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_bullet_point_two: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_two,
            "card_eid_login_id_usage_bullet_point_two",
        ))
    }

/**
 * The header title and the usage texts that follow are read one by one. No accessor returns the
 * whole group, so a screen that needs all of them must name each property itself.
 */
val EHealthIdStringId.card_eid_login_id_usage_header_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_header_title,
            "card_eid_login_id_usage_header_title",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text,
            "card_eid_login_id_usage_text",
        ))
    }

/**
 * text_one and text_two are two resources, not one text split at runtime. Adding a third paragraph
 * needs a new R.string entry and a new accessor written in the same shape.
 */
val EHealthIdStringId.card_eid_login_id_usage_text_one: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text_one,
            "card_eid_login_id_usage_text_one",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_text_two: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text_two,
            "card_eid_login_id_usage_text_two",
        ))
    }

val EHealthIdStringId.card_eid_more_information_for_eid_registration_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_more_information_for_eid_registration_link,
            "card_eid_more_information_for_eid_registration_link",
        ))
    }

/**
 * A fixed text with no arguments. Deciding when no PIN exists, and therefore when to show it, is
 * not done here; this getter only builds the UiString.
 */
val EHealthIdStringId.card_eid_no_pin_existent: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_no_pin_existent,
            "card_eid_no_pin_existent",
        ))
    }

val EHealthIdStringId.card_eid_no_pin_existent_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_no_pin_existent_text,
            "card_eid_no_pin_existent_text",
        ))
    }

/**
 * The shortest card_eid_ name in this group. Because every accessor in the package shares one
 * namespace, a second property named card_eid_pin on EHealthIdStringId would fail to compile as a
 * conflicting declaration.
 */
val EHealthIdStringId.card_eid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin,
            "card_eid_pin",
        ))
    }

val EHealthIdStringId.card_eid_pin_availability: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_availability,
            "card_eid_pin_availability",
        ))
    }

val EHealthIdStringId.card_eid_pin_availability_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_availability_text,
            "card_eid_pin_availability_text",
        ))
    }

/**
 * Another entry with _android in its name. It is an ordinary resource like any other; the suffix
 * does not switch behaviour in this code.
 */
val EHealthIdStringId.card_eid_pin_change_successful_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_change_successful_android,
            "card_eid_pin_change_successful_android",
        ))
    }

/**
 * The format hint is only text; no pattern or length is attached to it. Validation elsewhere and
 * this wording can drift apart without the compiler noticing.
 */
val EHealthIdStringId.card_eid_pin_format_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_format_hint,
            "card_eid_pin_format_hint",
        ))
    }

/**
 * This getter does not pick between texts. If some code uses this text as a fallback when a more
 * specific one is missing, that choice is made where the UiString is requested, not here.
 */
val EHealthIdStringId.card_eid_pin_input_error_fallback: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_input_error_fallback,
            "card_eid_pin_input_error_fallback",
        ))
    }

val EHealthIdStringId.card_eid_pin_input_wrong_format_error: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_input_wrong_format_error,
            "card_eid_pin_input_wrong_format_error",
        ))
    }

val EHealthIdStringId.card_eid_pin_reset_letter: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_reset_letter,
            "card_eid_pin_reset_letter",
        ))
    }

val EHealthIdStringId.card_eid_puk_format_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_format_hint,
            "card_eid_puk_format_hint",
        ))
    }

/**
 * A fixed error text. card_eid_puk_input_error_remaining near the end of the file is a plural
 * function taking count: Int; use that one when the number of remaining tries has to appear.
 */
val EHealthIdStringId.card_eid_puk_input_error: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_error,
            "card_eid_puk_input_error",
        ))
    }

/**
 * The length error is separate from card_eid_puk_input_error above. A screen that tells these two
 * cases apart has to decide which property to read, because neither one inspects the input.
 */
val EHealthIdStringId.card_eid_puk_input_error_length: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_error_length,
            "card_eid_puk_input_error_length",
        ))
    }

/**
 * Hint, label, text and title for the PUK input are four accessors. Each read builds its own
 * UiString, so rendering the whole form costs four small allocations per pass.
 */
val EHealthIdStringId.card_eid_puk_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_hint,
            "card_eid_puk_input_hint",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_label: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_label,
            "card_eid_puk_input_label",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_text,
            "card_eid_puk_input_text",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_title,
            "card_eid_puk_input_title",
        ))
    }

/**
 * Two ready_to_scan entries end in _android and one does not. All three are independent resources;
 * code that wants the Android wording has to name the _android property explicitly.
 */
val EHealthIdStringId.card_eid_ready_to_scan_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_ready_to_scan_android,
            "card_eid_ready_to_scan_android",
        ))
    }

val EHealthIdStringId.card_eid_ready_to_scan_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_ready_to_scan_text,
            "card_eid_ready_to_scan_text",
        ))
    }

// Extension properties on EHealthIdStringId that return localized UiString values
// for card eID and IDP string keys.

val EHealthIdStringId.card_eid_ready_to_scan_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_ready_to_scan_text_android, "card_eid_ready_to_scan_text_android"))

/**
 * From here on the getters use the one-line expression form. At runtime this is the same as the
 * block bodies above: the body still runs on every read and allocates new objects each time.
 */
val EHealthIdStringId.card_eid_request_transport_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin, "card_eid_request_transport_pin"))

val EHealthIdStringId.card_eid_request_transport_pin_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin_cta, "card_eid_request_transport_pin_cta"))

val EHealthIdStringId.card_eid_request_transport_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin_text, "card_eid_request_transport_pin_text"))

/**
 * card_eid_save and s_idp_common_save further down are separate resources. A button under the
 * card_eid flow and one under the s_idp flow can show different wording even though both are named
 * save.
 */
val EHealthIdStringId.card_eid_save: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_save, "card_eid_save"))

val EHealthIdStringId.card_eid_scan_eid_and_finish_identification: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification, "card_eid_scan_eid_and_finish_identification"))

/**
 * The plain, _android and _text_android variants are three R.string entries. Nothing falls back
 * between them; referring to a missing variant stops the build at this line.
 */
val EHealthIdStringId.card_eid_scan_eid_and_finish_identification_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification_android, "card_eid_scan_eid_and_finish_identification_android"))

val EHealthIdStringId.card_eid_scan_eid_and_finish_identification_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification_text_android, "card_eid_scan_eid_and_finish_identification_text_android"))

/**
 * The offline headline and subline, and the try_later pair that follows, are chosen by whoever
 * shows the dialog. These getters do not check connectivity or any error state.
 */
val EHealthIdStringId.card_eid_scan_failed_dialog_offline_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_offline_headline, "card_eid_scan_failed_dialog_offline_headline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_offline_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_offline_subline, "card_eid_scan_failed_dialog_offline_subline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_try_later_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_try_later_headline, "card_eid_scan_failed_dialog_try_later_headline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_try_later_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_try_later_subline, "card_eid_scan_failed_dialog_try_later_subline"))

/**
 * The unknown_text entries take no arguments, so no error code or message can be placed into them
 * here. Callers that want detail have to show it in a separate element.
 */
val EHealthIdStringId.card_eid_scan_failed_unknown_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_unknown_text, "card_eid_scan_failed_unknown_text"))

val EHealthIdStringId.card_eid_scan_failed_unknown_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_unknown_text_android, "card_eid_scan_failed_unknown_text_android"))

/**
 * Expired, identification_failed and wrong_card each come as headline plus subline. Each pair is
 * two independent reads, with no shared object tying the headline to its subline.
 */
val EHealthIdStringId.card_eid_scan_id_expired_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_expired_headline, "card_eid_scan_id_expired_headline"))

val EHealthIdStringId.card_eid_scan_id_expired_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_expired_subline, "card_eid_scan_id_expired_subline"))

val EHealthIdStringId.card_eid_scan_id_identification_failed_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_identification_failed_headline, "card_eid_scan_id_identification_failed_headline"))

val EHealthIdStringId.card_eid_scan_id_identification_failed_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_identification_failed_subline, "card_eid_scan_id_identification_failed_subline"))

val EHealthIdStringId.card_eid_scan_id_wrong_card_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_wrong_card_headline, "card_eid_scan_id_wrong_card_headline"))

val EHealthIdStringId.card_eid_scan_id_wrong_card_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_wrong_card_subline, "card_eid_scan_id_wrong_card_subline"))

/**
 * The in_progress entries come in plain _android, _text and _text_android forms, which are four
 * resources in all counting the positioning warning below. Each property maps to one of them with
 * no selection logic.
 */
val EHealthIdStringId.card_eid_scan_is_in_progress_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_android, "card_eid_scan_is_in_progress_android"))

val EHealthIdStringId.card_eid_scan_is_in_progress_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_text, "card_eid_scan_is_in_progress_text"))

val EHealthIdStringId.card_eid_scan_is_in_progress_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_text_android, "card_eid_scan_is_in_progress_text_android"))

val EHealthIdStringId.card_eid_scan_positioning_warning_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_positioning_warning_text_android, "card_eid_scan_positioning_warning_text_android"))

val EHealthIdStringId.card_eid_shealth_id_deleted_error_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_shealth_id_deleted_error_subline, "card_eid_shealth_id_deleted_error_subline"))

/**
 * six_digit_eid_pin and the five_digit_transport_pin entries earlier are unrelated resources.
 * Neither checks a PIN's length; that is enforced wherever input is handled, if it is enforced at
 * all.
 */
val EHealthIdStringId.card_eid_six_digit_eid_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_six_digit_eid_pin, "card_eid_six_digit_eid_pin"))

val EHealthIdStringId.card_eid_six_digit_eid_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_six_digit_eid_pin_text, "card_eid_six_digit_eid_pin_text"))

val EHealthIdStringId.card_eid_start_scan_process: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_start_scan_process, "card_eid_start_scan_process"))

/**
 * card_eid_transport_pin is fixed text. card_eid_transport_pin_error near the end is a plural
 * function taking count: Int, so texts that mention a number come from that one.
 */
val EHealthIdStringId.card_eid_transport_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin, "card_eid_transport_pin"))

val EHealthIdStringId.card_eid_transport_pin_input_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_input_hint, "card_eid_transport_pin_input_hint"))

val EHealthIdStringId.card_eid_transport_pin_input_wrong_format_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_input_wrong_format_error, "card_eid_transport_pin_input_wrong_format_error"))

val EHealthIdStringId.card_eid_transport_pin_locked_warning: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_locked_warning, "card_eid_transport_pin_locked_warning"))

val EHealthIdStringId.card_eid_transport_pin_was_not_received: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_was_not_received, "card_eid_transport_pin_was_not_received"))

/**
 * The unknown_id group covers two bullets, a header title, two texts and a title. Each is read on
 * its own, and the declaration order here follows the names rather than any layout.
 */
val EHealthIdStringId.card_eid_unknown_id_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_bullet_point_one, "card_eid_unknown_id_bullet_point_one"))

val EHealthIdStringId.card_eid_unknown_id_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_bullet_point_two, "card_eid_unknown_id_bullet_point_two"))

val EHealthIdStringId.card_eid_unknown_id_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_header_title, "card_eid_unknown_id_header_title"))

val EHealthIdStringId.card_eid_unknown_id_text_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_text_one, "card_eid_unknown_id_text_one"))

val EHealthIdStringId.card_eid_unknown_id_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_text_two, "card_eid_unknown_id_text_two"))

val EHealthIdStringId.card_eid_unknown_id_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_title, "card_eid_unknown_id_title"))

/**
 * The s_idp_ names start here. They use the same imported R class as the card_eid_ entries, so
 * both prefixes live in one R.string namespace and a resource name must be unique across both.
 */
val EHealthIdStringId.s_idp_account_cannot_be_deleted_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_account_cannot_be_deleted_text, "s_idp_account_cannot_be_deleted_text"))

val EHealthIdStringId.s_idp_account_cannot_be_deleted_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_account_cannot_be_deleted_title, "s_idp_account_cannot_be_deleted_title"))

/**
 * The alright_cta text here and s_idp_common_allright_cta further down are separate R.string
 * fields. Changing one button's wording in the resources does not change the other.
 */
val EHealthIdStringId.s_idp_authenticator_alright_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_alright_cta, "s_idp_authenticator_alright_cta"))

val EHealthIdStringId.s_idp_authenticator_app_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_app_header_title, "s_idp_authenticator_app_header_title"))

val EHealthIdStringId.s_idp_authenticator_startscreen_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_startscreen_title, "s_idp_authenticator_startscreen_title"))

/**
 * The timeout alert text and title are separate accessors. The getters do not measure time or
 * trigger the alert; they only supply its wording when asked.
 */
val EHealthIdStringId.s_idp_authenticator_timeout_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_timeout_alert_text, "s_idp_authenticator_timeout_alert_text"))

val EHealthIdStringId.s_idp_authenticator_timeout_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_timeout_alert_title, "s_idp_authenticator_timeout_alert_title"))

val EHealthIdStringId.s_idp_change_email_address_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_address_cta, "s_idp_change_email_address_cta"))

/**
 * A long name produces an equally long key literal. Both are copied in full, character by
 * character, and no prefix or suffix is added to either.
 */
val EHealthIdStringId.s_idp_change_email_address_send_new_confirmation_code_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_address_send_new_confirmation_code_cta, "s_idp_change_email_address_send_new_confirmation_code_cta"))

val EHealthIdStringId.s_idp_change_email_failed_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_failed_title, "s_idp_change_email_failed_title"))

val EHealthIdStringId.s_idp_change_email_not_possible_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_not_possible_text, "s_idp_change_email_not_possible_text"))

val EHealthIdStringId.s_idp_change_email_not_possible_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_not_possible_title, "s_idp_change_email_not_possible_title"))

val EHealthIdStringId.s_idp_change_email_sussess_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_sussess_title, "s_idp_change_email_sussess_title"))

// Top-level extension properties on EHealthIdStringId that map each s_idp string key
// to a singular UiString, using the matching R.string id.
public val EHealthIdStringId.s_idp_change_email_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_text,
    "s_idp_change_email_text"))

/**
 * The explicit public modifier has the same effect as the bare val used above, because Kotlin
 * declarations are public by default. Both styles compile to the same public static getter on
 * EHealthIdStringIdKt.
 */
public val EHealthIdStringId.s_idp_change_email_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_title,
    "s_idp_change_email_title"))

/**
 * The change_pin accessors cover failure (header title, text, title), the screen header and title,
 * and success. Which of them a flow shows is decided outside this file.
 */
public val EHealthIdStringId.s_idp_change_pin_failed_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_header_title,
    "s_idp_change_pin_failed_header_title"))

public val EHealthIdStringId.s_idp_change_pin_failed_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_text,
    "s_idp_change_pin_failed_text"))

public val EHealthIdStringId.s_idp_change_pin_failed_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_title,
    "s_idp_change_pin_failed_title"))

public val EHealthIdStringId.s_idp_change_pin_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_header_title,
    "s_idp_change_pin_header_title"))

public val EHealthIdStringId.s_idp_change_pin_success_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_success_header_title,
    "s_idp_change_pin_success_header_title"))

public val EHealthIdStringId.s_idp_change_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_title,
    "s_idp_change_pin_title"))

/**
 * s_idp_common_activate and the _biometrics variant below are two texts. Neither one checks
 * whether biometrics are available on the device.
 */
public val EHealthIdStringId.s_idp_common_activate: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_activate,
    "s_idp_common_activate"))

public val EHealthIdStringId.s_idp_common_activate_biometrics: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_activate_biometrics,
    "s_idp_common_activate_biometrics"))

public val EHealthIdStringId.s_idp_common_allright_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_allright_cta,
    "s_idp_common_allright_cta"))

/**
 * Written on one line because the arguments fit; the layout does not change the result. The
 * R.string field and the key literal still spell the same name.
 */
public val EHealthIdStringId.s_idp_common_cancel: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel, "s_idp_common_cancel"))

/**
 * The cancel-process alert text and title are read separately. s_idp_common_cancel at the line
 * above is yet another resource, so a dialog can mix these three freely.
 */
public val EHealthIdStringId.s_idp_common_cancel_process_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel_process_alert_text,
    "s_idp_common_cancel_process_alert_text"))

public val EHealthIdStringId.s_idp_common_cancel_process_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel_process_alert_title,
    "s_idp_common_cancel_process_alert_title"))

public val EHealthIdStringId.s_idp_common_close: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_close, "s_idp_common_close"))

/**
 * Consent accepted and declined have their own entries. Recording the user's answer happens
 * elsewhere; these getters only provide the words.
 */
public val EHealthIdStringId.s_idp_common_confirm: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_confirm,
    "s_idp_common_confirm"))

public val EHealthIdStringId.s_idp_common_consent_accepted: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_consent_accepted,
    "s_idp_common_consent_accepted"))

public val EHealthIdStringId.s_idp_common_consent_decline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_consent_decline,
    "s_idp_common_consent_decline"))

public val EHealthIdStringId.s_idp_common_continue: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_continue,
    "s_idp_common_continue"))

public val EHealthIdStringId.s_idp_common_discard: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_discard,
    "s_idp_common_discard"))

public val EHealthIdStringId.s_idp_common_done: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_done, "s_idp_common_done"))

/**
 * Error texts come as _title and _text pairs, or as a short form plus _text. None of them takes an
 * argument, so the text cannot name the failing host or give a status code.
 */
public val EHealthIdStringId.s_idp_common_error_adapter_unreachable_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_adapter_unreachable_text,
    "s_idp_common_error_adapter_unreachable_text"))

public val EHealthIdStringId.s_idp_common_error_adapter_unreachable_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_adapter_unreachable_title,
    "s_idp_common_error_adapter_unreachable_title"))

public val EHealthIdStringId.s_idp_common_error_general_did_not_work: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_general_did_not_work,
    "s_idp_common_error_general_did_not_work"))

public val EHealthIdStringId.s_idp_common_error_general_did_not_work_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_general_did_not_work_text,
    "s_idp_common_error_general_did_not_work_text"))

/**
 * The internet-connection wording here is separate from
 * card_eid_scan_failed_dialog_offline_headline in the card_eid group. The two flows can word the
 * same condition differently.
 */
public val EHealthIdStringId.s_idp_common_error_internet_connection: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_internet_connection,
    "s_idp_common_error_internet_connection"))

public val EHealthIdStringId.s_idp_common_error_internet_connection_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_internet_connection_text,
    "s_idp_common_error_internet_connection_text"))

public val EHealthIdStringId.s_idp_common_info_reference_ehealthid_usage: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_info_reference_ehealthid_usage,
    "s_idp_common_info_reference_ehealthid_usage"))

public val EHealthIdStringId.s_idp_common_leave: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_leave, "s_idp_common_leave"))

/**
 * The s_idp_common_link_ labels are separate resources from card_eid_link_data_privacy,
 * card_eid_link_imprint and card_eid_link_terms_and_conditions.
 */
public val EHealthIdStringId.s_idp_common_link_data_privacy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_data_privacy,
    "s_idp_common_link_data_privacy"))

public val EHealthIdStringId.s_idp_common_link_imprint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_imprint,
    "s_idp_common_link_imprint"))

public val EHealthIdStringId.s_idp_common_link_terms_and_conditions: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_terms_and_conditions,
    "s_idp_common_link_terms_and_conditions"))

/**
 * s_idp_common_login and the plain s_idp_login further down are two R.string entries. Both exist
 * side by side, so check which name a screen uses before editing the text.
 */
public val EHealthIdStringId.s_idp_common_login: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_login, "s_idp_common_login"))

public val EHealthIdStringId.s_idp_common_login_this_device: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_login_this_device,
    "s_idp_common_login_this_device"))

public val EHealthIdStringId.s_idp_common_logout: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_logout, "s_idp_common_logout"))

/**
 * A link label only. This getter carries no address; the s_idp_url_ accessors near the end hold
 * address-like resources as ordinary UiString text.
 */
public val EHealthIdStringId.s_idp_common_more_information_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_more_information_link,
    "s_idp_common_more_information_link"))

public val EHealthIdStringId.s_idp_common_no: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no, "s_idp_common_no"))

/**
 * The no-NFC header and text are plain strings. These getters do not detect NFC support; the
 * caller decides when to show them.
 */
public val EHealthIdStringId.s_idp_common_no_nfc_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no_nfc_header_title,
    "s_idp_common_no_nfc_header_title"))

public val EHealthIdStringId.s_idp_common_no_nfc_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no_nfc_text,
    "s_idp_common_no_nfc_text"))

public val EHealthIdStringId.s_idp_common_okay: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_okay, "s_idp_common_okay"))

/**
 * The operating_system_too_old group has four parts: cta, header, text and title. None compares a
 * version number; the check that leads here happens elsewhere.
 */
public val EHealthIdStringId.s_idp_common_operating_system_too_old_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_cta,
    "s_idp_common_operating_system_too_old_cta"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_header: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_header,
    "s_idp_common_operating_system_too_old_header"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_text,
    "s_idp_common_operating_system_too_old_text"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_title,
    "s_idp_common_operating_system_too_old_title"))

/**
 * Short verbs such as permit, registration, remove and repeat are separate resources. Translating
 * one affects only the screens that read that exact property.
 */
public val EHealthIdStringId.s_idp_common_permit: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_permit, "s_idp_common_permit"))

public val EHealthIdStringId.s_idp_common_registration: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_registration,
    "s_idp_common_registration"))

public val EHealthIdStringId.s_idp_common_remove: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_remove, "s_idp_common_remove"))

public val EHealthIdStringId.s_idp_common_repeat: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_repeat, "s_idp_common_repeat"))

/**
 * s_idp_common_retry_cta, s_idp_kvnr_common_retry_cta and card_eid_common_retry_cta are three
 * distinct retry texts. Reusing the wrong one on a screen still compiles, so the name is the only
 * guard.
 */
public val EHealthIdStringId.s_idp_common_retry_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_retry_cta,
    "s_idp_common_retry_cta"))

public val EHealthIdStringId.s_idp_common_save: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_save, "s_idp_common_save"))

/**
 * The security requirements header title and text are read independently; neither lists the
 * requirements as data. Any checks live outside these getters.
 */
public val EHealthIdStringId.s_idp_common_security_requirements_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_security_requirements_header_title,
    "s_idp_common_security_requirements_header_title"))

public val EHealthIdStringId.s_idp_common_security_requirements_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_security_requirements_text,
    "s_idp_common_security_requirements_text"))

public val EHealthIdStringId.s_idp_common_settings: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_settings,
    "s_idp_common_settings"))

public val EHealthIdStringId.s_idp_common_skip: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_skip, "s_idp_common_skip"))

/**
 * The start_flow_again text does not restart anything itself. It is only the wording for a control
 * that the caller wires to its own action.
 */
public val EHealthIdStringId.s_idp_common_start_flow_again: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_start_flow_again,
    "s_idp_common_start_flow_again"))

public val EHealthIdStringId.s_idp_common_timeout_extend_session: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session,
    "s_idp_common_timeout_extend_session"))

public val EHealthIdStringId.s_idp_common_timeout_extend_session_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session_cta,
    "s_idp_common_timeout_extend_session_cta"))

public val EHealthIdStringId.s_idp_common_timeout_extend_session_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session_text,
    "s_idp_common_timeout_extend_session_text"))

/**
 * The public modifier is left off again; the visibility is the same as on the explicitly public
 * block just above.
 */
val EHealthIdStringId.s_idp_common_timeout_login_request: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_login_request, "s_idp_common_timeout_login_request"))

val EHealthIdStringId.s_idp_common_timeout_start_process_again: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_start_process_again, "s_idp_common_timeout_start_process_again"))

val EHealthIdStringId.s_idp_common_timeout_start_process_again_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_start_process_again_text, "s_idp_common_timeout_start_process_again_text"))

val EHealthIdStringId.s_idp_common_update: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_update, "s_idp_common_update"))

val EHealthIdStringId.s_idp_common_yes: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_yes, "s_idp_common_yes"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_confirm_email_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_confirm_email_text, "s_idp_confirm_email_text"), p1)

/**
 * The title needs no argument while s_idp_confirm_email_text just above takes p1. A screen that
 * shows both calls one as a property and the other as a function.
 */
val EHealthIdStringId.s_idp_confirm_email_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_confirm_email_title, "s_idp_confirm_email_title"))

val EHealthIdStringId.s_idp_consent_help: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_help, "s_idp_consent_help"))

/**
 * The master-data usage entry and its _text entry are separate reads. Accepting or declining
 * consent is not recorded here.
 */
val EHealthIdStringId.s_idp_consent_master_data_usage: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_master_data_usage, "s_idp_consent_master_data_usage"))

val EHealthIdStringId.s_idp_consent_master_data_usage_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_master_data_usage_text, "s_idp_consent_master_data_usage_text"))

/**
 * privacy_policy_note_taken and s_idp_registration_privacy_policy_note_taken further down are
 * distinct resources. The consent flow and the registration flow can word this differently.
 */
val EHealthIdStringId.s_idp_consent_privacy_policy_note_taken: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_privacy_policy_note_taken, "s_idp_consent_privacy_policy_note_taken"))

val EHealthIdStringId.s_idp_consent_terms_and_conditions_acceptance: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_terms_and_conditions_acceptance, "s_idp_consent_terms_and_conditions_acceptance"))

val EHealthIdStringId.s_idp_consent_update_legal_agreements: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_update_legal_agreements, "s_idp_consent_update_legal_agreements"))

val EHealthIdStringId.s_idp_consent_update_legal_agreements_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_update_legal_agreements_text, "s_idp_consent_update_legal_agreements_text"))

val EHealthIdStringId.s_idp_consent_user_approval: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_user_approval, "s_idp_consent_user_approval"))

/**
 * The date arrives as p1 and is passed on exactly as given; this function does no formatting.
 * Giving it a preformatted String rather than a date object fixes how it will look.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_agb_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_agb_date, "s_idp_consents_agb_date"), p1)

val EHealthIdStringId.s_idp_consents_agb_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_agb_label, "s_idp_consents_agb_label"))

/**
 * A single argument is passed to the detail content text. Passing a list object here does not
 * expand it into several arguments; it stays one Any value.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_content(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_content, "s_idp_consents_detail_content"), p1)

val EHealthIdStringId.s_idp_consents_detail_date_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_date_section_title, "s_idp_consents_detail_date_section_title"))

/**
 * The date section title is a property and the date text is a function taking p1, so the date goes
 * only into the text. The title cannot include it.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_date_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_date_text, "s_idp_consents_detail_date_text"), p1)

/**
 * The header title takes one argument. Each call with a different p1 gives a different UiString,
 * and nothing is cached per argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_header_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_header_title, "s_idp_consents_detail_header_title"), p1)

val EHealthIdStringId.s_idp_consents_detail_revocation_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_cta, "s_idp_consents_detail_revocation_cta"))

val EHealthIdStringId.s_idp_consents_detail_revocation_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_section_title, "s_idp_consents_detail_revocation_section_title"))

val EHealthIdStringId.s_idp_consents_detail_revocation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_text, "s_idp_consents_detail_revocation_text"))

val EHealthIdStringId.s_idp_consents_detail_show_more_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_show_more_cta, "s_idp_consents_detail_show_more_cta"))

/**
 * The empty-state text is a fixed resource. Deciding that the consent list is empty, and so
 * showing this, is up to the caller.
 */
val EHealthIdStringId.s_idp_consents_empty_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_empty_text, "s_idp_consents_empty_text"))

val EHealthIdStringId.s_idp_consents_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_header_title, "s_idp_consents_header_title"))

/**
 * health_service_date and personal_data_date below each take one p1. They are separate resources,
 * so a change to one date layout in the resources does not carry over to the other.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_health_service_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_health_service_date, "s_idp_consents_health_service_date"), p1)

val EHealthIdStringId.s_idp_consents_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_info_text, "s_idp_consents_info_text"))

val EHealthIdStringId.s_idp_consents_overview_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_overview_header_title, "s_idp_consents_overview_header_title"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_personal_data_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_personal_data_date, "s_idp_consents_personal_data_date"), p1)

val EHealthIdStringId.s_idp_consents_personal_data_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_personal_data_label, "s_idp_consents_personal_data_label"))

/**
 * The revocation confirmation and the dialog text and title are three reads. Actually revoking
 * consent is not part of these getters.
 */
val EHealthIdStringId.s_idp_consents_revocation_alert_confirmation: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_alert_confirmation, "s_idp_consents_revocation_alert_confirmation"))

val EHealthIdStringId.s_idp_consents_revocation_dialog_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_dialog_text, "s_idp_consents_revocation_dialog_text"))

val EHealthIdStringId.s_idp_consents_revocation_dialog_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_dialog_title, "s_idp_consents_revocation_dialog_title"))

/**
 * section_title_1 and section_title_2 use numeric suffixes. Both the R.string field and the key
 * keep the digit, so renumbering means editing both places by hand.
 */
val EHealthIdStringId.s_idp_consents_section_title_1: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_section_title_1, "s_idp_consents_section_title_1"))

val EHealthIdStringId.s_idp_consents_section_title_2: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_section_title_2, "s_idp_consents_section_title_2"))

/**
 * The confirmation alert text and title each take their own p1. Passing the same value to both is
 * up to the caller; nothing links the two calls.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_confirmation_alert_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_confirmation_alert_text, "s_idp_consents_services_confirmation_alert_text"), p1)

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_confirmation_alert_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_confirmation_alert_title, "s_idp_consents_services_confirmation_alert_title"), p1)

/**
 * The three data-usage bullets are declared in the order one, three, two because they are sorted
 * by name. Display order is set where they are listed, not here.
 */
val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_one, "s_idp_consents_services_data_usage_bullet_one"))

val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_three, "s_idp_consents_services_data_usage_bullet_three"))

val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_two, "s_idp_consents_services_data_usage_bullet_two"))

val EHealthIdStringId.s_idp_consents_services_detail_consent_section_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_consent_section_text, "s_idp_consents_services_detail_consent_section_text"))

val EHealthIdStringId.s_idp_consents_services_detail_consent_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_consent_section_title, "s_idp_consents_services_detail_consent_section_title"))

/**
 * This header title takes p1, while the history, info and revocation texts that follow take
 * nothing. Only the header can include a runtime value.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_detail_header_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_header_title, "s_idp_consents_services_detail_header_title"), p1)

val EHealthIdStringId.s_idp_consents_services_detail_history_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_history_section_title, "s_idp_consents_services_detail_history_section_title"))

val EHealthIdStringId.s_idp_consents_services_detail_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_info_text, "s_idp_consents_services_detail_info_text"))

val EHealthIdStringId.s_idp_consents_services_detail_revocation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_revocation_text, "s_idp_consents_services_detail_revocation_text"))

/**
 * The history date bullets one, three and two each take one argument. Each call formats a separate
 * UiString, so three bullets mean three calls with three values.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_one(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_history_date_bullet_one, "s_idp_consents_services_history_date_bullet_one"), p1)

/**
 * The same shape as bullet_one. Swapping which date goes to which bullet is the caller's choice;
 * the functions have no notion of order.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_three(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_history_date_bullet_three, "s_idp_consents_services_history_date_bullet_three"), p1)

// UiString accessors for the EHealthIdStringId string resources; those taking
// an argument pass it on as a format argument.

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_two(
    p1: Any
): UiString =
  UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_consents_services_history_date_bullet_two,
      key =
      "s_idp_consents_services_history_date_bullet_two"
    ),
    *arrayOf(p1)
    )

/**
 * Named id = and key = arguments make the pairing explicit. Because one is an Int and the other a
 * String, passing them in the wrong positions would not compile anyway, so the names only help
 * readability.
 */
val EHealthIdStringId.s_idp_consents_sso_cta_activate: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_consents_sso_cta_activate,
      key = "s_idp_consents_sso_cta_activate"
    )
  )

/**
 * key repeats the R.string field name character for character, as it does in every
 * accessor here. When a resource is renamed, the field reference and this text have to change
 * together, or the two will name different strings.
 */
val EHealthIdStringId.s_idp_consents_sso_cta_do_not_activate: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_consents_sso_cta_do_not_activate,
      key =
      "s_idp_consents_sso_cta_do_not_activate"
    )
  )

/**
 * Spreading arrayOf(p1) hands UiString.Singular the same single argument as passing p1 directly,
 * as the earlier functions do. That both forms compile shows the parameter after the id is a
 * vararg.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_sso_header_title(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_consents_sso_header_title,
      key = "s_idp_consents_sso_header_title"
    ),
    *arrayOf(p1)
    )

/**
 * The SSO revocation text and title are plain properties. Revoking single sign-on is not done by
 * this code, which only supplies the wording.
 */
val EHealthIdStringId.s_idp_consents_sso_revocation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_consents_sso_revocation_text,
      key =
      "s_idp_consents_sso_revocation_text"
    )
  )

val EHealthIdStringId.s_idp_consents_sso_revocation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_consents_sso_revocation_title,
      key =
      "s_idp_consents_sso_revocation_title"
    )
  )

/**
 * The SSO section text takes one argument through the same array spread used in the header
 * function above. The result is one UiString carrying that single value.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_sso_section_text(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_consents_sso_section_text,
      key = "s_idp_consents_sso_section_text"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_consents_sso_section_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_consents_sso_section_title,
      key = "s_idp_consents_sso_section_title"
    )
  )

/**
 * The service phone number is a resource read as display text. Nothing here normalises or formats
 * it for dialling; it comes out exactly as stored.
 */
val EHealthIdStringId.s_idp_contact_general_service_number: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_contact_general_service_number,
      key =
      "s_idp_contact_general_service_number"
    )
  )

/**
 * p1 is added to the URL resource as an argument and is not encoded in this function. Any escaping
 * that the address needs must already be in the value passed in.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_contact_live_chat_url(p1: Any): UiString = UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_contact_live_chat_url,
      key = "s_idp_contact_live_chat_url"
    ),
    *arrayOf(p1)
    )

/**
 * The technical service number sits beside the general one as a separate resource. A screen
 * showing both reads two properties.
 */
val EHealthIdStringId.s_idp_contact_technical_service_number: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_contact_technical_service_number,
      key =
      "s_idp_contact_technical_service_number"
    )
  )

/**
 * The address, age, insurance number, kvnr and name labels are individual resources. Which fields
 * a data-transfer screen lists is decided by the caller, not by this file.
 */
val EHealthIdStringId.s_idp_data_transfer_address_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_address_label,
      key = "s_idp_data_transfer_address_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_age_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_age_label,
      key = "s_idp_data_transfer_age_label"
    )
  )

/**
 * The clearance alert text and title need no argument; the clearance header title below takes p1.
 * Only the header can include a runtime value.
 */
val EHealthIdStringId.s_idp_data_transfer_clearance_alert_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_clearance_alert_text,
      key =
      "s_idp_data_transfer_clearance_alert_text"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_clearance_alert_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_clearance_alert_title,
      key =
      "s_idp_data_transfer_clearance_alert_title"
    )
  )

/**
 * The id argument is broken onto its own line after id =. Kotlin reads it as one expression, so
 * the resource reference is unchanged.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_clearance_header_title(
    p1: Any
): UiString = UiString.Singular(
  UiStringSingularId(
      id =
          R.string.s_idp_data_transfer_clearance_header_title,
      key = "s_idp_data_transfer_clearance_header_title"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_data_transfer_clearance_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_clearance_text,
      key = "s_idp_data_transfer_clearance_text"
    )
  )

/**
 * The header title takes one argument. The data_transfer_text function further down also takes
 * one; they are separate resources with separate values.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_header_title(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_data_transfer_header_title,
      key = "s_idp_data_transfer_header_title"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_data_transfer_help_cta: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_help_cta,
      key = "s_idp_data_transfer_help_cta"
    )
  )

/**
 * hl_mandatory and hl_optional are two headings. This code does not say which fields are
 * mandatory; it only provides the two words.
 */
val EHealthIdStringId.s_idp_data_transfer_hl_mandatory: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_hl_mandatory,
      key = "s_idp_data_transfer_hl_mandatory"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_hl_optional: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_hl_optional,
      key = "s_idp_data_transfer_hl_optional"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_insurance_number_and_affiliation_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_data_transfer_insurance_number_and_affiliation_label,
      key =
      "s_idp_data_transfer_insurance_number_and_affiliation_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_kvnr_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_kvnr_label,
      key = "s_idp_data_transfer_kvnr_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_name_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_name_label,
      key = "s_idp_data_transfer_name_label"
    )
  )

/**
 * The revocation text and title for data transfer are distinct from the consents_detail_revocation
 * entries. Each flow keeps its own wording.
 */
val EHealthIdStringId.s_idp_data_transfer_revocation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_revocation_text,
      key =
      "s_idp_data_transfer_revocation_text"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_revocation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_revocation_title,
      key =
      "s_idp_data_transfer_revocation_title"
    )
  )

/**
 * One argument is passed through the array spread. The title just below needs none, so a screen
 * shows a parameterised body under a fixed title.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_text(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      id = R.string.s_idp_data_transfer_text,
      key = "s_idp_data_transfer_text"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_data_transfer_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_data_transfer_title,
      key = "s_idp_data_transfer_title"
    )
  )

/**
 * s_idp_default and s_idp_default_description are ordinary entries despite the generic name.
 * Nothing here uses them as a fallback when another lookup fails.
 */
val EHealthIdStringId.s_idp_default: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_default,
      key = "s_idp_default"
    )
  )

val EHealthIdStringId.s_idp_default_description: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_default_description,
      key = "s_idp_default_description"
    )
  )

/**
 * The confirmation text and title for deleting the health ID do not delete anything themselves.
 * The action runs elsewhere, after the caller shows this wording.
 */
val EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_delete_health_id_alert_confirmation_text,
      key =
      "s_idp_delete_health_id_alert_confirmation_text"
    )
  )

val EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_delete_health_id_alert_confirmation_title,
      key =
      "s_idp_delete_health_id_alert_confirmation_title"
    )
  )

/**
 * The toast text is a fixed resource without the device name.
 * s_idp_settings_devices_custom_device(p1) further down is the accessor that takes a value.
 */
val EHealthIdStringId.s_idp_device_change_name_toast_success: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_change_name_toast_success,
      key =
      "s_idp_device_change_name_toast_success"
    )
  )

/**
 * The device_locked group covers a contact link, error subtitle, text, title, help option, info,
 * an alternative-login entry and a register-again button. Each is read on its own.
 */
val EHealthIdStringId.s_idp_device_locked_contact_link: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_contact_link,
      key =
      "s_idp_device_locked_contact_link"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_subtitle: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_error_subtitle,
      key =
      "s_idp_device_locked_error_subtitle"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_error_text,
      key = "s_idp_device_locked_error_text"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_error_title,
      key =
      "s_idp_device_locked_error_title"
    )
  )

val EHealthIdStringId.s_idp_device_locked_help_option: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_help_option,
      key = "s_idp_device_locked_help_option"
    )
  )

/**
 * The key literal is broken onto the next line after key =. A line break inside the argument list
 * does not change the String value.
 */
val EHealthIdStringId.s_idp_device_locked_info: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_locked_info,
      key =
      "s_idp_device_locked_info"
    )
  )

val EHealthIdStringId.s_idp_device_locked_login_with_alternative: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_locked_login_with_alternative,
      key =
      "s_idp_device_locked_login_with_alternative"
    )
  )

val EHealthIdStringId.s_idp_device_locked_register_again_cta: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_locked_register_again_cta,
      key =
      "s_idp_device_locked_register_again_cta"
    )
  )

/**
 * The login success title is a separate resource from
 * s_idp_device_reconnection_pin_created_successful. Both take no argument.
 */
val EHealthIdStringId.s_idp_device_login_success_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_login_success_title,
      key =
      "s_idp_device_login_success_title"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id = R.string.s_idp_device_reconnection,
      key = "s_idp_device_reconnection"
    )
  )

/**
 * The return type sits on its own line after the colon. Kotlin reads the declaration across the
 * break, so this is the same UiString-typed property as the one-line forms.
 */
val EHealthIdStringId.s_idp_device_reconnection_identification_link:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_identification_link,
      key =
      "s_idp_device_reconnection_identification_link"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_identification_text:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_identification_text,
      key =
      "s_idp_device_reconnection_identification_text"
    )
  )

/**
 * This name and the option_selection entry below share the info_default prefix but are independent
 * resources. Neither one selects a default option in code.
 */
val EHealthIdStringId.s_idp_device_reconnection_info_default_new_pin:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_info_default_new_pin,
      key =
      "s_idp_device_reconnection_info_default_new_pin"
    )
  )

/**
 * A val alone on this line is legal: the declaration continues with the receiver and name on the
 * next line. The compiled result is the usual public extension getter.
 */
val
    EHealthIdStringId.s_idp_device_reconnection_info_default_option_selection:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_info_default_option_selection,
      key =
      "s_idp_device_reconnection_info_default_option_selection"
    )
  )

/**
 * The no_account_found heading and its bullets, subtitle and texts form a group only by name. Each
 * read is independent, and none of them checks whether an account exists.
 */
val EHealthIdStringId.s_idp_device_reconnection_no_account_found: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_no_account_found,
      key =
      "s_idp_device_reconnection_no_account_found"
    )
  )

/**
 * The bullets are declared one, three, two because they are sorted by name. Listing them in
 * reading order is up to the caller.
 */
val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_one:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_no_account_found_bullet_one,
      key =
      "s_idp_device_reconnection_no_account_found_bullet_one"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_three:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_no_account_found_bullet_three,
      key =
      "s_idp_device_reconnection_no_account_found_bullet_three"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_two:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      id =
          R.string.s_idp_device_reconnection_no_account_found_bullet_two,
      key =
      "s_idp_device_reconnection_no_account_found_bullet_two"
    )
  )

// Top-level extension properties on EHealthIdStringId that build the singular UiString
// for each s_idp string resource.
public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_subtitle: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reconnection_no_account_found_subtitle,
      key = "s_idp_device_reconnection_no_account_found_subtitle"
    )
  )

/**
 * The named id = on UiString.Singular shows that its first parameter is also called id. The outer
 * id takes the whole UiStringSingularId, and the inner id takes the Int resource id.
 */
public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_one: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reconnection_no_account_found_text_one,
      key = "s_idp_device_reconnection_no_account_found_text_one"
    )
  )

public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_two: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reconnection_no_account_found_text_two,
      key = "s_idp_device_reconnection_no_account_found_text_two"
    )
  )

/**
 * The pin_created_successful title and its _text entry are read separately. Neither accessor
 * creates a PIN; they only word the outcome.
 */
public val EHealthIdStringId.s_idp_device_reconnection_pin_created_successful: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reconnection_pin_created_successful,
      key = "s_idp_device_reconnection_pin_created_successful"
    )
  )

public val EHealthIdStringId.s_idp_device_reconnection_pin_created_successful_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reconnection_pin_created_successful_text,
      key = "s_idp_device_reconnection_pin_created_successful_text"
    )
  )

public val EHealthIdStringId.s_idp_device_referal_identify_description: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_referal_identify_description,
      key = "s_idp_device_referal_identify_description"
    )
  )

/**
 * The property name, the R.string entry and the key literal must all use this exact
 * spelling. The compiler checks the R reference, but it cannot check that the literal still
 * matches.
 */
public val EHealthIdStringId.s_idp_device_reveral_identify: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_device_reveral_identify,
      key = "s_idp_device_reveral_identify"
    )
  )

/**
 * The key is the resource name copied as a string literal. If the resource is renamed,
 * update the literal by hand in the same edit, or snapshot lookups keyed on it will drift from the
 * real resource.
 */
public val EHealthIdStringId.s_idp_egk: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_egk,
      key = "s_idp_egk"
    )
  )

/**
 * The egk and eid identify descriptions here are separate from
 * s_idp_healthid_card_identification_option_egk and _eid further down. Each screen uses its own
 * resource.
 */
public val EHealthIdStringId.s_idp_egk_identify_description: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_egk_identify_description,
      key = "s_idp_egk_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_eid: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_eid,
      key = "s_idp_eid"
    )
  )

public val EHealthIdStringId.s_idp_eid_identify_description: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_eid_identify_description,
      key = "s_idp_eid_identify_description"
    )
  )

/**
 * This ask_user_to_continue_title is one of several with the same ending for eid, four_field_data,
 * idnow, postident and multiple_processes. They are separate resources, and the right one is
 * picked by name.
 */
public val EHealthIdStringId.s_idp_eid_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_eid_request_ask_user_to_continue_title,
      key = "s_idp_eid_request_ask_user_to_continue_title"
    )
  )

/**
 * The sub title for a missing device PIN does not check whether the device has one. Detecting that
 * is done outside this file.
 */
public val EHealthIdStringId.s_idp_error_no_devicepin_sub_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_error_no_devicepin_sub_title,
      key = "s_idp_error_no_devicepin_sub_title"
    )
  )

/**
 * s_idp_error_wrong_card_ entries are distinct from card_eid_scan_id_wrong_card_headline and
 * _subline. The card_eid flow and the s_idp flow word this error separately.
 */
public val EHealthIdStringId.s_idp_error_wrong_card_sub_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_error_wrong_card_sub_title,
      key = "s_idp_error_wrong_card_sub_title"
    )
  )

public val EHealthIdStringId.s_idp_error_wrong_card_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_error_wrong_card_text,
      key = "s_idp_error_wrong_card_text"
    )
  )

public val EHealthIdStringId.s_idp_error_wrong_card_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_error_wrong_card_title,
      key = "s_idp_error_wrong_card_title"
    )
  )

/**
 * The faceid and fingerprint entries each come as title and description. Which pair is shown
 * depends on the biometric type the caller detects, not on this code.
 */
public val EHealthIdStringId.s_idp_faceid_identify_description: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_faceid_identify_description,
      key = "s_idp_faceid_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_faceid_identify_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_faceid_identify_title,
      key = "s_idp_faceid_identify_title"
    )
  )

public val EHealthIdStringId.s_idp_fingerprint_identify_description: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_fingerprint_identify_description,
      key = "s_idp_fingerprint_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_fingerprint_identify_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_fingerprint_identify_title,
      key = "s_idp_fingerprint_identify_title"
    )
  )

/**
 * The "_android" suffix is part of the resource name. Keep it in both the R reference and the
 * key.
 */
public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_cta_android: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_forced_update_fullscreen_alert_cta_android,
      key = "s_idp_forced_update_fullscreen_alert_cta_android"
    )
  )

/**
 * The forced-update support link, text and title sit beside the _cta_android entry above. All four
 * are read separately and none starts an update.
 */
public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_support_link: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_forced_update_fullscreen_alert_support_link,
      key = "s_idp_forced_update_fullscreen_alert_support_link"
    )
  )

public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_forced_update_fullscreen_alert_text,
      key = "s_idp_forced_update_fullscreen_alert_text"
    )
  )

public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_forced_update_fullscreen_alert_title,
      key = "s_idp_forced_update_fullscreen_alert_title"
    )
  )

/**
 * The four_field names begin here. As elsewhere, every entry is its own R.string field, and the
 * shared prefix gives them no grouping in code.
 */
public val EHealthIdStringId.s_idp_four_field_adapt_data_cta: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_adapt_data_cta,
      key = "s_idp_four_field_adapt_data_cta"
    )
  )

public val EHealthIdStringId.s_idp_four_field_cancel_identification_button: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_cancel_identification_button,
      key = "s_idp_four_field_cancel_identification_button"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_birth_date: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_birth_date,
      key = "s_idp_four_field_data_birth_date"
    )
  )

/**
 * The birth-date format hint is text only. The two invalid-date errors that follow are separate
 * resources, so the caller has to decide which failure applies.
 */
public val EHealthIdStringId.s_idp_four_field_data_birth_date_format_hint: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_birth_date_format_hint,
      key = "s_idp_four_field_data_birth_date_format_hint"
    )
  )

/**
 * invalid and invalid_format are two resources for two cases. Merging them would change which text
 * each validation failure shows.
 */
public val EHealthIdStringId.s_idp_four_field_data_birth_date_invalid: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_birth_date_invalid,
      key = "s_idp_four_field_data_birth_date_invalid"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_birth_date_invalid_format: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_birth_date_invalid_format,
      key = "s_idp_four_field_data_birth_date_invalid_format"
    )
  )

/**
 * The check-data text and title, and the fill-in title and success message below, are read one by
 * one. Nothing here checks or stores the entered data.
 */
public val EHealthIdStringId.s_idp_four_field_data_check_data_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_check_data_text,
      key = "s_idp_four_field_data_check_data_text"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_check_data_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_check_data_title,
      key = "s_idp_four_field_data_check_data_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_fill_in_data_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_fill_in_data_title,
      key = "s_idp_four_field_data_fill_in_data_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_fill_in_success_message: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_fill_in_success_message,
      key = "s_idp_four_field_data_fill_in_success_message"
    )
  )

/**
 * First name, insurance number and last name labels are separate resources. Their order on screen
 * is set by the form, not by their order here.
 */
public val EHealthIdStringId.s_idp_four_field_data_first_name: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_first_name,
      key = "s_idp_four_field_data_first_name"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_insurance_number: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_insurance_number,
      key = "s_idp_four_field_data_insurance_number"
    )
  )

/**
 * The input_format hint and the invalid_format error for the insurance number are independent; no
 * format pattern is defined in this file.
 */
public val EHealthIdStringId.s_idp_four_field_data_insurance_number_input_format: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_insurance_number_input_format,
      key = "s_idp_four_field_data_insurance_number_input_format"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_insurance_number_input_invalid_format:
    UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_insurance_number_input_invalid_format,
      key = "s_idp_four_field_data_insurance_number_input_invalid_format"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_last_name: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_last_name,
      key = "s_idp_four_field_data_last_name"
    )
  )

/**
 * The not_found text and title do not perform a lookup. The caller shows them after its own search
 * comes back empty.
 */
public val EHealthIdStringId.s_idp_four_field_data_not_found_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_not_found_text,
      key = "s_idp_four_field_data_not_found_text"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_not_found_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_not_found_title,
      key = "s_idp_four_field_data_not_found_title"
    )
  )

/**
 * The QR code accessors cover the manual-entry button, the not-recognized texts and title, and the
 * camera hint. None of them touches the camera or the decoder.
 */
public val EHealthIdStringId.s_idp_four_field_data_qr_code_add_data_manually_cta: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_qr_code_add_data_manually_cta,
      key = "s_idp_four_field_data_qr_code_add_data_manually_cta"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_text: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_qr_code_not_recognized_text,
      key = "s_idp_four_field_data_qr_code_not_recognized_text"
    )
  )

/**
 * text_two is a second paragraph with its own resource. The key keeps the _two suffix exactly as
 * the R.string field spells it.
 */
public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_text_two: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_qr_code_not_recognized_text_two,
      key = "s_idp_four_field_data_qr_code_not_recognized_text_two"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_qr_code_not_recognized_title,
      key = "s_idp_four_field_data_qr_code_not_recognized_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_scan_camera_hint: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_qr_code_scan_camera_hint,
      key = "s_idp_four_field_data_qr_code_scan_camera_hint"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_data_request_ask_user_to_continue_title,
      key = "s_idp_four_field_data_request_ask_user_to_continue_title"
    )
  )

/**
 * The leave-process dialog has separate cancel, proceed and title resources. The buttons' actions
 * are wired by the caller.
 */
public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_cancel: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_leave_process_dialog_cancel,
      key = "s_idp_four_field_leave_process_dialog_cancel"
    )
  )

public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_proceed: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_leave_process_dialog_proceed,
      key = "s_idp_four_field_leave_process_dialog_proceed"
    )
  )

public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_title: UiString
  get() = UiString.Singular(
    id = UiStringSingularId(
      id = R.string.s_idp_four_field_leave_process_dialog_title,
      key = "s_idp_four_field_leave_process_dialog_title"
    )
  )

// UI string accessors for the eHealth ID screens, each pairing a string resource
// with its resource name.
public val EHealthIdStringId.s_idp_four_field_qrbox_cta: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_qrbox_cta,
      "s_idp_four_field_qrbox_cta"))

/**
 * From here the getters go back to positional arguments; id first and key second, as in the named
 * form above.
 */
public val EHealthIdStringId.s_idp_four_field_qrbox_text: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_qrbox_text,
      "s_idp_four_field_qrbox_text"))

/**
 * request_exceeded text and title take no argument. No counter or limit value can appear in them,
 * unlike s_idp_tan_request_failure_timeout_counter near the end.
 */
public val EHealthIdStringId.s_idp_four_field_sending_issue_request_exceeded_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_sending_issue_request_exceeded_text,
      "s_idp_four_field_sending_issue_request_exceeded_text"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_request_exceeded_title: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_sending_issue_request_exceeded_title,
      "s_idp_four_field_sending_issue_request_exceeded_title"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_text,
      "s_idp_four_field_sending_issue_text"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_text_two,
      "s_idp_four_field_sending_issue_text_two"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_title,
      "s_idp_four_field_sending_issue_title"))

/**
 * The sub headline here is fixed; s_idp_four_field_sub_headline_2 below takes p1. They are
 * different resources, not one text with an optional argument.
 */
public val EHealthIdStringId.s_idp_four_field_sub_headline: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sub_headline,
      "s_idp_four_field_sub_headline"))

/**
 * One argument is passed directly, with no array spread. The effect is the same as the spread form
 * used in earlier functions.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_four_field_sub_headline_2(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sub_headline_2,
    "s_idp_four_field_sub_headline_2"), p1)

/**
 * The system maintenance text, text_two and title are plain texts. Nothing here knows whether
 * maintenance is under way.
 */
public val EHealthIdStringId.s_idp_four_field_system_maintenance_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_system_maintenance_text,
      "s_idp_four_field_system_maintenance_text"))

public val EHealthIdStringId.s_idp_four_field_system_maintenance_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_system_maintenance_text_two,
      "s_idp_four_field_system_maintenance_text_two"))

public val EHealthIdStringId.s_idp_four_field_system_maintenance_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_system_maintenance_title,
      "s_idp_four_field_system_maintenance_title"))

/**
 * The verification_failed group has bullets one and two, a get_in_contact link, texts one to three
 * and a title. Each is a separate property with no arguments.
 */
public val EHealthIdStringId.s_idp_four_field_verification_failed_bullet_one: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_bullet_one,
      "s_idp_four_field_verification_failed_bullet_one"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_bullet_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_bullet_two,
      "s_idp_four_field_verification_failed_bullet_two"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_get_in_contact: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_get_in_contact,
      "s_idp_four_field_verification_failed_get_in_contact"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_one: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_one,
      "s_idp_four_field_verification_failed_text_one"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_three: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_three,
      "s_idp_four_field_verification_failed_text_three"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_two,
      "s_idp_four_field_verification_failed_text_two"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_verification_failed_title,
      "s_idp_four_field_verification_failed_title"))

/**
 * The function_not_possible_level text and title take no level value. The caller decides when the
 * level is insufficient.
 */
public val EHealthIdStringId.s_idp_function_not_possible_level_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_function_not_possible_level_text,
      "s_idp_function_not_possible_level_text"))

public val EHealthIdStringId.s_idp_function_not_possible_level_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_function_not_possible_level_title,
      "s_idp_function_not_possible_level_title"))

/**
 * The deleted-error contact link is separate from s_idp_health_id_locked_error_contact_link_url
 * below. One is a link label and the other is a resource that holds an address.
 */
public val EHealthIdStringId.s_idp_health_id_deleted_error_contact_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deleted_error_contact_link,
      "s_idp_health_id_deleted_error_contact_link"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_cta: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_cta,
      "s_idp_health_id_deletion_dialog_cta"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_text,
      "s_idp_health_id_deletion_dialog_text"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_title,
      "s_idp_health_id_deletion_dialog_title"))

public val EHealthIdStringId.s_idp_health_id_deletion_success_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_success_text,
      "s_idp_health_id_deletion_success_text"))

public val EHealthIdStringId.s_idp_health_id_deletion_success_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_success_title,
      "s_idp_health_id_deletion_success_title"))

/**
 * The address comes out as a UiString like any other text; nothing here parses or validates it. A
 * malformed entry only shows up where a caller opens it.
 */
public val EHealthIdStringId.s_idp_health_id_locked_error_contact_link_url: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_locked_error_contact_link_url,
      "s_idp_health_id_locked_error_contact_link_url"))

public val EHealthIdStringId.s_idp_health_id_locked_error_help_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_help_link,
      "s_idp_health_id_locked_error_help_link"))

public val EHealthIdStringId.s_idp_health_id_locked_error_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_subtitle,
      "s_idp_health_id_locked_error_subtitle"))

public val EHealthIdStringId.s_idp_health_id_locked_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_text,
      "s_idp_health_id_locked_error_text"))

public val EHealthIdStringId.s_idp_health_id_locked_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_title,
      "s_idp_health_id_locked_error_title"))

/**
 * The health ID PIN label and its description are two reads. Neither one checks the PIN.
 */
public val EHealthIdStringId.s_idp_health_id_pin: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin, "s_idp_health_id_pin"))

public val EHealthIdStringId.s_idp_health_id_pin_description: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_description,
      "s_idp_health_id_pin_description"))

/**
 * The pin_locked group splits into continue_registration, error, header, help, alternative-login
 * and restart_registration entries. Which branch a screen shows is decided outside this file.
 */
public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_cta: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_cta,
      "s_idp_health_id_pin_locked_continue_registration_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_subtitle,
      "s_idp_health_id_pin_locked_continue_registration_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_text,
      "s_idp_health_id_pin_locked_continue_registration_text"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_cta,
      "s_idp_health_id_pin_locked_error_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_error_header_title,
      "s_idp_health_id_pin_locked_error_header_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_subtitle,
      "s_idp_health_id_pin_locked_error_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_text,
      "s_idp_health_id_pin_locked_error_text"))

/**
 * text_two is a second paragraph of the locked error. The _two suffix is part of both the field
 * name and the key.
 */
public val EHealthIdStringId.s_idp_health_id_pin_locked_error_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_text_two,
      "s_idp_health_id_pin_locked_error_text_two"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_title,
      "s_idp_health_id_pin_locked_error_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_header_title,
      "s_idp_health_id_pin_locked_header_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_help_option: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_help_option,
      "s_idp_health_id_pin_locked_help_option"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_login_with_alternative: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_login_with_alternative,
      "s_idp_health_id_pin_locked_login_with_alternative"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_cta: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_cta,
      "s_idp_health_id_pin_locked_restart_registration_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_subtitle,
      "s_idp_health_id_pin_locked_restart_registration_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_text,
      "s_idp_health_id_pin_locked_restart_registration_text"))

// Each getter returns a singular UiString for one string resource id.

val EHealthIdStringId.s_idp_health_id_renew_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_cta, "s_idp_health_id_renew_cta"))

/**
 * The renew error cta, subtitle, text, text_two and title are read separately. None of them starts
 * a renewal.
 */
val EHealthIdStringId.s_idp_health_id_renew_error_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_cta, "s_idp_health_id_renew_error_cta"))

val EHealthIdStringId.s_idp_health_id_renew_error_subtitle: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_subtitle, "s_idp_health_id_renew_error_subtitle"))

val EHealthIdStringId.s_idp_health_id_renew_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_text, "s_idp_health_id_renew_error_text"))

val EHealthIdStringId.s_idp_health_id_renew_error_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_text_two, "s_idp_health_id_renew_error_text_two"))

val EHealthIdStringId.s_idp_health_id_renew_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_error_title, "s_idp_health_id_renew_error_title"))

val EHealthIdStringId.s_idp_health_id_renew_login_with_alternative: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_renew_login_with_alternative, "s_idp_health_id_renew_login_with_alternative"))

/**
 * The access content headline and the diga, epa and prescription labels are individual resources;
 * their names are used as they stand.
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
 * Base access has only feature_one, complete access has one to six, and extended access has one to
 * five. There is no indexed accessor, so a list of features has to name each property.
 */
val EHealthIdStringId.s_idp_healthid_access_value_base_access_feature_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_feature_one, "s_idp_healthid_access_value_base_access_feature_one"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_features: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_features, "s_idp_healthid_access_value_base_access_features"))

/**
 * The _deactivated variants exist for base and extended access but not for complete access. Code
 * that shows a deactivated list can only do so for those two.
 */
val EHealthIdStringId.s_idp_healthid_access_value_base_access_features_deactivated: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_features_deactivated, "s_idp_healthid_access_value_base_access_features_deactivated"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_label, "s_idp_healthid_access_value_base_access_label"))

val EHealthIdStringId.s_idp_healthid_access_value_base_access_value: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_access_value_base_access_value, "s_idp_healthid_access_value_base_access_value"))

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

/**
 * The card access headline and the base, complete and extended values are separate texts. Mapping
 * an access level to one of them is done by the caller.
 */
val EHealthIdStringId.s_idp_healthid_card_access_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_headline, "s_idp_healthid_card_access_headline"))

val EHealthIdStringId.s_idp_healthid_card_access_value_base: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_base, "s_idp_healthid_card_access_value_base"))

val EHealthIdStringId.s_idp_healthid_card_access_value_complete: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_complete, "s_idp_healthid_card_access_value_complete"))

val EHealthIdStringId.s_idp_healthid_card_access_value_extended: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_card_access_value_extended, "s_idp_healthid_card_access_value_extended"))

/**
 * The identification option labels cover complete, egk, eid, extended, self_certification and tan.
 * Each is one resource, and this file holds no enum tying them together.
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
 * The complete and extended activate-services titles are fixed texts. The matching
 * _services_complete and _services_extended functions below take p1.
 */
val EHealthIdStringId.s_idp_healthid_identification_activate_complete_services_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_identification_activate_complete_services_title, "s_idp_healthid_identification_activate_complete_services_title"))

val EHealthIdStringId.s_idp_healthid_identification_activate_extended_services_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_healthid_identification_activate_extended_services_title, "s_idp_healthid_identification_activate_extended_services_title"))

// Top-level extensions that map eHealth ID string identifiers to UiString values.

@InternalPublicApi
public fun EHealthIdStringId.s_idp_healthid_identification_activate_services_complete(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_complete, "s_idp_healthid_identification_activate_services_complete"), p1
)

/**
 * The property just above this one is a function taking p1, and this cta is a property. Callers
 * mix call syntax and property syntax within one screen.
 */
public val EHealthIdStringId.s_idp_healthid_identification_activate_services_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_cta, "s_idp_healthid_identification_activate_services_cta"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_diga: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_diga, "s_idp_healthid_identification_activate_services_diga"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_epa: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_epa, "s_idp_healthid_identification_activate_services_epa"))

/**
 * A positional p1 after the named id = is accepted because id is in its own first position; p1
 * then fills the vararg. Putting a named argument after p1 would not compile here.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_healthid_identification_activate_services_extended(p1: Any): UiString = UiString.Singular(
    id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_extended, "s_idp_healthid_identification_activate_services_extended"), p1
)

/**
 * The header, postbox, receipt, recipes, text and title entries are separate. Their names are used
 * as they stand, with no grouping object.
 */
public val EHealthIdStringId.s_idp_healthid_identification_activate_services_header: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_header, "s_idp_healthid_identification_activate_services_header"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_postbox: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_postbox, "s_idp_healthid_identification_activate_services_postbox"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_receipt: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_receipt, "s_idp_healthid_identification_activate_services_receipt"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_recipes: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_recipes, "s_idp_healthid_identification_activate_services_recipes"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_text: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_text, "s_idp_healthid_identification_activate_services_text"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_title, "s_idp_healthid_identification_activate_services_title"))

/**
 * The increase_access and renew_access buttons are different resources. Choosing which to show
 * depends on state held outside this file.
 */
public val EHealthIdStringId.s_idp_healthid_increase_access_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_increase_access_cta, "s_idp_healthid_increase_access_cta"))

public val EHealthIdStringId.s_idp_healthid_renew_access_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_healthid_renew_access_cta, "s_idp_healthid_renew_access_cta"))

public val EHealthIdStringId.s_idp_help_support_header: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_header, "s_idp_help_support_header"))

public val EHealthIdStringId.s_idp_help_support_link: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_link, "s_idp_help_support_link"))

/**
 * phone_number and phone_number_value are two resources, most likely a label and its value. A
 * screen shows both by reading both.
 */
public val EHealthIdStringId.s_idp_help_support_phone_number: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_phone_number, "s_idp_help_support_phone_number"))

public val EHealthIdStringId.s_idp_help_support_phone_number_value: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_phone_number_value, "s_idp_help_support_phone_number_value"))

public val EHealthIdStringId.s_idp_help_support_service_number: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_service_number, "s_idp_help_support_service_number"))

public val EHealthIdStringId.s_idp_help_support_text: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_help_support_text, "s_idp_help_support_text"))

/**
 * The alert text and title of the connection error dialog each take one argument. They are passed
 * independently, so they can carry different values.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_ident_connection_error_dialog_alert_text(p1: Any): UiString =
    UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_connection_error_dialog_alert_text, "s_idp_ident_connection_error_dialog_alert_text"), p1)

@InternalPublicApi
public fun EHealthIdStringId.s_idp_ident_connection_error_dialog_alert_title(p1: Any): UiString =
    UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_connection_error_dialog_alert_title, "s_idp_ident_connection_error_dialog_alert_title"), p1)

/**
 * The sub_text2 and text2 suffixes have no underscore before the 2. The key literals copy that
 * spelling exactly.
 */
public val EHealthIdStringId.s_idp_ident_start_error_sub_text: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_start_error_sub_text, "s_idp_ident_start_error_sub_text"))

public val EHealthIdStringId.s_idp_ident_start_error_sub_text2: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_start_error_sub_text2, "s_idp_ident_start_error_sub_text2"))

public val EHealthIdStringId.s_idp_ident_start_error_text: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_start_error_text, "s_idp_ident_start_error_text"))

public val EHealthIdStringId.s_idp_ident_start_error_text2: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_start_error_text2, "s_idp_ident_start_error_text2"))

public val EHealthIdStringId.s_idp_ident_start_error_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_ident_start_error_title, "s_idp_ident_start_error_title"))

/**
 * The longest names produce equally long keys. There is no length limit in this code, and both
 * copies must match in full.
 */
public val EHealthIdStringId.s_idp_identification_activate_services_alternative_options_section_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_activate_services_alternative_options_section_title, "s_idp_identification_activate_services_alternative_options_section_title"))

public val EHealthIdStringId.s_idp_identification_activate_services_ongoing_options_section_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_activate_services_ongoing_options_section_title, "s_idp_identification_activate_services_ongoing_options_section_title"))

public val EHealthIdStringId.s_idp_identification_confirm_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_confirm_cta, "s_idp_identification_confirm_cta"))

/**
 * bullet_two comes in three variants: egk, eid and postident. The caller picks one according to
 * the identification method used; there is no switch here.
 */
public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_one: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_one, "s_idp_identification_data_match_failed_bullet_one"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_egk: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_egk, "s_idp_identification_data_match_failed_bullet_two_egk"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_eid: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_eid, "s_idp_identification_data_match_failed_bullet_two_eid"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_postident: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_postident, "s_idp_identification_data_match_failed_bullet_two_postident"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_header: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_header, "s_idp_identification_data_match_failed_header"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_retry_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_retry_cta, "s_idp_identification_data_match_failed_retry_cta"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_subheader: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_subheader, "s_idp_identification_data_match_failed_subheader"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_text_one: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_text_one, "s_idp_identification_data_match_failed_text_one"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_text_two: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_data_match_failed_text_two, "s_idp_identification_data_match_failed_text_two"))

public val EHealthIdStringId.s_idp_identification_identify: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_identify, "s_idp_identification_identify"))

public val EHealthIdStringId.s_idp_identification_is_being_checked: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_is_being_checked, "s_idp_identification_is_being_checked"))

/**
 * The _pkv variants of the being_checked loading cta, text and title are separate from the
 * registration_is_being_checked entries further down.
 */
public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_cta_pkv: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_cta_pkv, "s_idp_identification_is_being_checked_loading_cta_pkv"))

public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_text_pkv: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_text_pkv, "s_idp_identification_is_being_checked_loading_text_pkv"))

public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_title_pkv: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_title_pkv, "s_idp_identification_is_being_checked_loading_title_pkv"))

/**
 * The biometry_plus_pin label and description do not check that either factor is set up.
 */
public val EHealthIdStringId.s_idp_identify_biometry_plus_pin: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identify_biometry_plus_pin, "s_idp_identify_biometry_plus_pin"))

public val EHealthIdStringId.s_idp_identify_biometry_plus_pin_description: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_identify_biometry_plus_pin_description, "s_idp_identify_biometry_plus_pin_description"))

/**
 * The idnow offline entries here are plain getters. The ones that follow carry KDoc and are
 * inline.
 */
public val EHealthIdStringId.s_idp_idnow_offline_bs_sub_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_idnow_offline_bs_sub_title, "s_idp_idnow_offline_bs_sub_title"))

public val EHealthIdStringId.s_idp_idnow_offline_bs_title: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_idnow_offline_bs_title, "s_idp_idnow_offline_bs_title"))

public val EHealthIdStringId.s_idp_idnow_offline_cta: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_idnow_offline_cta, "s_idp_idnow_offline_cta"))

public val EHealthIdStringId.s_idp_idnow_offline_dialog: UiString
    get() = UiString.Singular(id = UiStringSingularId(R.string.s_idp_idnow_offline_dialog, "s_idp_idnow_offline_dialog"))

/**
 * A description with more details what happens during the ident process
 * at the notary and what documents are needed.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_identify_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_identify_description, "s_idp_idnow_offline_identify_description"))

/**
 * Title indicating the step in which the user performs the video identification (offline)
 * when the process is initiated from the mobile device while using the mobile eGK.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_identify_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_identify_title, "s_idp_idnow_offline_identify_title"))

/**
 * An info box indicating that you can identify yourself immediately.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_infobox: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_infobox, "s_idp_idnow_offline_infobox"))

/**
 * Text for the QR code on the screen of the video identification step (offline)
 * when the process is initiated from the mobile device while using the mobile eGK.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_qr_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_qr_text, "s_idp_idnow_offline_qr_text"))

/**
 * QR code title on screen of a video identification step (offline)
 * when the process is initiated from the mobile device while using the mobile eGK.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_qr_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_qr_title, "s_idp_idnow_offline_qr_title"))

/**
 * Title for activity to Continue in the PC Browser for an offline request.
 */
public inline val EHealthIdStringId.s_idp_idnow_offline_request_ask_user_to_continue_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_offline_request_ask_user_to_continue_title, "s_idp_idnow_offline_request_ask_user_to_continue_title"))

/**
 * Text shown on error screen when biometric data from the user's electronic health card could not be provided
 * for identification to the Bundesdruckerei for some reason.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_bs_error_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_error_text, "s_idp_idnow_online_bs_error_text"))

/**
 * Order ID for the Bundesdruckerei.
 *
 * @param p1 Order ID from Bundesdruckerei.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_idnow_online_bs_orderid(p1: Any): UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_orderid, "s_idp_idnow_online_bs_orderid"), p1)

/**
 * Hint for the user to open the Autentapp in advance for the authentication in the screen
 * in which the user is shown a transaction ID from the Bundesdruckerei for his web client.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_bs_sub_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_sub_title, "s_idp_idnow_online_bs_sub_title"))

/**
 * Title of the screen on which the user is shown a transaction ID from the Bundesdruckerei
 * for the authentication in the app.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_bs_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_title, "s_idp_idnow_online_bs_title"))

/**
 * Hint on the loading view that the user should prepare their ID card for the identification process.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_bs_waiting_sub_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_waiting_sub_title, "s_idp_idnow_online_bs_waiting_sub_title"))

/**
 * Title on this view, where the communication with the Bundesdruckerei is done.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_bs_waiting_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_bs_waiting_title, "s_idp_idnow_online_bs_waiting_title"))

/**
 * Call to action to start the video identification process (online).
 */
public inline val EHealthIdStringId.s_idp_idnow_online_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_cta, "s_idp_idnow_online_cta"))

/**
 * Call to action to try online video identification again after an error has occurred.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_error_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_error_cta, "s_idp_idnow_online_error_cta"))

/**
 * A description with more details what happens during the ident process
 * and what documents are needed.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_identify_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_identify_description, "s_idp_idnow_online_identify_description"))

/**
 * Title indicating the step in which the user performs the video identification (online)
 * when the process is initiated from the mobile device without using the mobile eGK.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_identify_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_identify_title, "s_idp_idnow_online_identify_title"))

/**
 * An info box indicating that you can identify yourself immediately.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_infobox: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_infobox, "s_idp_idnow_online_infobox"))

/**
 * Call to action on the waiting view of the online video identification.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_waiting_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_waiting_cta, "s_idp_idnow_online_waiting_cta"))

/**
 * Hint on the loading view, that the identification process took place in the browser.
 */
public inline val EHealthIdStringId.s_idp_idnow_online_waiting_infobox: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_online_waiting_infobox, "s_idp_idnow_online_waiting_infobox"))

/**
 * Title for activity to Continue in the PC Browser for an online request.
 */
public inline val EHealthIdStringId.s_idp_idnow_request_ask_user_to_continue_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_idnow_request_ask_user_to_continue_title, "s_idp_idnow_request_ask_user_to_continue_title"))

/**
 * New email confirmation code screen: description of the screen/code.
 */
public inline val EHealthIdStringId.s_idp_input_confirmation_code_new_email_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_input_confirmation_code_new_email_label, "s_idp_input_confirmation_code_new_email_label"))

/**
 * On the email input screen, the label for the input box that stands for email address.
 */
public inline val EHealthIdStringId.s_idp_input_new_email_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_input_new_email_label, "s_idp_input_new_email_label"))

/**
 * View subtitle during manufacture of cryptographic key.
 */
public inline val EHealthIdStringId.s_idp_key_generation_loading_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_key_generation_loading_text, "s_idp_key_generation_loading_text"))

/**
 * View title during manufacture of cryptographic key.
 */
public inline val EHealthIdStringId.s_idp_key_generation_loading_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_key_generation_loading_title, "s_idp_key_generation_loading_title"))

/**
 * Button of the message on which the user is asked to make sure their date of birth was the same in the electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_button: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_button, "s_idp_kvnr_birth_details_button"))

/**
 * Label "country" while entering your information for your electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_country: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_country, "s_idp_kvnr_birth_details_country"))

/**
 * Label "Birth date" while entering your information for your electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_date: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_date, "s_idp_kvnr_birth_details_date"))

/**
 * Headline while entering data for your electronic Health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_headline, "s_idp_kvnr_birth_details_headline"))

/**
 * Information text while entering your information on your health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_info: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_info, "s_idp_kvnr_birth_details_info"))

/**
 * Label "last name" while entering your information for your electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_last_name: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_last_name, "s_idp_kvnr_birth_details_last_name"))

/**
 * Additional text on the screen on which the user is asked to make sure that their date of birth was identical on every electronic health card they owned.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_multiple_section_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_multiple_section_text, "s_idp_kvnr_birth_details_multiple_section_text"))

/**
 * Title of message which the user is asked to make sure that the date of birth was identical on every electronic health card they owned.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_multiple_section_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_multiple_section_title, "s_idp_kvnr_birth_details_multiple_section_title"))

/**
 * Text of the toggle on the message on which the user is asked about multiple electronic health cards.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_multiple_toggle: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_multiple_toggle, "s_idp_kvnr_birth_details_multiple_toggle"))

/**
 * Label "Name prefix" while entering your information for your electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_name_prefix: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_name_prefix, "s_idp_kvnr_birth_details_name_prefix"))

/**
 * Title "Name" while entering your information for your electronic Health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_name_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_name_title, "s_idp_kvnr_birth_details_name_title"))

/**
 * Label "Place of birth" while entering your information for your electronic health card.
 */
public inline val EHealthIdStringId.s_idp_kvnr_birth_details_place: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_birth_details_place, "s_idp_kvnr_birth_details_place"))

/**
 * Call to action on error screen triggering to try this failed step again.
 */
public inline val EHealthIdStringId.s_idp_kvnr_common_retry_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_common_retry_cta, "s_idp_kvnr_common_retry_cta"))

/**
 * Link to support when KVNR problem occurred.
 */
public inline val EHealthIdStringId.s_idp_kvnr_contact_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_contact_link, "s_idp_kvnr_contact_link"))

/**
 * Actual URL of support when KVNR problem occurred.
 */
public inline val EHealthIdStringId.s_idp_kvnr_contact_link_url: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_contact_link_url, "s_idp_kvnr_contact_link_url"))

/**
 * Label of the academic title input field of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_academic_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_academic_title, "s_idp_kvnr_data_input_bottom_sheet_academic_title"))

/**
 * Confirmation button of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_button: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_button, "s_idp_kvnr_data_input_bottom_sheet_button"))

/**
 * - Label of the first name input field of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_first_name: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_first_name, "s_idp_kvnr_data_input_bottom_sheet_first_name"))

/**
 * Title of the gender section of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_gender, "s_idp_kvnr_data_input_bottom_sheet_gender"))

/**
 * - Label of the "diverse" gender radio button of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_diverse: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_gender_diverse, "s_idp_kvnr_data_input_bottom_sheet_gender_diverse"))

/**
 * - Label of the "female" gender radio button of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_female: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_gender_female, "s_idp_kvnr_data_input_bottom_sheet_gender_female"))

/**
 * - Label of the "male" gender radio button of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_male: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_gender_male, "s_idp_kvnr_data_input_bottom_sheet_gender_male"))

/**
 * - Label of the "unknown" gender radio button of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_gender_unknown: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_gender_unknown, "s_idp_kvnr_data_input_bottom_sheet_gender_unknown"))

/**
 * Headline of the bottom sheet that opens once the user clicks on the link to manually enter their data.
 */
public inline val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_data_input_bottom_sheet_headline, "s_idp_kvnr_data_input_bottom_sheet_headline"))

// Extension properties that map string ids of EHealthIdStringId to their UiString.
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_last_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_last_name,
        "s_idp_kvnr_data_input_bottom_sheet_last_name"
    ))

/**
 * The bottom-sheet last name, name prefix, name title and subline labels are plain properties.
 * Input handling for the sheet is not in this file.
 */
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_prefix: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_name_prefix,
        "s_idp_kvnr_data_input_bottom_sheet_name_prefix"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_name_title,
        "s_idp_kvnr_data_input_bottom_sheet_name_title"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_subline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_subline,
        "s_idp_kvnr_data_input_bottom_sheet_subline"
    ))

/**
 * The data_review labels cover address, birth name, button, date, gender, headline, name,
 * nationality and place. Each is read on its own.
 */
public val EHealthIdStringId.s_idp_kvnr_data_review_address: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_address,
        "s_idp_kvnr_data_review_address"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_birth_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_birth_name,
        "s_idp_kvnr_data_review_birth_name"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_button,
        "s_idp_kvnr_data_review_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_date: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_date,
        "s_idp_kvnr_data_review_date"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_gender: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_gender,
        "s_idp_kvnr_data_review_gender"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_headline,
        "s_idp_kvnr_data_review_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_name,
        "s_idp_kvnr_data_review_name"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_nationality: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_nationality,
        "s_idp_kvnr_data_review_nationality"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_place: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_place,
        "s_idp_kvnr_data_review_place"
    ))

/**
 * The generic error headline and text are fixed. s_idp_kvnr_state_error_client_data_text(p1)
 * further down is the kvnr error that takes a value.
 */
public val EHealthIdStringId.s_idp_kvnr_generic_error_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_generic_error_headline,
        "s_idp_kvnr_generic_error_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_generic_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_generic_error_text,
        "s_idp_kvnr_generic_error_text"
    ))

/**
 * The info bottom sheet button, content, headline and more-info link are four resources. Opening
 * the sheet is done elsewhere.
 */
public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_button,
        "s_idp_kvnr_info_bottom_sheet_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_content: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_content,
        "s_idp_kvnr_info_bottom_sheet_content"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_headline,
        "s_idp_kvnr_info_bottom_sheet_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_more_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_more_info_link,
        "s_idp_kvnr_info_bottom_sheet_more_info_link"
    ))

/**
 * The 5_digits hint names a length in its resource name, but nothing here enforces it. The date
 * and gender hints below are likewise text only.
 */
public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_5_digits: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_5_digits,
        "s_idp_kvnr_input_field_format_hint_5_digits"
    ))

public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_date: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_date,
        "s_idp_kvnr_input_field_format_hint_date"
    ))

public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_gender: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_gender,
        "s_idp_kvnr_input_field_format_hint_gender"
    ))

public val EHealthIdStringId.s_idp_kvnr_more_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_more_info_link,
        "s_idp_kvnr_more_info_link"
    ))

/**
 * text_1 and text_2 use digit suffixes. The key literals keep the digits exactly as the field
 * names do.
 */
public val EHealthIdStringId.s_idp_kvnr_not_possible_error_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_headline,
        "s_idp_kvnr_not_possible_error_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_not_possible_error_text_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_text_1,
        "s_idp_kvnr_not_possible_error_text_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_not_possible_error_text_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_text_2,
        "s_idp_kvnr_not_possible_error_text_2"
    ))

/**
 * The request button, contact and content_1 and content_2 are separate. A screen that lists them
 * reads each one.
 */
public val EHealthIdStringId.s_idp_kvnr_request_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_button,
        "s_idp_kvnr_request_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_contact: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_contact,
        "s_idp_kvnr_request_contact"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_content_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_content_1,
        "s_idp_kvnr_request_content_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_content_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_content_2,
        "s_idp_kvnr_request_content_2"
    ))

/**
 * The in_progress group includes an info link and an info link url. The _url entry is a resource
 * holding an address as plain text.
 */
public val EHealthIdStringId.s_idp_kvnr_request_in_progress_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_button,
        "s_idp_kvnr_request_in_progress_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_content_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_content_1,
        "s_idp_kvnr_request_in_progress_content_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_content_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_content_2,
        "s_idp_kvnr_request_in_progress_content_2"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_info_link,
        "s_idp_kvnr_request_in_progress_info_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link_url: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_info_link_url,
        "s_idp_kvnr_request_in_progress_info_link_url"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_title,
        "s_idp_kvnr_request_in_progress_title"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_link,
        "s_idp_kvnr_request_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_title,
        "s_idp_kvnr_request_title"
    ))

/**
 * The reset_selection and retry_link texts do not reset or retry anything. They only label
 * controls that the caller wires up.
 */
public val EHealthIdStringId.s_idp_kvnr_reset_selection: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_reset_selection,
        "s_idp_kvnr_reset_selection"
    ))

public val EHealthIdStringId.s_idp_kvnr_retry_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_retry_link,
        "s_idp_kvnr_retry_link"
    ))

/**
 * The select_ entries come in button, headline and search triples for academic title, birth
 * country, name prefix, name title and nationality. The address selection has its own labels.
 */
public val EHealthIdStringId.s_idp_kvnr_select_academic_title_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_button,
        "s_idp_kvnr_select_academic_title_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_academic_title_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_headline,
        "s_idp_kvnr_select_academic_title_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_academic_title_search: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_search,
        "s_idp_kvnr_select_academic_title_search"
    ))

/**
 * The address field labels for area code, button, city, country, headline, nationality and number
 * are independent. Their order here follows the names, not the form.
 */
public val EHealthIdStringId.s_idp_kvnr_select_address_area_code: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_area_code,
        "s_idp_kvnr_select_address_area_code"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_button,
        "s_idp_kvnr_select_address_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_city: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_city,
        "s_idp_kvnr_select_address_city"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_country: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_country,
        "s_idp_kvnr_select_address_country"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_headline,
        "s_idp_kvnr_select_address_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_nationality: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_nationality,
        "s_idp_kvnr_select_address_nationality"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_number: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_number,
        "s_idp_kvnr_select_address_number"
    ))

// Top-level UI string accessors for the eHealthId module, each exposed as an extension on EHealthIdStringId.
inline val EHealthIdStringId.s_idp_kvnr_select_address_street: UiString
    get() {
        // Because the property is inline, this getter body is copied into each caller when that
        // caller compiles. A caller keeps the R.string reference it was compiled with until it is
        // recompiled. Inline public members may only use public API, which the R.string fields
        // are.
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_address_street, "s_idp_kvnr_select_address_street"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_button, "s_idp_kvnr_select_birth_country_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_headline, "s_idp_kvnr_select_birth_country_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_search, "s_idp_kvnr_select_birth_country_search"))
    }

/**
 * select_country_headline has no button or search partner, unlike the birth_country triple above.
 */
inline val EHealthIdStringId.s_idp_kvnr_select_country_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_country_headline, "s_idp_kvnr_select_country_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_button, "s_idp_kvnr_select_name_prefix_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_headline, "s_idp_kvnr_select_name_prefix_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_search, "s_idp_kvnr_select_name_prefix_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_button, "s_idp_kvnr_select_name_title_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_headline, "s_idp_kvnr_select_name_title_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_search, "s_idp_kvnr_select_name_title_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_button, "s_idp_kvnr_select_nationality_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_headline, "s_idp_kvnr_select_nationality_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_search, "s_idp_kvnr_select_nationality_search"))
    }

/**
 * The clearing, neutral and not_allowed states come as text and title pairs with no arguments.
 * Dead and success take p1.
 */
inline val EHealthIdStringId.s_idp_kvnr_state_clearing_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_clearing_text, "s_idp_kvnr_state_clearing_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_clearing_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_clearing_title, "s_idp_kvnr_state_clearing_title"))
    }

/**
 * As an inline function, the body including the UiStringSingularId construction is copied to each
 * call site. p1 is passed as the only extra argument.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_dead_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_dead_text, "s_idp_kvnr_state_dead_text"), p1)
}

/**
 * The client-data error text takes one argument, while its title at the next accessor takes none.
 * Only the text can include the value.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_error_client_data_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_client_data_text, "s_idp_kvnr_state_error_client_data_text"), p1)
}

inline val EHealthIdStringId.s_idp_kvnr_state_error_client_data_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_client_data_title, "s_idp_kvnr_state_error_client_data_title"))
    }

/**
 * The drv link, text and title are fixed resources; the name is used as it stands.
 */
inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_link, "s_idp_kvnr_state_error_drv_link"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_text, "s_idp_kvnr_state_error_drv_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_title, "s_idp_kvnr_state_error_drv_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_technical_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_technical_text, "s_idp_kvnr_state_error_technical_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_technical_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_technical_title, "s_idp_kvnr_state_error_technical_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_neutral_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_neutral_text, "s_idp_kvnr_state_neutral_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_neutral_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_neutral_title, "s_idp_kvnr_state_neutral_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_not_allowed_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_not_allowed_text, "s_idp_kvnr_state_not_allowed_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_not_allowed_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_not_allowed_title, "s_idp_kvnr_state_not_allowed_title"))
    }

/**
 * The success state text takes one argument. s_idp_kvnr_success_headline and _content further down
 * are separate resources with no arguments.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_success_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_success_text, "s_idp_kvnr_state_success_text"), p1)
}

inline val EHealthIdStringId.s_idp_kvnr_success_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_button, "s_idp_kvnr_success_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_success_content: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_content, "s_idp_kvnr_success_content"))
    }

inline val EHealthIdStringId.s_idp_kvnr_success_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_headline, "s_idp_kvnr_success_headline"))
    }

/**
 * s_idp_login and s_idp_common_login are separate R.string entries. Edit the one the screen
 * actually reads.
 */
inline val EHealthIdStringId.s_idp_login: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login, "s_idp_login"))
    }


/**
 * The client name is passed as p1. s_idp_scope_consent_client_name_fallback further down is a
 * separate fixed text that a caller can use when it has no name to pass.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_login_client_name(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_login_client_name, "s_idp_login_client_name"), p1)
}

inline val EHealthIdStringId.s_idp_login_cta: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_cta, "s_idp_login_cta"))
    }

/**
 * The generate-new-code link text does not request a code. The action is wired by the caller.
 */
inline val EHealthIdStringId.s_idp_login_generate_new_code_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_generate_new_code_link, "s_idp_login_generate_new_code_link"))
    }

inline val EHealthIdStringId.s_idp_login_guest_login_cta_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_guest_login_cta_text, "s_idp_login_guest_login_cta_text"))
    }

/**
 * The input length error is fixed text with no length value in it; the expected length is not part
 * of this accessor.
 */
inline val EHealthIdStringId.s_idp_login_health_id_input_error_length: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_health_id_input_error_length, "s_idp_login_health_id_input_error_length"))
    }

inline val EHealthIdStringId.s_idp_login_healthid_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_healthid_input_hint, "s_idp_login_healthid_input_hint"))
    }

inline val EHealthIdStringId.s_idp_login_healthid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_healthid_pin, "s_idp_login_healthid_pin"))
    }

/**
 * The assurance level info and its title are two reads. No level value is passed into either.
 */
inline val EHealthIdStringId.s_idp_login_info_assurance_level: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_assurance_level, "s_idp_login_info_assurance_level"))
    }

inline val EHealthIdStringId.s_idp_login_info_assurance_level_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_assurance_level_title, "s_idp_login_info_assurance_level_title"))
    }

/**
 * The service-not-available header title, text and title are three resources. Detecting the outage
 * happens elsewhere.
 */
inline val EHealthIdStringId.s_idp_login_info_service_not_available_header_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_header_title, "s_idp_login_info_service_not_available_header_title"))
    }

inline val EHealthIdStringId.s_idp_login_info_service_not_available_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_text, "s_idp_login_info_service_not_available_text"))
    }

inline val EHealthIdStringId.s_idp_login_info_service_not_available_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_title, "s_idp_login_info_service_not_available_title"))
    }

inline val EHealthIdStringId.s_idp_login_loading_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_loading_text, "s_idp_login_loading_text"))
    }

inline val EHealthIdStringId.s_idp_login_loading_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_loading_title, "s_idp_login_loading_title"))
    }

/**
 * The login options cover email code, forgotten PIN, guest login and login with alternative.
 * s_idp_login_options_login_with_alternative_text near the end is a separate body text.
 */
inline val EHealthIdStringId.s_idp_login_options_email_code: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_email_code, "s_idp_login_options_email_code"))
    }

inline val EHealthIdStringId.s_idp_login_options_forgotten_healthid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_forgotten_healthid_pin, "s_idp_login_options_forgotten_healthid_pin"))
    }

inline val EHealthIdStringId.s_idp_login_options_guest_login_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_guest_login_text, "s_idp_login_options_guest_login_text"))
    }

inline val EHealthIdStringId.s_idp_login_options_login_with_alternative: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_login_with_alternative, "s_idp_login_options_login_with_alternative"))
    }

// UiString accessors for the s_idp_postident, s_idp_profile and s_idp_registration
// string ids, with the ones taking a format argument as functions.

public val EHealthIdStringId.s_idp_postident_cancel_identification_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_cancel_identification_text,
      "s_idp_postident_cancel_identification_text"))

/**
 * The postident connection error text and title are separate from
 * s_idp_ident_connection_error_dialog_alert_text(p1), which takes a value.
 */
public val EHealthIdStringId.s_idp_postident_connection_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_connection_error_text,
      "s_idp_postident_connection_error_text"))

public val EHealthIdStringId.s_idp_postident_connection_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_connection_error_title,
      "s_idp_postident_connection_error_title"))

public val EHealthIdStringId.s_idp_postident_contact_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_contact_cta,
      "s_idp_postident_contact_cta"))

public val EHealthIdStringId.s_idp_postident_external_link_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_external_link_cta,
      "s_idp_postident_external_link_cta"))

/**
 * The identification_denied error text, error title and header title are three reads. None checks
 * the identification result.
 */
public val EHealthIdStringId.s_idp_postident_identification_denied_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_error_text,
      "s_idp_postident_identification_denied_error_text"))

public val EHealthIdStringId.s_idp_postident_identification_denied_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_error_title,
      "s_idp_postident_identification_denied_error_title"))

public val EHealthIdStringId.s_idp_postident_identification_denied_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_header_title,
      "s_idp_postident_identification_denied_header_title"))

/**
 * s_idp_postident_identify, s_idp_postident (near the end) and
 * s_idp_postident_identify_header_title are three different resources.
 */
public val EHealthIdStringId.s_idp_postident_identify: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify,
      "s_idp_postident_identify"))

public val EHealthIdStringId.s_idp_postident_identify_description: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify_description,
      "s_idp_postident_identify_description"))

public val EHealthIdStringId.s_idp_postident_identify_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify_header_title,
      "s_idp_postident_identify_header_title"))

public val EHealthIdStringId.s_idp_postident_loading_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_loading_text,
      "s_idp_postident_loading_text"))

/**
 * The process number text takes no argument, so the number itself must be shown next to it. This
 * text cannot contain it.
 */
public val EHealthIdStringId.s_idp_postident_process_number_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_number_text,
      "s_idp_postident_process_number_text"))

public val EHealthIdStringId.s_idp_postident_process_start_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_start_error_text,
      "s_idp_postident_process_start_error_text"))

public val EHealthIdStringId.s_idp_postident_process_start_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_start_error_title,
      "s_idp_postident_process_start_error_title"))

public val EHealthIdStringId.s_idp_postident_refresh_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_refresh_cta,
      "s_idp_postident_refresh_cta"))

public val EHealthIdStringId.s_idp_postident_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_request_ask_user_to_continue_title,
      "s_idp_postident_request_ask_user_to_continue_title"))

public val EHealthIdStringId.s_idp_postident_retry_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_retry_cta,
      "s_idp_postident_retry_cta"))

/**
 * The time_limit_expired texts are fixed, while s_idp_postident_time_limit_info below takes p1.
 * Only the info text can include a time value.
 */
public val EHealthIdStringId.s_idp_postident_time_limit_expired_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_error_text,
      "s_idp_postident_time_limit_expired_error_text"))

public val EHealthIdStringId.s_idp_postident_time_limit_expired_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_error_title,
      "s_idp_postident_time_limit_expired_error_title"))

public val EHealthIdStringId.s_idp_postident_time_limit_expired_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_header_title,
      "s_idp_postident_time_limit_expired_header_title"))

public val EHealthIdStringId.s_idp_postident_waiting_identification_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_waiting_identification_text,
      "s_idp_postident_waiting_identification_text"))

/**
 * One argument is passed directly. This function sits after the properties it relates to, which
 * has no effect because top-level declaration order doesn't matter.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_postident_time_limit_info(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_info,
        "s_idp_postident_time_limit_info"), p1)

/**
 * The egk profile label and the health ID label are plain; s_idp_profile_sub_headline_kvnr below
 * takes p1.
 */
public val EHealthIdStringId.s_idp_profile_egk: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_profile_egk, "s_idp_profile_egk"))

public val EHealthIdStringId.s_idp_profile_health_id: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_profile_health_id,
      "s_idp_profile_health_id"))

@InternalPublicApi
public fun EHealthIdStringId.s_idp_profile_sub_headline_kvnr(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_profile_sub_headline_kvnr,
        "s_idp_profile_sub_headline_kvnr"), p1)

/**
 * The accept_consents infobox, text and title are three resources. Accepting is done outside this
 * code.
 */
public val EHealthIdStringId.s_idp_registration_accept_consents_infobox: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_infobox,
      "s_idp_registration_accept_consents_infobox"))

public val EHealthIdStringId.s_idp_registration_accept_consents_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_text,
      "s_idp_registration_accept_consents_text"))

public val EHealthIdStringId.s_idp_registration_accept_consents_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_title,
      "s_idp_registration_accept_consents_title"))

/**
 * The access_to_ labels for document submission, insurance app and postbox are independent texts.
 */
public val EHealthIdStringId.s_idp_registration_access_to_document_submission: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_document_submission,
      "s_idp_registration_access_to_document_submission"))

public val EHealthIdStringId.s_idp_registration_access_to_insurance_app: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_insurance_app,
      "s_idp_registration_access_to_insurance_app"))

public val EHealthIdStringId.s_idp_registration_access_to_postbox: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_postbox,
      "s_idp_registration_access_to_postbox"))

/**
 * The activate_nfc entries do not turn NFC on; they word the request shown to the user.
 */
public val EHealthIdStringId.s_idp_registration_activate_nfc_functionality: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activate_nfc_functionality,
      "s_idp_registration_activate_nfc_functionality"))

public val EHealthIdStringId.s_idp_registration_activate_nfc_functionality_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activate_nfc_functionality_text,
      "s_idp_registration_activate_nfc_functionality_text"))

/**
 * The biometry activation group has alert text, done, done text and open entries. The spelling of
 * the names is copied unchanged into every key.
 */
public val EHealthIdStringId.s_idp_registration_activatication_of_biometry: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry,
      "s_idp_registration_activatication_of_biometry"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_alert_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_alert_text,
      "s_idp_registration_activatication_of_biometry_alert_text"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_done: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_done,
      "s_idp_registration_activatication_of_biometry_done"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_done_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_done_text,
      "s_idp_registration_activatication_of_biometry_done_text"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_open: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_open,
      "s_idp_registration_activatication_of_biometry_open"))

/**
 * The did_not_work entries split into face and fingerprint, each with a title and a text. The
 * caller picks the pair that matches the biometric in use.
 */
public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_face: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_face,
      "s_idp_registration_biometry_did_not_work_face"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_face_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_face_text,
      "s_idp_registration_biometry_did_not_work_face_text"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_fingerprint: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_fingerprint,
      "s_idp_registration_biometry_did_not_work_fingerprint"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_fingerprint_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_fingerprint_text,
      "s_idp_registration_biometry_did_not_work_fingerprint_text"))

/**
 * The change_mail_address title, cta and text are separate from s_idp_change_email_address_cta
 * earlier.
 */
public val EHealthIdStringId.s_idp_registration_change_mail_address: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address,
      "s_idp_registration_change_mail_address"))

public val EHealthIdStringId.s_idp_registration_change_mail_address_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address_cta,
      "s_idp_registration_change_mail_address_cta"))

public val EHealthIdStringId.s_idp_registration_change_mail_address_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address_text,
      "s_idp_registration_change_mail_address_text"))

public val EHealthIdStringId.s_idp_registration_confirm_mail_address: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirm_mail_address,
      "s_idp_registration_confirm_mail_address"))

/**
 * One argument is passed through. s_idp_confirm_email_text(p1) earlier is a different resource
 * with its own argument.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_registration_confirm_mail_address_text(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirm_mail_address_text,
        "s_idp_registration_confirm_mail_address_text"), p1)

public val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail,
      "s_idp_registration_confirmation_code_from_mail"))

/**
 * The not_valid error for the confirmation code is fixed text; the timeout error that follows is
 * another resource.
 */
public val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail_not_valid_error: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail_not_valid_error,
      "s_idp_registration_confirmation_code_from_mail_not_valid_error"))

// Extension getters that wrap the eHealthID registration string resources as
// singular UI strings.

val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail_timeout_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail_timeout_error, "s_idp_registration_confirmation_code_from_mail_timeout_error"))

/**
 * Single-line get() declarations start here. They are the same as the multi-line form, since
 * layout doesn't change the compiled getter.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid, "s_idp_registration_define_ehealthid"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_first_input: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_first_input, "s_idp_registration_define_ehealthid_first_input"))

/**
 * The wrong_format error for the first input and the not_matching error for the second input are
 * separate. Only the caller's comparison of the two inputs decides which one applies.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid_first_input_wrong_format_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_first_input_wrong_format_error, "s_idp_registration_define_ehealthid_first_input_wrong_format_error"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_input_hint: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_input_hint, "s_idp_registration_define_ehealthid_input_hint"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_second_input: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_second_input, "s_idp_registration_define_ehealthid_second_input"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_second_input_not_matching_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_second_input_not_matching_error, "s_idp_registration_define_ehealthid_second_input_not_matching_error"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_text, "s_idp_registration_define_ehealthid_text"))

val EHealthIdStringId.s_idp_registration_enter_mail_address: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_enter_mail_address, "s_idp_registration_enter_mail_address"))

val EHealthIdStringId.s_idp_registration_enter_mail_address_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_enter_mail_address_text, "s_idp_registration_enter_mail_address_text"))

/**
 * The _dkv entries for cta, text and title are plain resources; the suffix is used as it stands,
 * and nothing here selects them.
 */
val EHealthIdStringId.s_idp_registration_entry_cta_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_cta_dkv, "s_idp_registration_entry_cta_dkv"))

val EHealthIdStringId.s_idp_registration_entry_text_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_text_dkv, "s_idp_registration_entry_text_dkv"))

val EHealthIdStringId.s_idp_registration_entry_title_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_title_dkv, "s_idp_registration_entry_title_dkv"))

/**
 * The first_attempt data_match_failed bullets and texts are distinct from
 * s_idp_identification_data_match_failed_ further up.
 */
val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_bullet_one: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_bullet_one, "s_idp_registration_first_attempt_data_match_failed_bullet_one"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_bullet_two: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_bullet_two, "s_idp_registration_first_attempt_data_match_failed_bullet_two"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_text_one: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_text_one, "s_idp_registration_first_attempt_data_match_failed_text_one"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_text_two: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_text_two, "s_idp_registration_first_attempt_data_match_failed_text_two"))

val EHealthIdStringId.s_idp_registration_first_attempt_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_not_successful_text, "s_idp_registration_first_attempt_not_successful_text"))

/**
 * The contact link label and the identification link, text and title are separate. The identify
 * label is another resource again.
 */
val EHealthIdStringId.s_idp_registration_get_in_contact_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_get_in_contact_link, "s_idp_registration_get_in_contact_link"))

val EHealthIdStringId.s_idp_registration_identification: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification, "s_idp_registration_identification"))

val EHealthIdStringId.s_idp_registration_identification_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification_link, "s_idp_registration_identification_link"))

val EHealthIdStringId.s_idp_registration_identification_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification_text, "s_idp_registration_identification_text"))

val EHealthIdStringId.s_idp_registration_identify: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identify, "s_idp_registration_identify"))

val EHealthIdStringId.s_idp_registration_info_no_nfc_capability: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_info_no_nfc_capability, "s_idp_registration_info_no_nfc_capability"))

/**
 * is_being_checked comes in plain, loading, loading_text and text variants. Each is its own
 * R.string field.
 */
val EHealthIdStringId.s_idp_registration_is_being_checked: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked, "s_idp_registration_is_being_checked"))

val EHealthIdStringId.s_idp_registration_is_being_checked_loading: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_loading, "s_idp_registration_is_being_checked_loading"))

val EHealthIdStringId.s_idp_registration_is_being_checked_loading_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_loading_text, "s_idp_registration_is_being_checked_loading_text"))

val EHealthIdStringId.s_idp_registration_is_being_checked_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_text, "s_idp_registration_is_being_checked_text"))

val EHealthIdStringId.s_idp_registration_is_completed: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed, "s_idp_registration_is_completed"))

val EHealthIdStringId.s_idp_registration_is_completed_subtitle: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed_subtitle, "s_idp_registration_is_completed_subtitle"))

val EHealthIdStringId.s_idp_registration_is_completed_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed_text, "s_idp_registration_is_completed_text"))

/**
 * leave_and_carry_on_later has cancel, leave and text entries; leave_and_delete_input has
 * continue_registration, discard and text. Wiring the buttons is up to the caller.
 */
val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_cancel: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_cancel, "s_idp_registration_leave_and_carry_on_later_cancel"))

val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_leave: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_leave, "s_idp_registration_leave_and_carry_on_later_leave"))

val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_text, "s_idp_registration_leave_and_carry_on_later_text"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_continue_registration: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_continue_registration, "s_idp_registration_leave_and_delete_input_continue_registration"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_discard: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_discard, "s_idp_registration_leave_and_delete_input_discard"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_text, "s_idp_registration_leave_and_delete_input_text"))

val EHealthIdStringId.s_idp_registration_leave_application: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_application, "s_idp_registration_leave_application"))

val EHealthIdStringId.s_idp_registration_leave_application_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_application_text, "s_idp_registration_leave_application_text"))

/**
 * The list_of_access_functions title has no list accessor behind it. The items come from other
 * properties.
 */
val EHealthIdStringId.s_idp_registration_list_of_access_functions_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_list_of_access_functions_title, "s_idp_registration_list_of_access_functions_title"))

val EHealthIdStringId.s_idp_registration_login_with_healthid: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_login_with_healthid, "s_idp_registration_login_with_healthid"))

val EHealthIdStringId.s_idp_registration_logout_pin_info_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_logout_pin_info_text, "s_idp_registration_logout_pin_info_text"))

val EHealthIdStringId.s_idp_registration_logout_pin_info_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_logout_pin_info_title, "s_idp_registration_logout_pin_info_title"))

/**
 * mail_address, not_valid_error and should_replaced_error are three resources. Validation that
 * picks an error is done elsewhere.
 */
val EHealthIdStringId.s_idp_registration_mail_address: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address, "s_idp_registration_mail_address"))

val EHealthIdStringId.s_idp_registration_mail_address_not_valid_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address_not_valid_error, "s_idp_registration_mail_address_not_valid_error"))

val EHealthIdStringId.s_idp_registration_mail_address_should_replaced_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address_should_replaced_error, "s_idp_registration_mail_address_should_replaced_error"))

val EHealthIdStringId.s_idp_registration_not_successful: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_not_successful, "s_idp_registration_not_successful"))

val EHealthIdStringId.s_idp_registration_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_not_successful_text, "s_idp_registration_not_successful_text"))

val EHealthIdStringId.s_idp_registration_privacy_policy_note_taken: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_privacy_policy_note_taken, "s_idp_registration_privacy_policy_note_taken"))

// Extension properties on EHealthIdStringId that each wrap a single string resource
// together with its resource name.
val EHealthIdStringId.s_idp_registration_register: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register, "s_idp_registration_register"))

/**
 * This block is not in name order: wrong_mail_address sits between register and register_now.
 * Kotlin top-level declarations are order-independent, so the block can be reordered freely.
 */
val EHealthIdStringId.s_idp_registration_wrong_mail_address: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_wrong_mail_address, "s_idp_registration_wrong_mail_address"))

val EHealthIdStringId.s_idp_registration_register_now: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_now, "s_idp_registration_register_now"))

val EHealthIdStringId.s_idp_registration_start_new_attempt_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_start_new_attempt_cta, "s_idp_registration_start_new_attempt_cta"))

val EHealthIdStringId.s_idp_registration_request_new_confirmation_code: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_request_new_confirmation_code, "s_idp_registration_request_new_confirmation_code"))

/**
 * step_one_of_two, its done and done_text entries and step_two_of_two are separate. No step
 * counter is computed here.
 */
val EHealthIdStringId.s_idp_registration_step_one_of_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two, "s_idp_registration_step_one_of_two"))

val EHealthIdStringId.s_idp_registration_step_one_of_two_done: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two_done, "s_idp_registration_step_one_of_two_done"))

val EHealthIdStringId.s_idp_registration_step_one_of_two_done_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two_done_text, "s_idp_registration_step_one_of_two_done_text"))

val EHealthIdStringId.s_idp_registration_step_two_of_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_two_of_two, "s_idp_registration_step_two_of_two"))

/**
 * The redefine_new_ehealthid_pin title, text and successful title are independent texts; none
 * changes a PIN.
 */
val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_title, "s_idp_registration_redefine_new_ehealthid_pin_title"))

val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_text, "s_idp_registration_redefine_new_ehealthid_pin_text"))

val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_successful_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_successful_title, "s_idp_registration_redefine_new_ehealthid_pin_successful_title"))

/**
 * The register text is split into part_one and part_two as separate resources. The caller joins
 * them if it needs one paragraph.
 */
val EHealthIdStringId.s_idp_registration_register_text_part_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_text_part_one, "s_idp_registration_register_text_part_one"))

val EHealthIdStringId.s_idp_registration_register_text_part_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_text_part_two, "s_idp_registration_register_text_part_two"))

/**
 * The success_step_up title, the two texts and the cta are four reads. Nothing here tracks the
 * step-up state.
 */
val EHealthIdStringId.s_idp_registration_success_step_up_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_title, "s_idp_registration_success_step_up_title"))

val EHealthIdStringId.s_idp_registration_success_step_up_text_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_text_one, "s_idp_registration_success_step_up_text_one"))

val EHealthIdStringId.s_idp_registration_success_step_up_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_text_two, "s_idp_registration_success_step_up_text_two"))

val EHealthIdStringId.s_idp_registration_success_step_up_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_cta, "s_idp_registration_success_step_up_cta"))

val EHealthIdStringId.s_idp_registration_services_are_enabled_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_services_are_enabled_title, "s_idp_registration_services_are_enabled_title"))

val EHealthIdStringId.s_idp_registration_services_are_enabled_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_services_are_enabled_cta, "s_idp_registration_services_are_enabled_cta"))

val EHealthIdStringId.s_idp_registration_terms_of_use_acception: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_terms_of_use_acception, "s_idp_registration_terms_of_use_acception"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_title, "s_idp_registration_used_user_data_error_title"))

/**
 * text_2 is declared before the plain text variant; declaration order has no effect. The key keeps
 * the _2 suffix.
 */
val EHealthIdStringId.s_idp_registration_used_user_data_error_text_2: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_text_2, "s_idp_registration_used_user_data_error_text_2"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_text, "s_idp_registration_used_user_data_error_text"))

/**
 * The bullet points one, two and three appear here in reading order, unlike several groups above.
 * The caller still controls what is displayed.
 */
val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_one, "s_idp_registration_used_user_data_error_bullet_point_one"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_two, "s_idp_registration_used_user_data_error_bullet_point_two"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_three, "s_idp_registration_used_user_data_error_bullet_point_three"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_header_title, "s_idp_registration_used_user_data_error_header_title"))

/**
 * The s_idp_request_kvnr_bottom_sheet_ entries are separate from s_idp_kvnr_info_bottom_sheet_
 * ones, even though both are bottom-sheet texts.
 */
val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_button, "s_idp_request_kvnr_bottom_sheet_button"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_headline, "s_idp_request_kvnr_bottom_sheet_headline"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_content: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_content, "s_idp_request_kvnr_bottom_sheet_content"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_info_link, "s_idp_request_kvnr_bottom_sheet_info_link"))

val EHealthIdStringId.s_idp_renew_access_fullscreen_success_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_renew_access_fullscreen_success_text, "s_idp_renew_access_fullscreen_success_text"))

val EHealthIdStringId.s_idp_renew_access_fullscreen_success_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_renew_access_fullscreen_success_title, "s_idp_renew_access_fullscreen_success_title"))

/**
 * The settings access title and its three bullet points are read one by one. Note the distinct
 * s_idp_settings_ prefix used by the block below.
 */
val EHealthIdStringId.s_idp_settings_access_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_title, "s_idp_settings_access_title"))

val EHealthIdStringId.s_idp_settings_access_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_one, "s_idp_settings_access_bullet_point_one"))

val EHealthIdStringId.s_idp_settings_access_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_two, "s_idp_settings_access_bullet_point_two"))

val EHealthIdStringId.s_idp_settings_access_bullet_point_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_three, "s_idp_settings_access_bullet_point_three"))

val EHealthIdStringId.s_idp_services_login_confirmation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_text, "s_idp_services_login_confirmation_text"))

val EHealthIdStringId.s_idp_services_login_confirmation_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_header_title, "s_idp_services_login_confirmation_header_title"))

val EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_not_found_alert_text, "s_idp_services_login_confirmation_not_found_alert_text"))

val EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_not_found_alert_title, "s_idp_services_login_confirmation_not_found_alert_title"))

/**
 * client_name here is a fixed text, while client_name_fallback is another fixed text.
 * s_idp_login_client_name(p1) is the accessor that takes a name as an argument.
 */
val EHealthIdStringId.s_idp_scope_consent_epa_client_name: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_scope_consent_epa_client_name, "s_idp_scope_consent_epa_client_name"))

val EHealthIdStringId.s_idp_scope_consent_client_name_fallback: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_scope_consent_client_name_fallback, "s_idp_scope_consent_client_name_fallback"))

val EHealthIdStringId.s_idp_self_certification: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_self_certification, "s_idp_self_certification"))

val EHealthIdStringId.s_idp_security_check_failed_contact_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_security_check_failed_contact_cta, "s_idp_security_check_failed_contact_cta"))

/**
 * The services_are_being_activated text, title and cta are three resources. None of them activates
 * anything.
 */
val EHealthIdStringId.s_idp_services_are_being_activated_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_text, "s_idp_services_are_being_activated_text"))

val EHealthIdStringId.s_idp_services_are_being_activated_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_title, "s_idp_services_are_being_activated_title"))

val EHealthIdStringId.s_idp_services_are_being_activated_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_cta, "s_idp_services_are_being_activated_cta"))

val EHealthIdStringId.s_idp_settings_account_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_account_section_title, "s_idp_settings_account_section_title"))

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
 * The settings block uses a deeper indent style; the generated getter is the same as in the
 * compact forms above.
 */
val EHealthIdStringId.s_idp_settings_change_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_change_cta,
                    "s_idp_settings_change_cta"
            )
    )

val EHealthIdStringId.s_idp_settings_consents: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_consents,
                    "s_idp_settings_consents"
            )
    )

val EHealthIdStringId.s_idp_settings_consents_overview: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_consents_overview,
                    "s_idp_settings_consents_overview"
            )
    )

/**
 * contract_number and insurance_number further down are distinct labels. They are not aliases for
 * each other.
 */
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

/**
 * The delete_health_id label and cta do not start deletion. The action is attached by the caller.
 */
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

/**
 * The change_name label, success title and title are three resources.
 * s_idp_device_change_name_toast_success earlier is a fourth.
 */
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
 * The devices connection error alert text and title are separate from the common
 * internet-connection error texts.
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
 * current_device and custom_device each take one argument. Two devices shown in a list mean two
 * calls with two values.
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

@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_devices_custom_device(p1: Any): UiString =
        UiString.Singular(
                UiStringSingularId(
                        R.string.s_idp_settings_devices_custom_device,
                        "s_idp_settings_devices_custom_device"
                ),
                p1
        )

/**
 * device_id, device_name_error, device_name_label and device_name_subtitle are all fixed texts.
 * Checks on device names happen outside this file.
 */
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

/**
 * The lock and unlock ctas are two resources. Showing the right one depends on device status held
 * by the caller; s_idp_settings_devices_status_locked is a third, separate text.
 */
val EHealthIdStringId.s_idp_settings_devices_item_lock_cta: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_item_lock_cta,
                    "s_idp_settings_devices_item_lock_cta"
            )
    )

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

/**
 * reg_since is a plain label, while reg_since_date below takes p1. A row that shows label and date
 * reads both.
 */
val EHealthIdStringId.s_idp_settings_devices_reg_since: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_devices_reg_since,
                    "s_idp_settings_devices_reg_since"
            )
    )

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
 * The remove alert title takes p1 but the remove alert text above takes none, so only the title
 * can include a value.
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

/**
 * status, status_active and status_locked are three texts. Mapping a device state to one of them
 * is the caller's job.
 */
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
 * The email subtitle takes one argument. s_idp_settings_email and s_idp_settings_email_address are
 * fixed labels.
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
 * new_kvnr_text takes one argument, while the no_kvnr link button, text and title take none.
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

/**
 * The pin_locked header and the re_identify cta, later and text entries are independent; none
 * starts re-identification.
 */
val EHealthIdStringId.s_idp_settings_health_id_pin_locked_header_title: UiString
    get() = UiString.Singular(
            UiStringSingularId(
                    R.string.s_idp_settings_health_id_pin_locked_header_title,
                    "s_idp_settings_health_id_pin_locked_header_title"
            )
    )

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
 * The pin_set_date text takes one argument, passed as given. The pin subtitle below is fixed.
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
 * The imprint, insurance number and legal section title here are settings-specific resources,
 * separate from the s_idp_common_link_ and url entries.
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

/**
 * login_biometrics, change_email and change_pin are separate settings labels. Each item reads its
 * own property.
 */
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

/**
 * The changes label, empty title and header title for login history are fixed. The list entries
 * below take arguments.
 */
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
 * Each list_entry function takes one argument and returns a new UiString per call. A history of
 * fifty rows means fifty calls and fifty UiStrings.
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

/**
 * The failed and success variants are separate resources with the same shape. Choosing between
 * them depends on the event type, which the caller holds.
 */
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

/**
 * device_added, device_blocked, device_deleted and device_unblocked each take one argument. Each
 * event kind has its own resource rather than one shared text.
 */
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
 * Unlike the list_entry functions around it, this one is a property with no argument, so its text
 * cannot include a substituted value.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_entry_insurance_card_updated: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_entry_insurance_card_updated,
            "s_idp_settings_login_history_list_entry_insurance_card_updated"
        )
    )

/**
 * Two arguments are passed in the order p1 then p2. Swapping them at the call site changes which
 * value fills the first slot and which the second; there is no check on the types.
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
 * Three arguments are passed in order p1, p2, p3. A call with only two values won't compile,
 * because each parameter is required.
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
 * The no_authentication variant takes two arguments, one fewer than login_service_value. Choosing
 * it instead changes how many values the caller must supply.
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

/**
 * new_card_initial_usage takes one argument. insurance_card_updated above is a property with none.
 */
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
 * pin_changed_value takes two arguments, while pin_changed and pin_change_failed take one. Each
 * variant is its own resource.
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

/**
 * user_account_blocked and user_account_unblocked each take one argument, the same shape as the
 * device events.
 */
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

/**
 * The identtype labels name how a login was made. Each is its own resource, and a caller maps its
 * type value to one of these properties.
 */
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
 * eID keeps capital letters in both the R.string field and the key. Resource names are
 * case-sensitive, so lower-casing one without the other would point them at different names.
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
 * The fido_old suffix is part of the resource name. Nothing here treats it differently from the
 * other identtype labels.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_fido_old: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_fido_old,
            "s_idp_settings_login_history_list_identtype_fido_old"
        )
    )

// EHealthIdStringId extensions that build the UiString values for the
// login history, settings and TAN string resources.

val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_offline: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_idnow_offline,
            "s_idp_settings_login_history_list_identtype_idnow_offline"
        )
    )
/**
 * The getters in this block follow one another without blank lines; spacing has no effect on the
 * compiled code.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_online: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_idnow_online,
            "s_idp_settings_login_history_list_identtype_idnow_online"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_pin,
            "s_idp_settings_login_history_list_identtype_pin"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_postident: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_postident,
            "s_idp_settings_login_history_list_identtype_postident"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_sso: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_sso,
            "s_idp_settings_login_history_list_identtype_sso"
        )
    )

/**
 * s_idp_settings_login_history_list_identtype_updated_on, formatted with two arguments.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_identtype_updated_on(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_updated_on,
            "s_idp_settings_login_history_list_identtype_updated_on"
        ),
        p1,
        p2
    )

/**
 * videoident is another identtype label. s_idp_settings_login_history_list_identtype_updated_on
 * above is the only identtype accessor that takes arguments.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_videoident: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_videoident,
            "s_idp_settings_login_history_list_identtype_videoident"
        )
    )
/**
 * The logins label, login method and login preference text and title are fixed settings texts.
 */
val EHealthIdStringId.s_idp_settings_login_history_logins_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_logins_label,
            "s_idp_settings_login_history_logins_label"
        )
    )
val EHealthIdStringId.s_idp_settings_login_method: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_method,
            "s_idp_settings_login_method"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference,
            "s_idp_settings_login_preference"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference_text,
            "s_idp_settings_login_preference_text"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference_title,
            "s_idp_settings_login_preference_title"
        )
    )
/**
 * The login section title and logout cta are separate resources; the cta does not log anyone out.
 */
val EHealthIdStringId.s_idp_settings_login_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_section_title,
            "s_idp_settings_login_section_title"
        )
    )
val EHealthIdStringId.s_idp_settings_logout_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_logout_cta,
            "s_idp_settings_logout_cta"
        )
    )
val EHealthIdStringId.s_idp_settings_name: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_name,
            "s_idp_settings_name"
        )
    )
/**
 * open_requests and its alert text and alert title are three reads. The spelling of the names is
 * copied into the keys unchanged.
 */
val EHealthIdStringId.s_idp_settings_open_requests: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests,
            "s_idp_settings_open_requests"
        )
    )
val EHealthIdStringId.s_idp_settings_open_requests_alert_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests_alert_text,
            "s_idp_settings_open_requests_alert_text"
        )
    )
val EHealthIdStringId.s_idp_settings_open_requests_alert_titel: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests_alert_titel,
            "s_idp_settings_open_requests_alert_titel"
        )
    )
/**
 * The pers_data and pers_health_id section titles are distinct from
 * s_idp_settings_account_section_title.
 */
val EHealthIdStringId.s_idp_settings_pers_data_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_pers_data_section_title,
            "s_idp_settings_pers_data_section_title"
        )
    )
val EHealthIdStringId.s_idp_settings_pers_health_id_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_pers_health_id_section_title,
            "s_idp_settings_pers_health_id_section_title"
        )
    )
/**
 * renew_access and status_title are fixed. s_idp_settings_validity_period_label below takes p1.
 */
val EHealthIdStringId.s_idp_settings_renew_access: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_renew_access,
            "s_idp_settings_renew_access"
        )
    )
val EHealthIdStringId.s_idp_settings_status_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_status_title,
            "s_idp_settings_status_title"
        )
    )
val EHealthIdStringId.s_idp_settings_terms_and_conditions: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_terms_and_conditions,
            "s_idp_settings_terms_and_conditions"
        )
    )

/**
 * s_idp_settings_validity_period_label, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_validity_period_label(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_validity_period_label,
            "s_idp_settings_validity_period_label"
        ),
        p1
    )

/**
 * s_idp_system_pin and its description are separate from the _android system PIN texts near the
 * end.
 */
val EHealthIdStringId.s_idp_system_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_system_pin,
            "s_idp_system_pin"
        )
    )
val EHealthIdStringId.s_idp_system_pin_description: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_system_pin_description,
            "s_idp_system_pin_description"
        )
    )
/**
 * s_idp_tan, s_idp_tan_letter and s_idp_tan_sms are three label resources for the TAN options.
 */
val EHealthIdStringId.s_idp_tan: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan,
            "s_idp_tan"
        )
    )
val EHealthIdStringId.s_idp_tan_check_tan_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_check_tan_title,
            "s_idp_tan_check_tan_title"
        )
    )
/**
 * The data_can_not_be_send close cta, header, text and title are four resources. None sends or
 * closes anything.
 */
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_cta,
            "s_idp_tan_data_can_not_be_send_close_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_header: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_header,
            "s_idp_tan_data_can_not_be_send_close_header"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_text,
            "s_idp_tan_data_can_not_be_send_close_text"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_title,
            "s_idp_tan_data_can_not_be_send_close_title"
        )
    )
/**
 * The enter_tan info and input title are fixed. The reference_number function below takes p1.
 */
val EHealthIdStringId.s_idp_tan_enter_tan_info: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_info,
            "s_idp_tan_enter_tan_info"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_input_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_input_title,
            "s_idp_tan_enter_tan_input_title"
        )
    )

/**
 * s_idp_tan_enter_tan_reference_number, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_tan_enter_tan_reference_number(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_reference_number,
            "s_idp_tan_enter_tan_reference_number"
        ),
        p1
    )

/**
 * resend_tan, select_alternative and send_cta label controls. The actions are wired by the caller.
 */
val EHealthIdStringId.s_idp_tan_enter_tan_resend_tan: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_resend_tan,
            "s_idp_tan_enter_tan_resend_tan"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_select_alternative: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_select_alternative,
            "s_idp_tan_enter_tan_select_alternative"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_send_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_send_cta,
            "s_idp_tan_enter_tan_send_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_text,
            "s_idp_tan_enter_tan_text"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_title,
            "s_idp_tan_enter_tan_title"
        )
    )
/**
 * The request_new cta and error texts one and two are fixed. The expired and not_working titles
 * are separate resources.
 */
val EHealthIdStringId.s_idp_tan_error_request_new_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_request_new_cta,
            "s_idp_tan_error_request_new_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_error_text_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_text_one,
            "s_idp_tan_error_text_one"
        )
    )
val EHealthIdStringId.s_idp_tan_error_text_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_text_two,
            "s_idp_tan_error_text_two"
        )
    )
val EHealthIdStringId.s_idp_tan_expired_error_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_expired_error_title,
            "s_idp_tan_expired_error_title"
        )
    )
/**
 * The identification_continue alternative button and cta are fixed, while the continue_text
 * function takes p1.
 */
val EHealthIdStringId.s_idp_tan_identification_continue_alternative_button: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_alternative_button,
            "s_idp_tan_identification_continue_alternative_button"
        )
    )
val EHealthIdStringId.s_idp_tan_identification_continue_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_cta,
            "s_idp_tan_identification_continue_cta"
        )
    )

/**
 * s_idp_tan_identification_continue_text, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_tan_identification_continue_text(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_text,
            "s_idp_tan_identification_continue_text"
        ),
        p1
    )

/**
 * The continue title and identity description take no argument.
 */
val EHealthIdStringId.s_idp_tan_identification_continue_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_title,
            "s_idp_tan_identification_continue_title"
        )
    )
val EHealthIdStringId.s_idp_tan_identity_description: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identity_description,
            "s_idp_tan_identity_description"
        )
    )
/**
 * s_idp_tan_letter and its input_format_error are fixed texts. The number_of_trials error below
 * takes p1.
 */
val EHealthIdStringId.s_idp_tan_letter: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_letter,
            "s_idp_tan_letter"
        )
    )
val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_letter_enter_tan_input_format_error,
            "s_idp_tan_letter_enter_tan_input_format_error"
        )
    )

// Top-level extensions on EHealthIdStringId that build the UiString values for the TAN letter
// and TAN request screens; some of them take format arguments.

@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_input_number_of_trials_error(
    p1: Any,
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.s_idp_tan_letter_enter_tan_input_number_of_trials_error,
        key = "s_idp_tan_letter_enter_tan_input_number_of_trials_error",
    ),
    p1,
)

/**
 * The trailing comma after the last argument is allowed in Kotlin and changes nothing at runtime;
 * it only lets a later argument be added without editing this line.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_input_title,
            key = "s_idp_tan_letter_enter_tan_input_title",
        ),
    )

/**
 * key repeats the resource name as a literal. When an entry is renamed, id and key
 * must be changed together, because nothing here checks that they match.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_wrong_number_error:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_input_wrong_number_error,
            key = "s_idp_tan_letter_enter_tan_input_wrong_number_error",
        ),
    )

/**
 * The per_qr_code info cta and text are separate from the scan_qr_code entries further down.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_cta:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_per_qr_code_info_cta,
            key = "s_idp_tan_letter_enter_tan_per_qr_code_info_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_text:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_per_qr_code_info_text,
            key = "s_idp_tan_letter_enter_tan_per_qr_code_info_text",
        ),
    )

/**
 * The reference number goes into p1. s_idp_tan_enter_tan_reference_number and
 * s_idp_tan_sms_enter_tan_reference_number are separate functions with the same shape.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_reference_number(
    p1: Any,
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.s_idp_tan_letter_enter_tan_reference_number,
        key = "s_idp_tan_letter_enter_tan_reference_number",
    ),
    p1,
)

/**
 * The send, text and title entries of the letter flow are fixed. They are distinct from the
 * generic s_idp_tan_enter_tan_ ones.
 */
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_send: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_send,
            key = "s_idp_tan_letter_enter_tan_send",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_text,
            key = "s_idp_tan_letter_enter_tan_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_enter_tan_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_enter_tan_title,
            key = "s_idp_tan_letter_enter_tan_title",
        ),
    )

/**
 * valid_timeframe takes one argument, passed as given; no duration is computed here.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_enter_tan_valid_timeframe(
    p1: Any,
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.s_idp_tan_letter_enter_tan_valid_timeframe,
        key = "s_idp_tan_letter_enter_tan_valid_timeframe",
    ),
    p1,
)

/**
 * The letter identity description is fixed. s_idp_tan_identity_description and
 * s_idp_tan_sms_identity_description are its siblings for the other flows.
 */
public val EHealthIdStringId.s_idp_tan_letter_identity_description: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_identity_description,
            key = "s_idp_tan_letter_identity_description",
        ),
    )

/**
 * The max_request content text and title, cta and heading are four reads; no request counter is
 * kept here.
 */
public val EHealthIdStringId.s_idp_tan_letter_max_request_content_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_max_request_content_text,
            key = "s_idp_tan_letter_max_request_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_content_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_max_request_content_title,
            key = "s_idp_tan_letter_max_request_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_cta: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_max_request_cta,
            key = "s_idp_tan_letter_max_request_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_max_request_heading: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_max_request_heading,
            key = "s_idp_tan_letter_max_request_heading",
        ),
    )

/**
 * The ask_user_for_arrival text and title for the letter flow are separate from the
 * s_idp_tan_request_ and s_idp_tan_sms_request_ versions.
 */
public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_text:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_ask_user_for_arrival_text,
            key = "s_idp_tan_letter_request_ask_user_for_arrival_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_ask_user_for_arrival_title,
            key = "s_idp_tan_letter_request_ask_user_for_arrival_title",
        ),
    )

/**
 * The request_done cta, header, text and title are four separate resources.
 */
public val EHealthIdStringId.s_idp_tan_letter_request_done_cta: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_done_cta,
            key = "s_idp_tan_letter_request_done_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_header: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_done_header,
            key = "s_idp_tan_letter_request_done_header",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_done_text,
            key = "s_idp_tan_letter_request_done_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_done_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_done_title,
            key = "s_idp_tan_letter_request_done_title",
        ),
    )

/**
 * The letter flow's failure_timeout content text and title are distinct from the generic
 * s_idp_tan_request_failure_timeout_ ones.
 */
public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_text:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_failure_timeout_content_text,
            key = "s_idp_tan_letter_request_failure_timeout_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_title:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_failure_timeout_content_title,
            key = "s_idp_tan_letter_request_failure_timeout_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_request_loading: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_request_loading,
            key = "s_idp_tan_letter_request_loading",
        ),
    )

/**
 * reverse_to_other_ident_option is a plain label; switching the identification method happens in
 * the caller.
 */
public val EHealthIdStringId.s_idp_tan_letter_reverse_to_other_ident_option: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_reverse_to_other_ident_option,
            key = "s_idp_tan_letter_reverse_to_other_ident_option",
        ),
    )

/**
 * The camera cta and camera text do not open the camera. They only word the prompt.
 */
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_cta: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_camera_cta,
            key = "s_idp_tan_letter_scan_qr_code_camera_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_camera_text,
            key = "s_idp_tan_letter_scan_qr_code_camera_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_cta: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_not_correct_cta,
            key = "s_idp_tan_letter_scan_qr_code_not_correct_cta",
        ),
    )

/**
 * The reference number for the not_correct case is p1. The not_correct texts _01 and _02 below
 * take nothing.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_reference_number(
    p1: Any,
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.s_idp_tan_letter_scan_qr_code_not_correct_reference_number,
        key = "s_idp_tan_letter_scan_qr_code_not_correct_reference_number",
    ),
    p1,
)

/**
 * The _01 and _02 suffixes keep a leading zero. The key literals must repeat the zero, or they
 * will spell a different name from the field.
 */
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_01:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_not_correct_text_01,
            key = "s_idp_tan_letter_scan_qr_code_not_correct_text_01",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_02:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_not_correct_text_02,
            key = "s_idp_tan_letter_scan_qr_code_not_correct_text_02",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_title:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_scan_qr_code_not_correct_title,
            key = "s_idp_tan_letter_scan_qr_code_not_correct_title",
        ),
    )

/**
 * The start_request cancel, cta, loading text and title exist separately for the letter, sms and
 * generic tan flows.
 */
public val EHealthIdStringId.s_idp_tan_letter_start_request_cancel: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_start_request_cancel,
            key = "s_idp_tan_letter_start_request_cancel",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_cta: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_start_request_cta,
            key = "s_idp_tan_letter_start_request_cta",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_loading_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_start_request_loading_text,
            key = "s_idp_tan_letter_start_request_loading_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_letter_start_request_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_letter_start_request_title,
            key = "s_idp_tan_letter_start_request_title",
        ),
    )

/**
 * not_working_error_title is a fixed text; there is no not_working text accessor beside it.
 */
public val EHealthIdStringId.s_idp_tan_not_working_error_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_not_working_error_title,
            key = "s_idp_tan_not_working_error_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_ask_user_for_arrival_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_ask_user_for_arrival_title,
            key = "s_idp_tan_request_ask_user_for_arrival_title",
        ),
    )

/**
 * The request_failure cancel, content text and title and header are four reads. None of them
 * retries the request.
 */
public val EHealthIdStringId.s_idp_tan_request_failure_cancel: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_cancel,
            key = "s_idp_tan_request_failure_cancel",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_content_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_content_text,
            key = "s_idp_tan_request_failure_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_content_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_content_title,
            key = "s_idp_tan_request_failure_content_title",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_header: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_header,
            key = "s_idp_tan_request_failure_header",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_text:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_timeout_content_text,
            key = "s_idp_tan_request_failure_timeout_content_text",
        ),
    )

public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_title:
    UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.s_idp_tan_request_failure_timeout_content_title,
            key = "s_idp_tan_request_failure_timeout_content_title",
        ),
    )

/**
 * Two arguments are passed in order. A counter text fed with p1 and p2 reversed would show the
 * values in swapped positions.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_request_failure_timeout_counter(
    p1: Any,
    p2: Any,
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.s_idp_tan_request_failure_timeout_counter,
        key = "s_idp_tan_request_failure_timeout_counter",
    ),
    p1,
    p2,
)

// Top-level accessors on EHealthIdStringId that wrap eHealthID string
// resources as UiString values, plus a few plural helpers.
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_cta,
            "s_idp_tan_request_failure_timeout_cta"))

/**
 * The failure_timeout header and title, like the cta above, take no argument; only the counter
 * function carries values.
 */
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_header:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_header,
            "s_idp_tan_request_failure_timeout_header"))

public val EHealthIdStringId.s_idp_tan_request_failure_timeout_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_title,
            "s_idp_tan_request_failure_timeout_title"))

public val EHealthIdStringId.s_idp_tan_request_failure_try_again_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_try_again_cta,
            "s_idp_tan_request_failure_try_again_cta"))

/**
 * The visibility modifier on its own line still applies to the property declared on the next line.
 */
public
        val EHealthIdStringId.s_idp_tan_select_alternative_identification_method_link:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.s_idp_tan_select_alternative_identification_method_link,
            "s_idp_tan_select_alternative_identification_method_link"))

/**
 * s_idp_tan_sms is a short label. The sms-specific input title and reference_number function
 * follow.
 */
public val EHealthIdStringId.s_idp_tan_sms: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms, "s_idp_tan_sms"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_input_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_input_title,
            "s_idp_tan_sms_enter_tan_input_title"))

/**
 * The return type wraps onto the next line with the expression body; the function still takes
 * exactly one argument.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_sms_enter_tan_reference_number(p1: Any):
        UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_reference_number,
        "s_idp_tan_sms_enter_tan_reference_number"), p1)

/**
 * The sms resend and select_alternative texts are separate from the generic s_idp_tan_enter_tan_
 * ones.
 */
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_resend_tan:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_resend_tan,
            "s_idp_tan_sms_enter_tan_resend_tan"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_select_alternative:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_select_alternative,
            "s_idp_tan_sms_enter_tan_select_alternative"))

/**
 * The sms send cta, text and title are fixed. Sending the TAN is wired by the caller.
 */
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_send_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_send_cta,
            "s_idp_tan_sms_enter_tan_send_cta"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_text,
            "s_idp_tan_sms_enter_tan_text"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_title,
            "s_idp_tan_sms_enter_tan_title"))

public val EHealthIdStringId.s_idp_tan_sms_identity_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_identity_description,
            "s_idp_tan_sms_identity_description"))

/**
 * The sms ask_user_for_arrival title has no _text partner, unlike the letter flow.
 */
public
        val EHealthIdStringId.s_idp_tan_sms_request_ask_user_for_arrival_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_ask_user_for_arrival_title,
            "s_idp_tan_sms_request_ask_user_for_arrival_title"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_failure_timeout_content_text,
            "s_idp_tan_sms_request_failure_timeout_content_text"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_failure_timeout_content_title,
            "s_idp_tan_sms_request_failure_timeout_content_title"))

/**
 * The sms loading message is separate from the sms start_request loading text below.
 */
public
        val EHealthIdStringId.s_idp_tan_sms_request_loading_message:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_loading_message,
            "s_idp_tan_sms_request_loading_message"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_cancel:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_cancel,
            "s_idp_tan_sms_start_request_cancel"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_cta,
            "s_idp_tan_sms_start_request_cta"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_loading_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_loading_text,
            "s_idp_tan_sms_start_request_loading_text"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_title,
            "s_idp_tan_sms_start_request_title"))

/**
 * The generic start_request cancel, cta, loading text and title mirror the sms set but are
 * different resources.
 */
public
        val EHealthIdStringId.s_idp_tan_start_request_cancel:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_cancel,
            "s_idp_tan_start_request_cancel"))

public
        val EHealthIdStringId.s_idp_tan_start_request_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_cta,
            "s_idp_tan_start_request_cta"))

public
        val EHealthIdStringId.s_idp_tan_start_request_loading_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_loading_text,
            "s_idp_tan_start_request_loading_text"))

public
        val EHealthIdStringId.s_idp_tan_start_request_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_title,
            "s_idp_tan_start_request_title"))

/**
 * The success info text takes no argument.
 */
public val EHealthIdStringId.s_idp_tan_success_info: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_success_info,
            "s_idp_tan_success_info"))

/**
 * The ti_decision_high_level bold text, cta no and yes, header title and section text and title
 * are six independent resources.
 */
public
        val EHealthIdStringId.s_idp_ti_decision_high_level_bold_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_bold_text,
            "s_idp_ti_decision_high_level_bold_text"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_cta_no:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_cta_no,
            "s_idp_ti_decision_high_level_cta_no"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_cta_yes:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_cta_yes,
            "s_idp_ti_decision_high_level_cta_yes"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_header_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_header_title,
            "s_idp_ti_decision_high_level_header_title"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_section_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_section_text,
            "s_idp_ti_decision_high_level_section_text"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_section_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_section_title,
            "s_idp_ti_decision_high_level_section_title"))

/**
 * The customer service URL is read as text like any other; no Uri parsing happens here, so a
 * malformed entry only surfaces where a caller opens it.
 */
public val EHealthIdStringId.s_idp_url_customer_service: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_customer_service,
            "s_idp_url_customer_service"))

public val EHealthIdStringId.s_idp_url_eid_more_info: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_eid_more_info,
            "s_idp_url_eid_more_info"))

/**
 * eid_request_new_pin and eid_more_info are two URL resources. Neither is checked for validity in
 * this file.
 */
public val EHealthIdStringId.s_idp_url_eid_request_new_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_eid_request_new_pin,
            "s_idp_url_eid_request_new_pin"))

public
        val EHealthIdStringId.s_idp_url_force_update_support_service:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_force_update_support_service,
            "s_idp_url_force_update_support_service"))

/**
 * The help_support_link URL here differs from s_idp_help_support_link earlier: one is the address
 * resource and the other the label.
 */
public val EHealthIdStringId.s_idp_url_help_support_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_help_support_link,
            "s_idp_url_help_support_link"))

/**
 * The imprint, policy and privacy URLs are plain resources. s_idp_settings_imprint and the link
 * labels are separate texts.
 */
public val EHealthIdStringId.s_idp_url_imprint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_imprint, "s_idp_url_imprint"))

public
        val EHealthIdStringId.s_idp_url_kvnr_info_bottom_sheet_more_info:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_kvnr_info_bottom_sheet_more_info,
            "s_idp_url_kvnr_info_bottom_sheet_more_info"))

public
        val EHealthIdStringId.s_idp_url_login_identification_hint:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_login_identification_hint,
            "s_idp_url_login_identification_hint"))

public val EHealthIdStringId.s_idp_url_policy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_policy, "s_idp_url_policy"))

public val EHealthIdStringId.s_idp_url_privacy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_privacy, "s_idp_url_privacy"))

/**
 * The registration_failed support URL and the registration identification hint URL are two more
 * address resources read as text.
 */
public
        val EHealthIdStringId.s_idp_url_registration_failed_support_service:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.s_idp_url_registration_failed_support_service,
            "s_idp_url_registration_failed_support_service"))

public
        val EHealthIdStringId.s_idp_url_registration_identification_hint:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_registration_identification_hint,
            "s_idp_url_registration_identification_hint"))

/**
 * The sekt_idp prefix is different from s_idp, so these names do not collide with any s_idp entry.
 * The spelling is copied unchanged into the key.
 */
public
        val EHealthIdStringId.sekt_idp_consent_health_hervice_bs_cancel_all:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.sekt_idp_consent_health_hervice_bs_cancel_all,
            "sekt_idp_consent_health_hervice_bs_cancel_all"))

/**
 * cancel_link and cancel_all above are separate bottom-sheet texts. Neither cancels anything.
 */
public
        val EHealthIdStringId.sekt_idp_consent_health_service_bs_cancel_link:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.sekt_idp_consent_health_service_bs_cancel_link,
            "sekt_idp_consent_health_service_bs_cancel_link"))

/**
 * This is a plural accessor. The id comes from R.plurals rather than R.string, and count goes with
 * it so that a quantity form can be chosen. Under Android's English plural rules, a count of 1
 * falls in the one category, while 0 or 3 fall in other. Nothing here checks the range of count,
 * so negative values are passed on as they are.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_pin_input_error(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_pin_input_error,
        "card_eid_pin_input_error"), count)

/**
 * The remaining-tries form of the PUK error. A count of 2 and a count of 1 can select different
 * wordings; card_eid_puk_input_error earlier is a fixed text with no number.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_puk_input_error_remaining(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_puk_input_error_remaining,
        "card_eid_puk_input_error_remaining"), count)

/**
 * The transport PIN error with a count. card_eid_transport_pin is a plain label, while this
 * function needs the number of attempts.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_transport_pin_error(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_transport_pin_error,
        "card_eid_transport_pin_error"), count)

// Plural-string helpers for EHealthIdStringId, which wrap plural resources with a count.

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_week(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_week, "s_idp_common_week"), count)

/**
 * The invalid-PIN error takes a count like the card_eid ones above. Its resource lives in
 * R.plurals, so replacing it with an R.string reference would not compile against
 * UiStringPluralId.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_pin_input_invalid_pin_error(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_pin_input_invalid_pin_error, "s_idp_pin_input_invalid_pin_error"), count)

/**
 * A separate plural resource from s_idp_pin_input_invalid_pin_error. Each flow keeps its own
 * wording for the same kind of count.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_login_healthid_pin_not_valid_error(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_login_healthid_pin_not_valid_error, "s_idp_login_healthid_pin_not_valid_error"), count)

/**
 * The seconds, minutes, hour, day, week and month helpers each take one count and do no unit
 * conversion. Showing 90 seconds as one minute and 30 seconds means computing 1 and 30 yourself
 * and calling s_idp_common_minutes(1) and s_idp_common_seconds(30).
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_common_seconds(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_seconds, "s_idp_common_seconds"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_minutes(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_minutes, "s_idp_common_minutes"), count)

/**
 * The hour and day helpers pass count unchanged. A value of 0 is passed on as well, so whichever
 * form the resources define for 0 is the one that gets chosen.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_common_hour(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_hour, "s_idp_common_hour"), count)

@InternalPublicApi
fun EHealthIdStringId.s_idp_common_day(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_day, "s_idp_common_day"), count)

/**
 * The month helper is the largest unit here. There is no year helper, so 14 months stays 14 months
 * unless the caller splits it.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_common_month(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_common_month, "s_idp_common_month"), count)

// Top-level extension members on EHealthIdStringId.
// Each member maps one string resource key to a UiString, either as a plain property or,
// where a value is substituted in, as a function taking that value.

val EHealthIdStringId.card_eid_add_id_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_add_id_cta, "card_eid_add_id_cta"))

/**
 * card_eid_agree is a fixed label. The consent data-usage acceptance text further down is a
 * separate resource.
 */
val EHealthIdStringId.card_eid_agree: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_agree, "card_eid_agree"))

/**
 * The length error and the label hint for the can input are fixed texts; no length is enforced
 * here.
 */
val EHealthIdStringId.card_eid_can_input_error_length: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_can_input_error_length, "card_eid_can_input_error_length")
    )

val EHealthIdStringId.card_eid_can_label_hint: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_can_label_hint, "card_eid_can_label_hint")
    )
/**
 * The cancel-process alert title here has no text partner in the card_eid group;
 * s_idp_common_cancel_process_alert_text is a different resource.
 */
val EHealthIdStringId.card_eid_cancel_process_alert_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_cancel_process_alert_title, "card_eid_cancel_process_alert_title")
    )

/**
 * The card_eid_common_ ctas for close, confirm, ok and retry are separate from the s_idp_common_
 * ones.
 */
val EHealthIdStringId.card_eid_common_close_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_close_cta, "card_eid_common_close_cta")
    )

val EHealthIdStringId.card_eid_common_confirm_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_confirm_cta, "card_eid_common_confirm_cta")
    )

val EHealthIdStringId.card_eid_common_discard: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_discard, "card_eid_common_discard")
    )

/**
 * The leave_and_delete_input text is a fixed resource. Any deletion of input happens in the
 * caller.
 */
val EHealthIdStringId.card_eid_common_leave_and_delete_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_leave_and_delete_input, "card_eid_common_leave_and_delete_input")
    )

val EHealthIdStringId.card_eid_common_ok_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_ok_cta, "card_eid_common_ok_cta")
    )

val EHealthIdStringId.card_eid_common_retry_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_retry_cta, "card_eid_common_retry_cta")
    )

/**
 * The extend-session title and cta are fixed; only the _text function below takes a value.
 */
val EHealthIdStringId.card_eid_common_timeout_extend_session: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_timeout_extend_session, "card_eid_common_timeout_extend_session")
    )

val EHealthIdStringId.card_eid_common_timeout_extend_session_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_timeout_extend_session_cta, "card_eid_common_timeout_extend_session_cta")
    )

/**
 * One argument is passed. This differs from s_idp_common_timeout_extend_session_text, which is a
 * property, so only the card_eid flow can put a value into this text.
 */
@InternalPublicApi
fun EHealthIdStringId.card_eid_common_timeout_extend_session_text(p1: Any): UiString = UiString.Singular(
    UiStringSingularId(
        R.string.card_eid_common_timeout_extend_session_text, "card_eid_common_timeout_extend_session_text"
    ), p1
)

/**
 * The start_process_again title and text are fixed, like their s_idp_common_ counterparts.
 */
val EHealthIdStringId.card_eid_common_timeout_start_process_again: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_common_timeout_start_process_again, "card_eid_common_timeout_start_process_again"
        )
    )

val EHealthIdStringId.card_eid_common_timeout_start_process_again_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_common_timeout_start_process_again_text, "card_eid_common_timeout_start_process_again_text"
        )
    )

/**
 * The authorization certificate button label, issuer label and title are three reads. No
 * certificate is handled in these getters.
 */
val EHealthIdStringId.card_eid_consent_authorization_certificate_button_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_button_label,
            "card_eid_consent_authorization_certificate_button_label"
        )
    )

val EHealthIdStringId.card_eid_consent_authorization_certificate_issuer_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_issuer_label,
            "card_eid_consent_authorization_certificate_issuer_label"
        )
    )

val EHealthIdStringId.card_eid_consent_authorization_certificate_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_title,
            "card_eid_consent_authorization_certificate_title"
        )
    )

/**
 * data_usage, its acceptance text, bullets one to three and texts one and two belong together only
 * by name. Each is its own resource.
 */
val EHealthIdStringId.card_eid_consent_data_usage: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage, "card_eid_consent_data_usage")
    )

val EHealthIdStringId.card_eid_consent_data_usage_acceptance: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_acceptance, "card_eid_consent_data_usage_acceptance")
    )

/**
 * The bullets are declared one, three, two because they are sorted by name; the display order is
 * the caller's.
 */
val EHealthIdStringId.card_eid_consent_data_usage_bullet_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_one, "card_eid_consent_data_usage_bullet_one")
    )

val EHealthIdStringId.card_eid_consent_data_usage_bullet_three: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_three, "card_eid_consent_data_usage_bullet_three")
    )

val EHealthIdStringId.card_eid_consent_data_usage_bullet_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_two, "card_eid_consent_data_usage_bullet_two")
    )

val EHealthIdStringId.card_eid_consent_data_usage_text_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_text_one, "card_eid_consent_data_usage_text_one")
    )

val EHealthIdStringId.card_eid_consent_data_usage_text_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_text_two, "card_eid_consent_data_usage_text_two")
    )

/**
 * The more_information text has no address attached. The link target, if any, comes from
 * elsewhere.
 */
val EHealthIdStringId.card_eid_consent_more_information: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_more_information, "card_eid_consent_more_information")
    )

/**
 * The provider information label and title, the provider label and the validity label are four
 * fixed texts.
 */
val EHealthIdStringId.card_eid_consent_provider_information_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_provider_information_label, "card_eid_consent_provider_information_label"
        )
    )

val EHealthIdStringId.card_eid_consent_provider_information_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_provider_information_title, "card_eid_consent_provider_information_title"
        )
    )

val EHealthIdStringId.card_eid_consent_provider_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_provider_label, "card_eid_consent_provider_label")
    )

val EHealthIdStringId.card_eid_consent_validity_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_validity_label, "card_eid_consent_validity_label")
    )

/**
 * card_eid_continue is a separate resource from s_idp_common_continue.
 */
val EHealthIdStringId.card_eid_continue: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue, "card_eid_continue")
    )

/**
 * The continue_with_eid_pin and continue_with_transport_pin ctas are two texts. Choosing which
 * path to follow is the caller's decision.
 */
val EHealthIdStringId.card_eid_continue_with_eid_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue_with_eid_pin, "card_eid_continue_with_eid_pin")
    )

val EHealthIdStringId.card_eid_continue_with_transport_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue_with_transport_pin, "card_eid_continue_with_transport_pin")
    )

/**
 * The define_eid_pin group includes initial input, hint, wrong-format error, input error, repeated
 * input and its errors, and text. Matching the two inputs happens elsewhere.
 */
val EHealthIdStringId.card_eid_define_eid_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin, "card_eid_define_eid_pin")
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_initial_input, "card_eid_define_eid_pin_initial_input")
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input_hint: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_initial_input_hint, "card_eid_define_eid_pin_initial_input_hint"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_initial_input_wrong_format_error,
            "card_eid_define_eid_pin_initial_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_input_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_input_error, "card_eid_define_eid_pin_input_error")
    )

val EHealthIdStringId.card_eid_define_eid_pin_repeated_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_repeated_input, "card_eid_define_eid_pin_repeated_input")
    )

/**
 * The repeated_input_error is separate from the repeated_input_wrong_format_error below, so the
 * caller decides which failure occurred.
 */
val EHealthIdStringId.card_eid_define_eid_pin_repeated_input_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_repeated_input_error, "card_eid_define_eid_pin_repeated_input_error")
    )

val EHealthIdStringId.card_eid_define_eid_pin_repeated_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_repeated_input_wrong_format_error,
            "card_eid_define_eid_pin_repeated_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_text, "card_eid_define_eid_pin_text")
    )

/**
 * The enter_can error, label, text and title are four reads. The can input rules aren't encoded
 * here.
 */
val EHealthIdStringId.card_eid_enter_can_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_error, "card_eid_enter_can_error")
    )

val EHealthIdStringId.card_eid_enter_can_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_label, "card_eid_enter_can_label")
    )

val EHealthIdStringId.card_eid_enter_can_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_text, "card_eid_enter_can_text")
    )

val EHealthIdStringId.card_eid_enter_can_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_title, "card_eid_enter_can_title")
    )

/**
 * enter_insurance_number, its wrong_format error and text are separate from
 * card_eid_insurance_number earlier.
 */
val EHealthIdStringId.card_eid_enter_insurance_number: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_insurance_number, "card_eid_enter_insurance_number")
    )

val EHealthIdStringId.card_eid_enter_insurance_number_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_enter_insurance_number_input_wrong_format_error,
            "card_eid_enter_insurance_number_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_enter_insurance_number_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_insurance_number_text, "card_eid_enter_insurance_number_text")
    )

/**
 * The enter_puk error, label, text and title mirror the enter_can set but are separate resources.
 */
val EHealthIdStringId.card_eid_enter_puk_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_error, "card_eid_enter_puk_error")
    )

val EHealthIdStringId.card_eid_enter_puk_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_label, "card_eid_enter_puk_label")
    )

val EHealthIdStringId.card_eid_enter_puk_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_text, "card_eid_enter_puk_text")
    )

val EHealthIdStringId.card_eid_enter_puk_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_title, "card_eid_enter_puk_title")
    )

// Each accessor wraps one string resource together with its key name.

val EHealthIdStringId.s_idp_login_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_text, "s_idp_login_text"))

/**
 * This body text is separate from s_idp_login_options_login_with_alternative earlier, which is the
 * option's label.
 */
val EHealthIdStringId.s_idp_login_options_login_with_alternative_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_login_with_alternative_text, "s_idp_login_options_login_with_alternative_text"))

/**
 * Takes one format argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_login_options_renew_access_text(p1: Any): UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_renew_access_text, "s_idp_login_options_renew_access_text"), p1)

/**
 * The renew_access title is fixed; the matching text above is a function with one argument.
 */
val EHealthIdStringId.s_idp_login_options_renew_access_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_renew_access_title, "s_idp_login_options_renew_access_title"))

val EHealthIdStringId.s_idp_login_options_reset_healthid_pin_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_reset_healthid_pin_text, "s_idp_login_options_reset_healthid_pin_text"))

val EHealthIdStringId.s_idp_login_options_reset_healthid_pin_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_reset_healthid_pin_title, "s_idp_login_options_reset_healthid_pin_title"))

/**
 * The system_pin _android entries cover activated header title, activated title, header title,
 * text and title. Each is its own resource and none detects a system PIN.
 */
val EHealthIdStringId.s_idp_login_options_system_pin_activated_header_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_activated_header_title_android, "s_idp_login_options_system_pin_activated_header_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_activated_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_activated_title_android, "s_idp_login_options_system_pin_activated_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_header_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_header_title_android, "s_idp_login_options_system_pin_header_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_text_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_text_android, "s_idp_login_options_system_pin_text_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_title_android, "s_idp_login_options_system_pin_title_android"))

/**
 * The use_pin cta does not switch the login method; the caller wires the action.
 */
val EHealthIdStringId.s_idp_login_options_use_pin_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_use_pin_cta, "s_idp_login_options_use_pin_cta"))

/**
 * The login timeout alert text and title are separate from s_idp_authenticator_timeout_alert_ and
 * card_eid timeout texts.
 */
val EHealthIdStringId.s_idp_login_timeout_alert_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_timeout_alert_text, "s_idp_login_timeout_alert_text"))

val EHealthIdStringId.s_idp_login_timeout_alert_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_timeout_alert_title, "s_idp_login_timeout_alert_title"))

/**
 * Takes one format argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_long_consent_update_legal_agreement_title(p1: Any): UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_long_consent_update_legal_agreement_title, "s_idp_long_consent_update_legal_agreement_title"), p1)

/**
 * The mail_and_verification_code label and description are fixed; no mail is sent here.
 */
val EHealthIdStringId.s_idp_mail_and_verification_code: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_mail_and_verification_code, "s_idp_mail_and_verification_code"))

val EHealthIdStringId.s_idp_mail_and_verification_code_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_mail_and_verification_code_description, "s_idp_mail_and_verification_code_description"))

val EHealthIdStringId.s_idp_multiple_processes_request_ask_user_to_continue_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_multiple_processes_request_ask_user_to_continue_title, "s_idp_multiple_processes_request_ask_user_to_continue_title"))

/**
 * The numbered onboarding texts and titles are separate properties. A pager lists them itself, and
 * a fourth page would need a new resource and a new accessor.
 */
val EHealthIdStringId.s_idp_onboarding_1_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_1_text, "s_idp_onboarding_1_text"))

val EHealthIdStringId.s_idp_onboarding_1_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_1_title, "s_idp_onboarding_1_title"))

val EHealthIdStringId.s_idp_onboarding_2_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_2_text, "s_idp_onboarding_2_text"))

val EHealthIdStringId.s_idp_onboarding_2_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_2_title, "s_idp_onboarding_2_title"))

val EHealthIdStringId.s_idp_onboarding_3_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_3_text, "s_idp_onboarding_3_text"))

val EHealthIdStringId.s_idp_onboarding_3_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_3_title, "s_idp_onboarding_3_title"))

/**
 * The primary action label is one resource shared by whichever pages use it; it is not tied to a
 * page number.
 */
val EHealthIdStringId.s_idp_onboarding_primary_action: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_primary_action, "s_idp_onboarding_primary_action"))

/**
 * The personal_data identify title and description are two reads with no arguments.
 */
val EHealthIdStringId.s_idp_personal_data_identify_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_personal_data_identify_description, "s_idp_personal_data_identify_description"))

val EHealthIdStringId.s_idp_personal_data_identify_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_personal_data_identify_title, "s_idp_personal_data_identify_title"))

/**
 * The pin_input labels for current, format, new and repeat-new PIN, and the mismatch and used-PIN
 * errors, are separate resources. The comparison that leads to each error is done elsewhere.
 */
val EHealthIdStringId.s_idp_pin_input_current_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_current_pin_label, "s_idp_pin_input_current_pin_label"))

val EHealthIdStringId.s_idp_pin_input_format_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_format_label, "s_idp_pin_input_format_label"))

val EHealthIdStringId.s_idp_pin_input_new_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_new_pin_label, "s_idp_pin_input_new_pin_label"))

val EHealthIdStringId.s_idp_pin_input_pin_mismatch_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_pin_mismatch_error, "s_idp_pin_input_pin_mismatch_error"))

val EHealthIdStringId.s_idp_pin_input_repeat_new_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_repeat_new_pin_label, "s_idp_pin_input_repeat_new_pin_label"))

val EHealthIdStringId.s_idp_pin_input_used_pin_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_used_pin_error, "s_idp_pin_input_used_pin_error"))

/**
 * The pkv identification texts come as being_checked, completed, contact link, leave_application
 * and not_successful groups. Each is read independently.
 */
val EHealthIdStringId.s_idp_pkv_identification_being_checked_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_being_checked_headline, "s_idp_pkv_identification_being_checked_headline"))

val EHealthIdStringId.s_idp_pkv_identification_being_checked_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_being_checked_text, "s_idp_pkv_identification_being_checked_text"))

val EHealthIdStringId.s_idp_pkv_identification_completed_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_headline, "s_idp_pkv_identification_completed_headline"))

val EHealthIdStringId.s_idp_pkv_identification_completed_subtitle: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_subtitle, "s_idp_pkv_identification_completed_subtitle"))

val EHealthIdStringId.s_idp_pkv_identification_completed_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_text, "s_idp_pkv_identification_completed_text"))

val EHealthIdStringId.s_idp_pkv_identification_contact_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_contact_link, "s_idp_pkv_identification_contact_link"))

val EHealthIdStringId.s_idp_pkv_identification_leave_application: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_leave_application, "s_idp_pkv_identification_leave_application"))

val EHealthIdStringId.s_idp_pkv_identification_leave_application_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_leave_application_text, "s_idp_pkv_identification_leave_application_text"))

val EHealthIdStringId.s_idp_pkv_identification_not_successful_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_not_successful_headline, "s_idp_pkv_identification_not_successful_headline"))

val EHealthIdStringId.s_idp_pkv_identification_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_not_successful_text, "s_idp_pkv_identification_not_successful_text"))

/**
 * s_idp_postident is a short label, different from s_idp_postident_identify and the abort entries
 * below.
 */
val EHealthIdStringId.s_idp_postident: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident, "s_idp_postident"))

/**
 * The abort cancel and confirmation ctas are two button labels; the abort itself is not performed
 * here.
 */
val EHealthIdStringId.s_idp_postident_abort_cancel_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_cancel_cta, "s_idp_postident_abort_cancel_cta"))

val EHealthIdStringId.s_idp_postident_abort_confirmation_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_confirmation_cta, "s_idp_postident_abort_confirmation_cta"))

/**
 * The abort error dialog alert text and title are fixed, unlike
 * s_idp_ident_connection_error_dialog_alert_text and _title, which take p1.
 */
val EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_error_dialog_alert_text, "s_idp_postident_abort_error_dialog_alert_text"))

val EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_error_dialog_alert_title, "s_idp_postident_abort_error_dialog_alert_title"))

val EHealthIdStringId.s_idp_postident_abort_process_confirmation_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_process_confirmation_text, "s_idp_postident_abort_process_confirmation_text"))

val EHealthIdStringId.s_idp_postident_abort_process_confirmation_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_process_confirmation_title, "s_idp_postident_abort_process_confirmation_title"))

/**
 * The last accessor in the file follows the same pattern as the rest; adding another means writing
 * one more getter with a matching R.string field and key.
 */
val EHealthIdStringId.s_idp_postident_cancel_current_process_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_cancel_current_process_cta, "s_idp_postident_cancel_current_process_cta"))

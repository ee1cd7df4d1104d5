/*
 * Exposes the module's UI texts as typed values rather than raw resource ids. Each member is an
 * extension on EgkStringId that pairs one Android resource id with that resource's name written
 * out as a string literal, and returns the pair wrapped in a UiString. Plain texts are read-only
 * properties that build a UiString.Singular with no arguments. A few functions take one value p1
 * and build a Singular that carries it along. The functions at the end take an Int count and build
 * a UiString.Plural from an R.plurals resource. Nothing here turns a UiString into characters,
 * keeps state or depends on call order.
 */
package uistrings.com.ibm.health.common.egk.ui

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.common.egk.R
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId

/**
 * Every property here has the same shape. It is a custom getter with no backing field, so each
 * read allocates a new UiString.Singular instead of returning a stored instance. The Int id comes
 * from the imported R class, and the second argument repeats that identifier as text. The two must
 * be edited together when a resource is renamed. A wrong R field fails the build, but a stale
 * literal still compiles and leaves the pair out of step.
 */
@InternalPublicApi
val EgkStringId.card_egk_activate_nfc_message_cancel_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_activate_nfc_message_cancel_button, "card_egk_activate_nfc_message_cancel_button"))

/**
 * None of these getters reads its receiver, so only the EgkStringId type matters for reaching the
 * name. Swapping the receiver value cannot change which resource comes back. The only inputs that
 * decide the result are the R.string reference and the literal written on the getter line.
 */
@InternalPublicApi
val EgkStringId.card_egk_activate_nfc_message_settings_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_activate_nfc_message_settings_button, "card_egk_activate_nfc_message_settings_button"))

/**
 * The activate-NFC message is split into four separate resources: title, text and two buttons.
 * Each is fetched on its own, and this file does not bundle them. A dialog that shows all four
 * therefore reads four properties and receives four independent UiString objects.
 */
@InternalPublicApi
val EgkStringId.card_egk_activate_nfc_message_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_activate_nfc_message_text, "card_egk_activate_nfc_message_text"))

@InternalPublicApi
val EgkStringId.card_egk_activate_nfc_message_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_activate_nfc_message_title, "card_egk_activate_nfc_message_title"))

/**
 * The CAN input errors from here to the mismatch entry take no arguments. Any number they display
 * has to come from the resource text itself. The variants that depend on a count are the plural
 * functions card_egk_can_input_error_invalid_pin and card_egk_can_input_error_invalid_puk at the
 * end of the file.
 */
@InternalPublicApi
val EgkStringId.card_egk_can_input_error_invalid_can: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_error_invalid_can, "card_egk_can_input_error_invalid_can"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_error_invalid_puk_fallback: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_error_invalid_puk_fallback, "card_egk_can_input_error_invalid_puk_fallback"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_error_length: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_error_length, "card_egk_can_input_error_length"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_error_pin_requirements: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_error_pin_requirements, "card_egk_can_input_error_pin_requirements"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_error_pins_mismatch: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_error_pins_mismatch, "card_egk_can_input_error_pins_mismatch"))

/**
 * Hint, label, text and title for CAN input are four distinct resource ids. Changing the wording
 * of one leaves the others untouched. The same four-part split repeats below for PIN input and PUK
 * input, each with its own resources.
 */
@InternalPublicApi
val EgkStringId.card_egk_can_input_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_hint, "card_egk_can_input_hint"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_label, "card_egk_can_input_label"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_text, "card_egk_can_input_text"))

@InternalPublicApi
val EgkStringId.card_egk_can_input_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_can_input_title, "card_egk_can_input_title"))

/**
 * The change-PIN success title here and hui_settings_change_pin_success_title and
 * s_idp_egk_change_pin_success_title further down point at three different resources. Editing the
 * text of one does not change what the other two return.
 */
@InternalPublicApi
val EgkStringId.card_egk_change_pin_success_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_change_pin_success_title, "card_egk_change_pin_success_title"))

@InternalPublicApi
val EgkStringId.card_egk_change_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_change_pin_text, "card_egk_change_pin_text"))

@InternalPublicApi
val EgkStringId.card_egk_change_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_change_pin_title, "card_egk_change_pin_title"))

/**
 * The card_egk_common_*_cta entries carry no screen name in their identifiers, unlike the title
 * and text pairs around them. Reading the same CTA from two places yields the same resource id in
 * two separate UiString objects, because the getter builds a new one each time.
 */
@InternalPublicApi
val EgkStringId.card_egk_common_close_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_common_close_cta, "card_egk_common_close_cta"))

@InternalPublicApi
val EgkStringId.card_egk_common_confirm_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_common_confirm_cta, "card_egk_common_confirm_cta"))

@InternalPublicApi
val EgkStringId.card_egk_common_continue_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_common_continue_cta, "card_egk_common_continue_cta"))

@InternalPublicApi
val EgkStringId.card_egk_common_finish_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_common_finish_cta, "card_egk_common_finish_cta"))

@InternalPublicApi
val EgkStringId.card_egk_common_retry_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_common_retry_cta, "card_egk_common_retry_cta"))

/**
 * From here the card errors come as title and text pairs with matching stems, for example
 * card_egk_error_card_locked_title and card_egk_error_card_locked_text. Nothing in this file links
 * the two halves. A caller that shows both must read both properties, and adding a new error means
 * adding two members with matching stems.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_card_generic_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_generic_text, "card_egk_error_card_generic_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_card_generic_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_generic_title, "card_egk_error_card_generic_title"))

@InternalPublicApi
val EgkStringId.card_egk_error_card_locked_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_locked_text, "card_egk_error_card_locked_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_card_locked_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_locked_title, "card_egk_error_card_locked_title"))

@InternalPublicApi
val EgkStringId.card_egk_error_card_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_pin_text, "card_egk_error_card_pin_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_card_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_card_pin_title, "card_egk_error_card_pin_title"))

/**
 * The generic error pair has a card-specific counterpart just above,
 * card_egk_error_card_generic_title and _text. Which of the two pairs appears for a given failure
 * is not decided in this file, so both stay available as independent properties.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_generic_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_generic_text, "card_egk_error_generic_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_generic_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_generic_title, "card_egk_error_generic_title"))

@InternalPublicApi
val EgkStringId.card_egk_error_invalid_card_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_invalid_card_text, "card_egk_error_invalid_card_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_invalid_card_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_invalid_card_title, "card_egk_error_invalid_card_title"))

/**
 * This error has three members, button, text and title, where the neighbouring errors have only
 * title and text. Code that handles errors uniformly by stem cannot assume a button resource
 * exists for every error.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_nfc_device_unavailable_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_nfc_device_unavailable_button, "card_egk_error_nfc_device_unavailable_button"))

@InternalPublicApi
val EgkStringId.card_egk_error_nfc_device_unavailable_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_nfc_device_unavailable_text, "card_egk_error_nfc_device_unavailable_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_nfc_device_unavailable_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_nfc_device_unavailable_title, "card_egk_error_nfc_device_unavailable_title"))

/**
 * The OCSP-unavailable pair is wrapped exactly like the other errors. It takes no argument, so no
 * status code or responder detail can be inserted through this getter. Any such detail would need
 * a parameterised member like those that take p1.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_ocsp_check_unavailable_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_ocsp_check_unavailable_text, "card_egk_error_ocsp_check_unavailable_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_ocsp_check_unavailable_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_ocsp_check_unavailable_title, "card_egk_error_ocsp_check_unavailable_title"))

/**
 * The _android suffix is part of the resource name, so both the R field and the literal carry it.
 * Renaming it in the R reference alone fails compilation. Renaming it in the literal alone
 * compiles, yet the literal then names a resource other than the id beside it.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_scan_retry_cta_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_scan_retry_cta_android, "card_egk_error_scan_retry_cta_android"))

@InternalPublicApi
val EgkStringId.card_egk_error_scan_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_scan_text_android, "card_egk_error_scan_text_android"))

@InternalPublicApi
val EgkStringId.card_egk_error_scan_title_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_scan_title_android, "card_egk_error_scan_title_android"))

/**
 * This spelling is shared by the R field and the literal, and it has to stay identical in both for
 * the pair to agree. The same holds for the text member on the next getter.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_unsuported_card_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_unsuported_card_text, "card_egk_error_unsuported_card_text"))

@InternalPublicApi
val EgkStringId.card_egk_error_unsuported_card_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_unsuported_card_title, "card_egk_error_unsuported_card_title"))

/**
 * The wrong-record-id pair uses message rather than text as its second suffix. Code that builds
 * identifiers by appending _text to a stem would not find it, so it has to be referenced by its
 * exact name.
 */
@InternalPublicApi
val EgkStringId.card_egk_error_wrong_record_id_exception_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_wrong_record_id_exception_message, "card_egk_error_wrong_record_id_exception_message"))

@InternalPublicApi
val EgkStringId.card_egk_error_wrong_record_id_exception_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_error_wrong_record_id_exception_title, "card_egk_error_wrong_record_id_exception_title"))

/**
 * Six members share the card_egk_info_card_no_pin stem: a bare one, text, title, their two
 * _initial variants and a url entry. The _initial and plain versions are separate resources.
 * Choosing between them is left to the caller.
 */
@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin, "card_egk_info_card_no_pin"))

@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin_text, "card_egk_info_card_no_pin_text"))

@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin_text_initial: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin_text_initial, "card_egk_info_card_no_pin_text_initial"))

@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin_title, "card_egk_info_card_no_pin_title"))

@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin_title_initial: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin_title_initial, "card_egk_info_card_no_pin_title_initial"))

/**
 * The URL entry is an ordinary singular string resource wrapped like every other text. The getter
 * returns a UiString, not a parsed address, and opening it is handled outside this file.
 */
@InternalPublicApi
val EgkStringId.card_egk_info_card_no_pin_url: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_no_pin_url, "card_egk_info_card_no_pin_url"))

@InternalPublicApi
val EgkStringId.card_egk_info_card_remove_phone_case: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_info_card_remove_phone_case, "card_egk_info_card_remove_phone_case"))

/**
 * The three link labels (data privacy, imprint, terms and conditions) are static texts with no
 * argument. Only the label is provided here. Any target they point to would come from somewhere
 * other than these getters.
 */
@InternalPublicApi
val EgkStringId.card_egk_link_data_privacy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_link_data_privacy, "card_egk_link_data_privacy"))

@InternalPublicApi
val EgkStringId.card_egk_link_imprint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_link_imprint, "card_egk_link_imprint"))

@InternalPublicApi
val EgkStringId.card_egk_link_terms_and_conditions: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_link_terms_and_conditions, "card_egk_link_terms_and_conditions"))

@InternalPublicApi
val EgkStringId.card_egk_new_pin_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_new_pin_input_label, "card_egk_new_pin_input_label"))

/**
 * The success title and text for the NFC scan carry the _android suffix, like the error scan
 * entries above. There is no unsuffixed success pair in this file, so callers must use these exact
 * names.
 */
@InternalPublicApi
val EgkStringId.card_egk_nfc_scan_success_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_nfc_scan_success_text_android, "card_egk_nfc_scan_success_text_android"))

@InternalPublicApi
val EgkStringId.card_egk_nfc_scan_success_title_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_nfc_scan_success_title_android, "card_egk_nfc_scan_success_title_android"))

/**
 * The PIN input group mirrors the CAN and PUK input groups, with its own error, hint, label, text
 * and title resources. The fallback and length errors are fixed texts with no count attached,
 * unlike the plural PIN errors near the end.
 */
@InternalPublicApi
val EgkStringId.card_egk_pin_input_error_fallback: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_error_fallback, "card_egk_pin_input_error_fallback"))

@InternalPublicApi
val EgkStringId.card_egk_pin_input_error_length: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_error_length, "card_egk_pin_input_error_length"))

@InternalPublicApi
val EgkStringId.card_egk_pin_input_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_hint, "card_egk_pin_input_hint"))

@InternalPublicApi
val EgkStringId.card_egk_pin_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_label, "card_egk_pin_input_label"))

@InternalPublicApi
val EgkStringId.card_egk_pin_input_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_text, "card_egk_pin_input_text"))

@InternalPublicApi
val EgkStringId.card_egk_pin_input_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_input_title, "card_egk_pin_input_title"))

/**
 * The PIN-locked title and warning text are plain singular strings. Neither takes a count of
 * attempts, so a locked state shows the same text whatever number led to it.
 */
@InternalPublicApi
val EgkStringId.card_egk_pin_locked_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_locked_title, "card_egk_pin_locked_title"))

@InternalPublicApi
val EgkStringId.card_egk_pin_locked_warning_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_pin_locked_warning_text, "card_egk_pin_locked_warning_text"))

/**
 * This member is a function rather than a property because it needs a value. p1 is passed to
 * UiString.Singular after the id and is typed Any, so an Int or an already formatted String are
 * both accepted. For example, card_egk_puk_input_attempts_left(2) yields a Singular holding this
 * id and 2. How the 2 lands in the final text depends on the resource and on whatever resolves the
 * UiString.
 */
@InternalPublicApi
fun EgkStringId.card_egk_puk_input_attempts_left(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_attempts_left, "card_egk_puk_input_attempts_left"), p1)

@InternalPublicApi
val EgkStringId.card_egk_puk_input_error_length: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_error_length, "card_egk_puk_input_error_length"))

@InternalPublicApi
val EgkStringId.card_egk_puk_input_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_hint, "card_egk_puk_input_hint"))

@InternalPublicApi
val EgkStringId.card_egk_puk_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_label, "card_egk_puk_input_label"))

@InternalPublicApi
val EgkStringId.card_egk_puk_input_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_text, "card_egk_puk_input_text"))

@InternalPublicApi
val EgkStringId.card_egk_puk_input_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_puk_input_title, "card_egk_puk_input_title"))

@InternalPublicApi
val EgkStringId.card_egk_repeat_new_pin_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_repeat_new_pin_input_label, "card_egk_repeat_new_pin_input_label"))

/**
 * The scan info text exists twice, with and without the _android suffix, as two separate
 * resources. Changing one does not change the other, so the caller's choice of name decides which
 * wording appears.
 */
@InternalPublicApi
val EgkStringId.card_egk_scan_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_info_text, "card_egk_scan_info_text"))

@InternalPublicApi
val EgkStringId.card_egk_scan_info_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_info_text_android, "card_egk_scan_info_text_android"))

@InternalPublicApi
val EgkStringId.card_egk_scan_info_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_info_title, "card_egk_scan_info_title"))

/**
 * p1 is forwarded untouched, so any scaling is the caller's job. Calling this with 0.42 and
 * calling it with 42 produce different UiStrings. Nothing here clamps the value to a 0 to 100
 * range or rounds it before it is stored alongside the id.
 */
@InternalPublicApi
fun EgkStringId.card_egk_scan_loading_percent_indicator(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.card_egk_scan_loading_percent_indicator, "card_egk_scan_loading_percent_indicator"), p1)

@InternalPublicApi
val EgkStringId.card_egk_scan_loading_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_loading_text, "card_egk_scan_loading_text"))

@InternalPublicApi
val EgkStringId.card_egk_scan_loading_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_loading_title, "card_egk_scan_loading_title"))

/**
 * The positioning warning is a fixed text with no argument. Unlike the percent indicator just
 * above, no measured value can be passed in through this member.
 */
@InternalPublicApi
val EgkStringId.card_egk_scan_positioning_warning_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_egk_scan_positioning_warning_text_android, "card_egk_scan_positioning_warning_text_android"))

/**
 * Members prefixed hui_ are wrapped exactly like the card_egk_ ones and resolve through the same
 * imported R class. The prefix is only part of each resource's name. Both prefixes sit side by
 * side as extensions on the same EgkStringId receiver.
 */
@InternalPublicApi
val EgkStringId.hui_error_incorrect_can_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_can_text, "hui_error_incorrect_can_text"))

@InternalPublicApi
val EgkStringId.hui_error_incorrect_can_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_can_title, "hui_error_incorrect_can_title"))

@InternalPublicApi
val EgkStringId.hui_error_incorrect_pin_length_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_pin_length_text, "hui_error_incorrect_pin_length_text"))

@InternalPublicApi
val EgkStringId.hui_error_incorrect_pin_length_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_pin_length_title, "hui_error_incorrect_pin_length_title"))

/**
 * hui_error_incorrect_pin_text_single_attempt and _multiple_attempts are two separate singular
 * strings that each take p1. The plural hui_error_incorrect_pin_text near the end covers the same
 * ground by count. Picking between the two singular functions is the caller's decision. Passing 3
 * to the single-attempt variant still compiles and returns a UiString.
 */
@InternalPublicApi
fun EgkStringId.hui_error_incorrect_pin_text_multiple_attempts(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_pin_text_multiple_attempts, "hui_error_incorrect_pin_text_multiple_attempts"), p1)

@InternalPublicApi
fun EgkStringId.hui_error_incorrect_pin_text_single_attempt(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_pin_text_single_attempt, "hui_error_incorrect_pin_text_single_attempt"), p1)

/**
 * The PUK counterparts follow the same split as the PIN ones. The multiple and single variants
 * each forward p1 unchecked, and a plural alternative, hui_error_incorrect_puk_text, appears at
 * the end of the file. The shared title, hui_error_incorrect_puk_title, takes no argument.
 */
@InternalPublicApi
fun EgkStringId.hui_error_incorrect_puk_text_multiple_attempts(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_puk_text_multiple_attempts, "hui_error_incorrect_puk_text_multiple_attempts"), p1)

@InternalPublicApi
fun EgkStringId.hui_error_incorrect_puk_text_single_attempt(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_puk_text_single_attempt, "hui_error_incorrect_puk_text_single_attempt"), p1)

@InternalPublicApi
val EgkStringId.hui_error_incorrect_puk_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_incorrect_puk_title, "hui_error_incorrect_puk_title"))

@InternalPublicApi
val EgkStringId.hui_error_internal_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_internal_text, "hui_error_internal_text"))

@InternalPublicApi
val EgkStringId.hui_error_invalid_card_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_invalid_card_text, "hui_error_invalid_card_text"))

@InternalPublicApi
val EgkStringId.hui_error_invalid_card_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_invalid_card_title, "hui_error_invalid_card_title"))

/**
 * The outdated-card and invalid-card pairs use the hui_ prefix, alongside the
 * card_egk_error_invalid_card pair above. These are separate resources, so the two invalid-card
 * titles can carry different wording.
 */
@InternalPublicApi
val EgkStringId.hui_error_outdated_card_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_outdated_card_text, "hui_error_outdated_card_text"))

@InternalPublicApi
val EgkStringId.hui_error_outdated_card_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_outdated_card_title, "hui_error_outdated_card_title"))

/**
 * The new-PIN confirmation title and description sit next to card_egk_new_pin_input_label,
 * card_egk_repeat_new_pin_input_label and s_idp_egk_pin_input_new_pin_label. These are distinct
 * resources for what their names suggest are similar fields. Changing one label does not change
 * the others.
 */
@InternalPublicApi
val EgkStringId.hui_input_new_pin_code_confirmation_input_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_input_new_pin_code_confirmation_input_title, "hui_input_new_pin_code_confirmation_input_title"))

@InternalPublicApi
val EgkStringId.hui_input_new_pin_code_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_input_new_pin_code_description, "hui_input_new_pin_code_description"))

@InternalPublicApi
val EgkStringId.hui_input_pin_code_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_input_pin_code_description, "hui_input_pin_code_description"))

@InternalPublicApi
val EgkStringId.hui_input_pin_info_dialog_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_input_pin_info_dialog_title, "hui_input_pin_info_dialog_title"))

@InternalPublicApi
val EgkStringId.hui_login_enable_nfc_dialog_positive_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_login_enable_nfc_dialog_positive_button, "hui_login_enable_nfc_dialog_positive_button"))

@InternalPublicApi
val EgkStringId.hui_login_with_smart_card_button_to_login: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_login_with_smart_card_button_to_login, "hui_login_with_smart_card_button_to_login"))

/**
 * The login and relogin processing titles are separate resources. Which of the two appears depends
 * only on which property the caller reads.
 */
@InternalPublicApi
val EgkStringId.hui_nfc_login_processing_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_nfc_login_processing_title, "hui_nfc_login_processing_title"))

@InternalPublicApi
val EgkStringId.hui_nfc_relogin_processing_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_nfc_relogin_processing_title, "hui_nfc_relogin_processing_title"))

/**
 * Four hui_pin_change_screen entries give a field error plus a validation title and message. The
 * validation pair uses message rather than text as its suffix, like the wrong-record-id pair
 * earlier.
 */
@InternalPublicApi
val EgkStringId.hui_pin_change_screen_field_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_change_screen_field_error, "hui_pin_change_screen_field_error"))

@InternalPublicApi
val EgkStringId.hui_pin_change_screen_field_validation_error_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_change_screen_field_validation_error_message, "hui_pin_change_screen_field_validation_error_message"))

@InternalPublicApi
val EgkStringId.hui_pin_change_screen_field_validation_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_change_screen_field_validation_error_title, "hui_pin_change_screen_field_validation_error_title"))

@InternalPublicApi
val EgkStringId.hui_pin_change_screen_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_change_screen_title, "hui_pin_change_screen_title"))

/**
 * As with card_egk_puk_input_attempts_left, p1 is forwarded unchanged into a Singular. The two
 * functions point at different resources, so edits to one resource's wording are not reflected by
 * the other call.
 */
@InternalPublicApi
fun EgkStringId.hui_pin_input_screen_attemps_left(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_pin_input_screen_attemps_left, "hui_pin_input_screen_attemps_left"), p1)

@InternalPublicApi
val EgkStringId.hui_pin_input_screen_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_input_screen_info_text, "hui_pin_input_screen_info_text"))

@InternalPublicApi
val EgkStringId.hui_pin_input_screen_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_input_screen_pin_title, "hui_pin_input_screen_pin_title"))

@InternalPublicApi
val EgkStringId.hui_pin_input_screen_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_input_screen_title, "hui_pin_input_screen_title"))

/**
 * The hui_pin_processing entries are static step texts. None takes an argument, unlike
 * card_egk_scan_loading_percent_indicator, so any progress shown alongside them has to come from
 * that function or from elsewhere.
 */
@InternalPublicApi
val EgkStringId.hui_pin_processing_card_read: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_card_read, "hui_pin_processing_card_read"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_card_recognized: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_card_recognized, "hui_pin_processing_card_recognized"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_finish_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_finish_error, "hui_pin_processing_finish_error"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_lost_connection: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_lost_connection, "hui_pin_processing_lost_connection"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_nfc_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_nfc_description, "hui_pin_processing_nfc_description"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_nfc_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_nfc_hint, "hui_pin_processing_nfc_hint"))

@InternalPublicApi
val EgkStringId.hui_pin_processing_nfc_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_pin_processing_nfc_title, "hui_pin_processing_nfc_title"))

/**
 * The PUK description, input label and screen title are fixed texts. The attempts-dependent PUK
 * wording lives in the p1 functions and plural functions instead.
 */
@InternalPublicApi
val EgkStringId.hui_puk_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_puk_description, "hui_puk_description"))

@InternalPublicApi
val EgkStringId.hui_puk_input_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_puk_input_label, "hui_puk_input_label"))

@InternalPublicApi
val EgkStringId.hui_puk_screen_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_puk_screen_title, "hui_puk_screen_title"))

/**
 * The settings CAN screen has its own header, text and info resources, separate from the
 * card_egk_can_input group. Both sets coexist, and callers choose a set by name.
 */
@InternalPublicApi
val EgkStringId.hui_settings_can_screen_can_field_info_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_can_screen_can_field_info_message, "hui_settings_can_screen_can_field_info_message"))

@InternalPublicApi
val EgkStringId.hui_settings_can_screen_can_field_info_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_can_screen_can_field_info_title, "hui_settings_can_screen_can_field_info_title"))

@InternalPublicApi
val EgkStringId.hui_settings_can_screen_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_can_screen_header_title, "hui_settings_can_screen_header_title"))

@InternalPublicApi
val EgkStringId.hui_settings_can_screen_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_can_screen_text, "hui_settings_can_screen_text"))

/**
 * The change-PIN settings group spans description, error, success, title and the without-NFC and
 * without-smartphone texts. Each is a separate no-argument singular resource.
 */
@InternalPublicApi
val EgkStringId.hui_settings_change_pin_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_description, "hui_settings_change_pin_description"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_error_title, "hui_settings_change_pin_error_title"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_success_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_success_button, "hui_settings_change_pin_success_button"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_success_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_success_title, "hui_settings_change_pin_success_title"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_title, "hui_settings_change_pin_title"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_without_nfc_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_without_nfc_text, "hui_settings_change_pin_without_nfc_text"))

@InternalPublicApi
val EgkStringId.hui_settings_change_pin_without_smartphone: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_change_pin_without_smartphone, "hui_settings_change_pin_without_smartphone"))

@InternalPublicApi
val EgkStringId.hui_settings_now_you_can_use_the_new_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_now_you_can_use_the_new_pin, "hui_settings_now_you_can_use_the_new_pin"))

@InternalPublicApi
val EgkStringId.hui_settings_pin_change_processing_subtitle: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_change_processing_subtitle, "hui_settings_pin_change_processing_subtitle"))

@InternalPublicApi
val EgkStringId.hui_settings_pin_change_start_alert_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_change_start_alert_message, "hui_settings_pin_change_start_alert_message"))

@InternalPublicApi
val EgkStringId.hui_settings_pin_change_start_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_change_start_alert_title, "hui_settings_pin_change_start_alert_title"))

/**
 * The numeric suffix is part of the resource name and appears in both the R reference and the
 * literal. It has no counterpart member elsewhere in this file.
 */
@InternalPublicApi
val EgkStringId.hui_settings_pin_change_start_text1: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_change_start_text1, "hui_settings_pin_change_start_text1"))

@InternalPublicApi
val EgkStringId.hui_settings_pin_error_button_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_error_button_title, "hui_settings_pin_error_button_title"))

/**
 * hui_settings_pin_error_incorrect_pin_code_more_message and _one_message split by name what the
 * plural functions split by count. Both take p1 typed Any. The file performs no check linking the
 * value passed to the variant chosen.
 */
@InternalPublicApi
fun EgkStringId.hui_settings_pin_error_incorrect_pin_code_more_message(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_error_incorrect_pin_code_more_message, "hui_settings_pin_error_incorrect_pin_code_more_message"), p1)

@InternalPublicApi
fun EgkStringId.hui_settings_pin_error_incorrect_pin_code_one_message(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_error_incorrect_pin_code_one_message, "hui_settings_pin_error_incorrect_pin_code_one_message"), p1)

@InternalPublicApi
val EgkStringId.hui_settings_pin_error_incorrect_pin_code_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_error_incorrect_pin_code_title, "hui_settings_pin_error_incorrect_pin_code_title"))

@InternalPublicApi
val EgkStringId.hui_settings_pin_error_internal_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_pin_error_internal_title, "hui_settings_pin_error_internal_title"))

/**
 * The blocked-state texts take no argument, so the wording cannot reflect how the block came
 * about. Each returns the same resource on every read.
 */
@InternalPublicApi
val EgkStringId.hui_settings_puk_blocked_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_puk_blocked_text, "hui_settings_puk_blocked_text"))

@InternalPublicApi
val EgkStringId.hui_settings_you_card_is_blocked: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_you_card_is_blocked, "hui_settings_you_card_is_blocked"))

@InternalPublicApi
val EgkStringId.hui_settings_your_pin_was_blocked_after_3_incorrect_entries: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_your_pin_was_blocked_after_3_incorrect_entries, "hui_settings_your_pin_was_blocked_after_3_incorrect_entries"))

@InternalPublicApi
val EgkStringId.hui_settings_your_pin_was_changed_successfully: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_settings_your_pin_was_changed_successfully, "hui_settings_your_pin_was_changed_successfully"))

/**
 * The s_idp_ prefix marks a third naming family, wrapped exactly as the others through the same R
 * class. Its change-PIN title and text are distinct from the card_egk_change_pin and
 * hui_settings_change_pin resources.
 */
@InternalPublicApi
val EgkStringId.s_idp_change_egk_pin_failed_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_egk_pin_failed_title, "s_idp_change_egk_pin_failed_title"))

@InternalPublicApi
val EgkStringId.s_idp_change_egk_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_egk_pin_text, "s_idp_change_egk_pin_text"))

@InternalPublicApi
val EgkStringId.s_idp_change_egk_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_egk_pin_title, "s_idp_change_egk_pin_title"))

@InternalPublicApi
val EgkStringId.s_idp_egk_change_pin_success_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_change_pin_success_title, "s_idp_egk_change_pin_success_title"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_current_pin_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_current_pin_label, "s_idp_egk_pin_input_current_pin_label"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_format_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_format_label, "s_idp_egk_pin_input_format_label"))

/**
 * The wrong-format, mismatch and used-PIN errors for s_idp input are fixed texts. A mismatch here
 * and card_egk_can_input_error_pins_mismatch above are two resources, so their wording can differ.
 */
@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_format_wrong_format_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_format_wrong_format_error, "s_idp_egk_pin_input_format_wrong_format_error"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_new_pin_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_new_pin_label, "s_idp_egk_pin_input_new_pin_label"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_pin_mismatch_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_pin_mismatch_error, "s_idp_egk_pin_input_pin_mismatch_error"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_repeat_new_pin_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_repeat_new_pin_label, "s_idp_egk_pin_input_repeat_new_pin_label"))

@InternalPublicApi
val EgkStringId.s_idp_egk_pin_input_used_pin_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_pin_input_used_pin_error, "s_idp_egk_pin_input_used_pin_error"))

@InternalPublicApi
val EgkStringId.s_idp_egk_request_ask_user_to_continue_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_egk_request_ask_user_to_continue_title, "s_idp_egk_request_ask_user_to_continue_title"))

@InternalPublicApi
val EgkStringId.s_idp_settings_egk_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_egk_pin, "s_idp_settings_egk_pin"))

@InternalPublicApi
val EgkStringId.s_idp_settings_egk_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_egk_section_title, "s_idp_settings_egk_section_title"))

/**
 * The remaining members switch to UiString.Plural with ids from R.plurals, and take count as an
 * Int, the integer quantity that Android plurals lookups expect. In an English locale, Android's
 * plural rules pick the one form for 1 and the other form for 0 or 3. The count goes into
 * UiString.Plural, and that selection is made when the string is resolved, not here.
 */
@InternalPublicApi
fun EgkStringId.card_egk_can_input_error_invalid_pin(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.card_egk_can_input_error_invalid_pin, "card_egk_can_input_error_invalid_pin"), count)

/**
 * count is passed on without a range check, so a negative or very large Int is wrapped as given.
 * What the resolved text shows for such a value depends on the plural rules and on the resource.
 */
@InternalPublicApi
fun EgkStringId.card_egk_can_input_error_invalid_puk(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.card_egk_can_input_error_invalid_puk, "card_egk_can_input_error_invalid_puk"), count)

/**
 * This plural covers the same ground as the single-attempt and multiple-attempts functions above,
 * but lets the count choose the form. Callers can use either route. The singular pair takes Any,
 * while this one accepts only an Int.
 */
@InternalPublicApi
fun EgkStringId.hui_error_incorrect_pin_text(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_error_incorrect_pin_text, "hui_error_incorrect_pin_text"), count)

@InternalPublicApi
fun EgkStringId.hui_error_incorrect_puk_text(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_error_incorrect_puk_text, "hui_error_incorrect_puk_text"), count)

/**
 * Both id wrappers receive a plain Int from R, so pairing an R.string id with UiStringPluralId
 * would still compile. The R.plurals prefix on each of these lines is what keeps them pointed at
 * plural resources. The literal must again match the R field name exactly.
 */
@InternalPublicApi
fun EgkStringId.s_idp_egk_input_invalid_pin_error(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.s_idp_egk_input_invalid_pin_error, "s_idp_egk_input_invalid_pin_error"), count)

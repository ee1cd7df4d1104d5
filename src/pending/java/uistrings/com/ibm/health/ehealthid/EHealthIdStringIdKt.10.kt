package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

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

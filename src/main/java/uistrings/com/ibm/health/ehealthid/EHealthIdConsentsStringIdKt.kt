package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import de.evvetia.app.R

/*
 * The empty state of the services section in the consents overview. No given R class holds these
 * strings, so they are read from the app's R.
 */

val EHealthIdStringId.s_idp_consents_services_empty_state_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_empty_state_title, "s_idp_consents_services_empty_state_title"))

val EHealthIdStringId.s_idp_consents_services_empty_state_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_empty_state_message, "s_idp_consents_services_empty_state_message"))

val EHealthIdStringId.s_idp_consents_services_empty_state_action_open_settings: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.s_idp_consents_services_empty_state_action_open_settings, "s_idp_consents_services_empty_state_action_open_settings"),
    )

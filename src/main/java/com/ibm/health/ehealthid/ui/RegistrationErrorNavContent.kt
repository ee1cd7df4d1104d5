/*
 * Renders an error screen by building a RegistrationErrorNav from four string ids and drawing its
 * Content directly, so the caller only has to place this composable.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_postident_contact_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_error_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identification_denied_header_title

@Composable
fun RegistrationErrorNavContent() {
    // The four ids go in by position, so swapping them silently shows the wrong texts; since
    // nothing is remembered, each recomposition builds a new screen object before calling Content.
    RegistrationErrorNav(
        EHealthIdStringId.s_idp_postident_identification_denied_header_title,
        EHealthIdStringId.s_idp_postident_identification_denied_error_title,
        EHealthIdStringId.s_idp_postident_identification_denied_error_text,
        EHealthIdStringId.s_idp_postident_contact_cta
    ).build().Content()
}

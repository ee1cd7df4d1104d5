/*
 * Builds a LongLoadingNav from three string ids and renders its Content in place, giving a loading
 * screen with its texts set from these ids.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked
import uistrings.com.ibm.health.ehealthid.s_idp_registration_is_being_checked_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

@Composable
fun LongLoadingNavContent() {
    // The ids are passed by position, so their order must match the constructor's parameter order;
    // nothing here is remembered, so build runs again on every recomposition.
    LongLoadingNav(
        EHealthIdStringId.s_idp_registration_is_being_checked,
        EHealthIdStringId.s_idp_registration_is_being_checked_text,
        EHealthIdStringId.s_idp_registration_step_two_of_two
    ).build().Content()
}

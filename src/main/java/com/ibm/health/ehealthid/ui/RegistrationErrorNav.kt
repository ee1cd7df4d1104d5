/*
 * Carries the text ids of a registration error as a parcelable navigation target, and its build
 * hands itself to a RegistrationErrorScreen that yields an IdentificationFailedResult.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.asyncidentification.IdentificationFailedResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class RegistrationErrorNav(
    val titleId: UiString,
    val infoTitleId: UiString,
    val infoTextId: UiString,
    val supportTextId: UiString? = null,
) : ComposeNavWithResult<IdentificationFailedResult>() {

    override fun build(): RegistrationErrorScreen = RegistrationErrorScreen(this)
}

package com.ibm.health.ehealthid.ui.fidoregistration

import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit
import kotlinx.parcelize.Parcelize

/**
 * Compose navigation wrapper for displaying the Pin creation Success Screen
 */
@Parcelize
class PinCreationSuccessNav(val registrationVariant: AuthVariant.RegistrationVariant) :
    ComposeNavWithResult<Unit>() {
    /**
     * Passes itself so the screen can read registrationVariant from the parcelable nav arguments.
     */
    override fun build() = PinCreationSuccessScreen(this)
}

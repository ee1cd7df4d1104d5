/*
 * Parcelable navigation target for the registration success screen; it carries the variant, header
 * image and texts and builds a FidoSuccessScreen returning Unit.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.annotation.DrawableRes
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

/**
 * Only UserRegistration makes the built screen add the step-two-of-two line; contentId may stay
 * null.
 */
@Parcelize
class FidoSuccessNav(
    val registrationVariant: AuthVariant.RegistrationVariant,
    @DrawableRes val imageId: Int,
    val titleId: UiString,
    val contentTitleId: UiString,
    val contentId: UiString? = null,
) : ComposeNavWithResult<Unit>() {
    override fun build(): FidoSuccessScreen = FidoSuccessScreen(this)
}

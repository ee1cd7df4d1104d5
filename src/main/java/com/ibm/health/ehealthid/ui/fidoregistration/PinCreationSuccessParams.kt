/*
 * String resource ids and an optional close callback that PinCreationSuccessScreen picks per
 * registration variant.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.annotation.StringRes

internal data class PinCreationSuccessParams(
    @StringRes val topTitleId: Int?,
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    val closeAction: (() -> Unit)?
)

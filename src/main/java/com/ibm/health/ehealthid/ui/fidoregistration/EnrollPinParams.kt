/*
 * Groups the resource ids an enroll-PIN screen shows; topTitleId and infoTextId are nullable, the
 * rest required.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class EnrollPinParams(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @StringRes val topTitleId: Int?,
    @StringRes val infoTextId: Int?,
    @DrawableRes val illustrationId: Int,
)

package com.ibm.health.common.navigation.android

import android.os.Parcelable
import com.ibm.health.common.ui.navigation.ScreenInfo
import kotlinx.parcelize.Parcelize

/**
 * ScreenResultEntry equality relies on this data class equality, which compares both screenInfo
 * and destination.
 */
@Parcelize
data class UiScreenInfo(
    val screenInfo: ScreenInfo,
    val destination: Destination?
) : Parcelable {
    /**
     * @return destination if *destination* is not null, otherwise throw IllegalStateException
     */
    fun requireDestination() = checkNotNull(destination) { "UiScreenInfo.destination must not be null" }
}

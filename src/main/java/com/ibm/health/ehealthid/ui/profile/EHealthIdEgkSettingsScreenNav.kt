/*
 * A parcelable navigation destination whose build call returns a new EHealthIdEgkSettingsScreen
 * each time.
 */
package com.ibm.health.ehealthid.ui.profile

import com.ibm.health.common.navigation.android.ComposeDestination
import kotlinx.parcelize.Parcelize

@Parcelize
data object EHealthIdEgkSettingsScreenNav : ComposeDestination {
    override fun build() = EHealthIdEgkSettingsScreen()
}

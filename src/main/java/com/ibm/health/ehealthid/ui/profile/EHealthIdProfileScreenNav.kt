/*
 * A parcelable compose navigation target whose build call returns a new EHealthIdProfileScreen
 * that uses the default sections repository.
 */
package com.ibm.health.ehealthid.ui.profile

import com.ibm.health.common.navigation.android.compose.ComposeNav
import com.ibm.health.common.navigation.android.compose.HuiScreen
import kotlinx.parcelize.Parcelize

@Parcelize
class EHealthIdProfileScreenNav : ComposeNav() {
    override fun build(): HuiScreen = EHealthIdProfileScreen()
}

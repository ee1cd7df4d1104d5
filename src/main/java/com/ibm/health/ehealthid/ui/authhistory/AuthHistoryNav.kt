/*
 * Parcelable navigation target whose build call creates a new AuthHistoryScreen.
 */
package com.ibm.health.ehealthid.ui.authhistory

import com.ibm.health.common.navigation.android.compose.ComposeNav
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthHistoryNav : ComposeNav() {
    override fun build() = AuthHistoryScreen()
}

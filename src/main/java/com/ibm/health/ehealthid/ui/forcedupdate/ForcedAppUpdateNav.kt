/*
 * Parcelable navigation target that holds the store URL, the support URL and the closable flag,
 * and builds the forced-update screen from itself.
 */
package com.ibm.health.ehealthid.ui.forcedupdate

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ForcedAppUpdateNav(val playStoreUrl: String, val customerSupportUrl: UiString, val isClosable: Boolean) :
    ComposeNavWithResult<Unit>() {
    override fun build(): ForcedUpdateScreen {
        return ForcedUpdateScreen(this)
    }
}

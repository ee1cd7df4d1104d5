/*
 * Describes a toast as a parcelable navigation destination with a Unit result, shown as an overlay
 * that doesn't take focus and dismisses itself; it builds its own HuiToastScreen.
 */
package com.ibm.health.ui.toast

import com.ibm.health.common.navigation.android.OverlayScreen
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.toast.HuiToastStatus
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
data class HuiToastNav(
    val text: UiString,
    val status: HuiToastStatus,
    // Id just so they're always unique
    internal val id: String = UUID.randomUUID().toString(),
) : ComposeNavWithResult<Unit>(), OverlayScreen {
    /**
     * Hands this whole destination, random id included, to the screen it builds.
     */
    override fun build(): HuiToastScreen = HuiToastScreen(this)

    override val takesFocus: Boolean
        get() = false

    override val autoDismiss: Boolean
        get() = true
}

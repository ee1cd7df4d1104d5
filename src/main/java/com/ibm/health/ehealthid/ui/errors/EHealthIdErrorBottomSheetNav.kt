/*
 * Describes an error bottom sheet as a parcelable navigation target that yields an
 * EHealthIdErrorBottomSheetResult. Title and button label are required, while the info texts,
 * secondary label and legal links are optional.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class EHealthIdErrorBottomSheetNav (
    val titleId: UiString,
    val subTitleSlot: @Composable ColumnScope.() -> Unit = { },
    val infoTitleId: UiString? = null,
    val infoTextId: UiString? = null,
    val buttonLabelId: UiString,
    val secondaryLabelId: UiString? = null,
    val iconId: Int,
    val shouldShowBottomLinks: Boolean = false
) : ComposeNavWithResult<EHealthIdErrorBottomSheetResult>(), ComposeBottomSheetNav {
    // Passes this whole nav object, so the sheet takes its texts, icon and flags from these
    // properties.
    override fun build(): EHealthIdErrorBottomSheet {
        return EHealthIdErrorBottomSheet(this)
    }

}

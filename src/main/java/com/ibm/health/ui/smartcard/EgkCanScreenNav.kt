/*
 * Parcelable description of the CAN screen, shown as a bottom sheet, that builds EgkCanScreen from
 * its own fields. writeToParcel writes the initial CAN, the state, the link count, each link and
 * then the back action. createFromParcel reads them back in exactly that order with the same
 * types; any change to one side must be mirrored in the other, or fields are misread.
 */
package com.ibm.health.ui.smartcard

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult

class EgkCanScreenNav(
    val initialCan: String = "",
    val state: Restorable<SmartCardState>,
    val legalLinks: List<LegalLinkItem>,
    val backAction: Restorable<(HuiScreenWithResult<String>) -> Unit>? = null,
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {

    override fun build(): EgkCanScreen = EgkCanScreen(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initialCan)
        dest.writeSerializable(state)
        // The count is written first so the reader knows how many links follow; an empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(legalLinks.size)
        legalLinks.forEach { dest.writeSerializable(it) }
        dest.writeSerializable(backAction)
    }

    @Suppress("UNCHECKED_CAST")
    class Creator : Parcelable.Creator<EgkCanScreenNav> {
        /**
         * readSerializable returns a bare Serializable, hence the unchecked casts. A null
         * backAction is written as null and read back as null.
         */
        override fun createFromParcel(source: Parcel): EgkCanScreenNav = EgkCanScreenNav(
            initialCan = source.readString()!!,
            state = source.readSerializable() as Restorable<SmartCardState>,
            legalLinks = List(source.readInt()) { source.readSerializable() as LegalLinkItem },
            backAction = source.readSerializable() as Restorable<(HuiScreenWithResult<String>) -> Unit>?
        )

        override fun newArray(size: Int): Array<EgkCanScreenNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EgkCanScreenNav> = Creator()
    }
}

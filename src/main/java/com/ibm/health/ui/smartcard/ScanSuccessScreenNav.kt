/*
 * Holds the navigation arguments for the scan-success sheet and parcels them by hand. build()
 * creates the ScanSuccessScreen that reads these fields, and that screen sets a Unit result to
 * match the declared type. writeToParcel and createFromParcel must use the same field order: the
 * three UiStrings as serializables, then isSelfClosing as an int, then iconRes.
 */
package com.ibm.health.ui.smartcard

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult

class ScanSuccessScreenNav internal constructor(
    val okButtonText: UiString,
    val title: UiString,
    val description: UiString?,
    val isSelfClosing: Boolean = true,
    val iconRes: Int
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): ScanSuccessScreen {
        return ScanSuccessScreen(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(okButtonText)
        parcel.writeSerializable(title)
        // A null description is written as a Parcel null, and readSerializable returns null, so
        // the nullable cast on read keeps it null.
        parcel.writeSerializable(description)
        // The Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelfClosing) 1 else 0)
        parcel.writeInt(iconRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android uses to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<ScanSuccessScreenNav> {
        override fun createFromParcel(parcel: Parcel): ScanSuccessScreenNav {
            return ScanSuccessScreenNav(
                okButtonText = parcel.readSerializable() as UiString,
                title = parcel.readSerializable() as UiString,
                description = parcel.readSerializable() as UiString?,
                isSelfClosing = parcel.readInt() != 0,
                iconRes = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScanSuccessScreenNav?> {
            return arrayOfNulls(size)
        }
    }
}

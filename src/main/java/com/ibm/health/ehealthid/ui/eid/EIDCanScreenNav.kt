/*
 * Carries the CAN screen's arguments and builds EIDCanScreen from them. The arguments are a
 * prefilled CAN, a restorable smart-card state, and whether the flow concerns the transport PIN.
 * As a Parcelable, it writes these three values and reads them back in the same fixed order:
 * string, serializable, int.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult

import java.io.Serializable

/**
 * Navigation for the sheet to display the CAN input sheet.
 *
 * @property initialCan the entered can
 */
@Keep
class EIDCanScreenNav(
    val initialCan: String = "",
    val state: Restorable<SmartCardState>,
    val forTransportPin: Boolean
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
    override fun build(): EIDCanScreen = EIDCanScreen(this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initialCan)
        // The Restorable is written as a Serializable, and this cast throws ClassCastException if
        // its implementation is not Serializable.
        dest.writeSerializable(state as Serializable)
        // The Boolean is encoded as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (forTransportPin) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EIDCanScreenNav> {
        /**
         * readString()!! relies on writeToParcel having written the non-null initialCan first. The
         * unchecked cast trusts that the serializable value was written by this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EIDCanScreenNav =
            EIDCanScreenNav(
                parcel.readString()!!,
                parcel.readSerializable() as Restorable<SmartCardState>,
                (parcel.readInt() != 0)
            )

        override fun newArray(size: Int): Array<EIDCanScreenNav?> = arrayOfNulls(size)
    }
}

/*
 * Navigation target for the create-PIN bottom sheet that yields a String and holds no data of its
 * own. It still writes one int into the Parcel, so createFromParcel has to read that int back to
 * keep both sides in step.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

internal class EIDCreatePinScreenNav : ComposeNavWithResult<String>(), ComposeBottomSheetNav {

    override fun build(): EIDCreatePinScreen = EIDCreatePinScreen()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is never used when reading; only the write and read order matters.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<EIDCreatePinScreenNav> {
        override fun createFromParcel(parcel: Parcel): EIDCreatePinScreenNav {
            parcel.readInt() // We need to read this variable if we wrote one above.
            return EIDCreatePinScreenNav()
        }

        override fun newArray(size: Int): Array<EIDCreatePinScreenNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EIDCreatePinScreenNav> = Creator()
    }
}

/*
 * Navigation target that launches SystemPinRequiredActivity and carries no data. It writes one int
 * marker to the parcel, and Creator reads and discards it so writes and reads stay aligned.
 */
package com.ibm.health.ehealthid.ui.errors

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.IntentNav

internal class SystemPinRequiredActivityNav : IntentNav(SystemPinRequiredActivity::class) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<SystemPinRequiredActivityNav> {

        override fun createFromParcel(parcel: Parcel): SystemPinRequiredActivityNav {
            // The value is read only to consume it, because every instance is the same.
            parcel.readInt()
            return SystemPinRequiredActivityNav()
        }

        override fun newArray(size: Int): Array<out SystemPinRequiredActivityNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemPinRequiredActivityNav> = Creator()
    }
}

/*
 * Navigation entry that builds the TAN request failure screen and expects a
 * SendTanRequestErrorResult back. It carries no state, so parceling writes one marker int, and the
 * creator reads that int, discards it and makes a fresh instance.
 */
package com.ibm.health.ehealthid.ui.tan

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.ui.navigation.ComposeNavWithResult

class SendTanRequestFailureNav : ComposeNavWithResult<SendTanRequestErrorResult>() {
    override fun build() = SendTanRequestFailureScreen()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendTanRequestFailureNav> = object : Parcelable.Creator<SendTanRequestFailureNav> {
            override fun createFromParcel(parcel: Parcel): SendTanRequestFailureNav {
                // Consumes the marker so the parcel's read position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return SendTanRequestFailureNav()
            }

            override fun newArray(size: Int): Array<SendTanRequestFailureNav?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Navigation entry that builds AccountNotFoundScreen and expects an AccountNotFoundResult back. It
 * holds no state, so parceling only writes one int, and the Creator reads that int back and
 * discards it.
 */
package com.ibm.health.ehealthid.ui

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.ui.navigation.ComposeNavWithResult

class AccountNotFoundNav() : ComposeNavWithResult<AccountNotFoundResult>()  {

    override fun build() = AccountNotFoundScreen()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotFoundNav> = Creator()
    }

    class Creator : Parcelable.Creator<AccountNotFoundNav> {
        override fun createFromParcel(parcel: Parcel): AccountNotFoundNav {
            // Consumes the int written by writeToParcel so the parcel position stays in step; its
            // value is ignored.
            parcel.readInt()
            return AccountNotFoundNav()
        }

        override fun newArray(size: Int): Array<AccountNotFoundNav?> {
            return arrayOfNulls(size)
        }
    }
}

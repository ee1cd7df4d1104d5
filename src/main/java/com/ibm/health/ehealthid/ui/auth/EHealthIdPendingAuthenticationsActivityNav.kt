/*
 * Navigation target for the pending-authentications activity that carries one loadInitialData flag
 * through a Parcel. writeToParcel stores it as an int and CREATOR reads it back, so both sides
 * must keep the same encoding.
 */
package com.ibm.health.ehealthid.ui.auth

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.common.navigation.android.IntentNav

internal class EHealthIdPendingAuthenticationsActivityNav(val loadInitialData: Boolean) : IntentNav(
    activityClass = EHealthIdPendingAuthenticationsActivity::class) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and on reading any non-zero value becomes true.
        dest.writeInt(if (loadInitialData) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EHealthIdPendingAuthenticationsActivityNav> {
        override fun createFromParcel(parcel: Parcel): EHealthIdPendingAuthenticationsActivityNav {
            return EHealthIdPendingAuthenticationsActivityNav(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EHealthIdPendingAuthenticationsActivityNav?> {
            return arrayOfNulls(size)
        }
    }
}

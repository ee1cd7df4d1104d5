/*
 * Stateless, parcelable navigation target that builds the renew-access success screen, whose
 * result is Unit.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit

class RenewAccessSuccessNav : ComposeNavWithResult<Unit>(), Parcelable {

    override fun build() = RenewAccessSuccessScreen()
    /**
     * 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class has no state; only a marker value is written
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RenewAccessSuccessNav> {
        override fun createFromParcel(parcel: Parcel): RenewAccessSuccessNav {
            // The marker is read back so reads match writes; its value is ignored.
            parcel.readInt()
            return RenewAccessSuccessNav()
        }

        override fun newArray(size: Int) = arrayOfNulls<RenewAccessSuccessNav>(size)
    }
}

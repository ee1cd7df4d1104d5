/*
 * Navigation target that opens the request-failed bottom sheet and expects a Unit result. It has
 * no fields, so it writes one int to the parcel, and the Creator reads and discards that int
 * before making a new instance.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

/**
 * [HuiScreen] [RequestKvnrFailedBottomSheet]
 */
class RequestKvnrFailedNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): RequestKvnrFailedBottomSheet = RequestKvnrFailedBottomSheet()

    override fun describeContents(): Int = 0

    // The class has no state; only a marker value is written.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    class Creator : Parcelable.Creator<RequestKvnrFailedNav> {
        override fun createFromParcel(parcel: Parcel): RequestKvnrFailedNav =
            with(parcel) {
                // This read consumes the int written by writeToParcel, so reading stays aligned
                // with any data that follows.
                readInt()
                RequestKvnrFailedNav()
            }

        override fun newArray(size: Int): Array<RequestKvnrFailedNav?> = arrayOfNulls(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestKvnrFailedNav> = Creator()
    }
}

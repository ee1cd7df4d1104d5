/*
 * Declares a bottom-sheet navigation target with a Unit result, whose screen comes from
 * RequestKvnrStartProcessBottomSheet. Its Parcelable support is written by hand: writeToParcel
 * puts a single int, and the Creator reads that int back before returning a fresh instance that
 * holds no state.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit

class RequestKvnrStartProcessNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    override fun build() = RequestKvnrStartProcessBottomSheet()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class carries no state; only a marker value is written.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<RequestKvnrStartProcessNav> {
        /**
         * The read keeps the parcel position in step with the single write; the value read is
         * discarded.
         */
        override fun createFromParcel(parcel: Parcel) = RequestKvnrStartProcessNav().apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestKvnrStartProcessNav>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RequestKvnrStartProcessNav> = Creator()
    }
}

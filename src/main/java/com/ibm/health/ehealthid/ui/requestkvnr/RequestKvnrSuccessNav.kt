/*
 * Declares the navigation target for the KVNR success sheet, with a Unit result and a screen built
 * by RequestKvnrSuccessNavBottomSheet. Like the start-process target it has no fields, so its
 * parcel form is one int that is written and then read back.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit

class RequestKvnrSuccessNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
    override fun build() = RequestKvnrSuccessNavBottomSheet()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class carries no state; only a marker value is written.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<RequestKvnrSuccessNav> {
        override fun createFromParcel(parcel: Parcel) = RequestKvnrSuccessNav().apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestKvnrSuccessNav>(size)
    }

    companion object {
        /**
         * The Kotlin code never references CREATOR directly, since Android finds it by reflection,
         * so the unused warning is suppressed.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RequestKvnrSuccessNav> = Creator()
    }
}

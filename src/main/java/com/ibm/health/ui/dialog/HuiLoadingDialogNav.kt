/*
 * Describes a navigation to HuiLoadingDialog that carries one Destination. It makes that
 * description Parcelable by hand, writing and reading that single field in matching order.
 */
package com.ibm.health.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentNav

class HuiLoadingDialogNav(
    val loadingDestination: Destination
) : FragmentNav(HuiLoadingDialog::class) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single value is all createFromParcel reads back.
        dest.writeParcelable(loadingDestination, flags)
    }

    class Creator : Parcelable.Creator<HuiLoadingDialogNav> {
        override fun createFromParcel(parcel: Parcel): HuiLoadingDialogNav =
            HuiLoadingDialogNav(
                parcel.readParcelable<Destination>(HuiLoadingDialogNav::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<HuiLoadingDialogNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HuiLoadingDialogNav> = Creator()
    }
}

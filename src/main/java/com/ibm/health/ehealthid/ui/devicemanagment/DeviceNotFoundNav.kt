/*
 * Defines a bottom-sheet destination that shows DeviceNotFoundScreen and yields a Unit result. It
 * is Parcelable so that it can be restored. It carries no state: writeToParcel writes one int, and
 * createFromParcel reads that int back and builds a fresh instance.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

/**
 * Define navigable destination for device has been removed.
 */
class DeviceNotFoundNav : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build() = DeviceNotFoundScreen()

    class Creator : Parcelable.Creator<DeviceNotFoundNav> {
        override fun createFromParcel(parcel: Parcel): DeviceNotFoundNav {
            // The parcel only holds a presence marker
            parcel.readInt()
            return DeviceNotFoundNav()
        }

        override fun newArray(size: Int): Array<DeviceNotFoundNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceNotFoundNav> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write must stay paired with the readInt in createFromParcel, or reads of later data
        // in the same parcel would start at the wrong position.
        dest.writeInt(1)
    }
}

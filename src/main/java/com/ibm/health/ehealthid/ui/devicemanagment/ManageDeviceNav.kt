/*
 * Defines a destination for managing one device. It holds a Restorable StateFlow of that device,
 * builds ManageDeviceScreen with itself as the arguments, and returns a DeviceManagementResult.
 * Parceling writes the Restorable as a single Serializable, and createFromParcel casts it back.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

class ManageDeviceNav(val device: Restorable<StateFlow<EHealthIdDevice>>) : ComposeNavWithResult<DeviceManagementResult>() {

    override fun build() = ManageDeviceScreen(this)

    class Creator : Parcelable.Creator<ManageDeviceNav> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ManageDeviceNav(parcel.readSerializable() as Restorable<StateFlow<EHealthIdDevice>>)
        override fun newArray(size: Int): Array<ManageDeviceNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageDeviceNav> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The cast throws ClassCastException if the Restorable implementation is not Serializable.
        // This must remain the only value written, because createFromParcel reads back exactly one
        // Serializable.
        dest.writeSerializable(device as Serializable)
    }
}

/*
 * Navigation target that opens the rename screen as a bottom sheet and returns a ChangeNameResult.
 * It holds the current name and a restorable error state that the caller can update while the
 * sheet is open. Both values are written to a Parcel and read back in the same order.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameError
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class ChangeDeviceNameNav(
    val currentDisplayName: String,
    errorState: Restorable<out MutableStateFlow<ChangeNameError?>>
): ComposeNavWithResult<ChangeNameResult>(), ComposeBottomSheetNav {
    /**
     * Drops the out projection so the screen can write to the flow.
     */
    @Suppress("UNCHECKED_CAST")
    val errorState = errorState as Restorable<MutableStateFlow<ChangeNameError?>>
    override fun build(): ChangeDeviceNameScreen = ChangeDeviceNameScreen(this)

    override fun describeContents() = 0

    /**
     * The error state goes in as a Serializable, so the Restorable passed in must implement
     * Serializable or this cast throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentDisplayName)
        dest.writeSerializable(errorState as Serializable)
    }

    class Creator: Parcelable.Creator<ChangeDeviceNameNav> {
        /**
         * Reads fields in the order writeToParcel wrote them: the name first, then the error
         * state.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = ChangeDeviceNameNav(
            parcel.readString()!!,
            parcel.readSerializable() as Restorable<MutableStateFlow<ChangeNameError?>>
        )

        override fun newArray(size: Int) = arrayOfNulls<ChangeDeviceNameNav>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDeviceNameNav> = Creator()
    }
}

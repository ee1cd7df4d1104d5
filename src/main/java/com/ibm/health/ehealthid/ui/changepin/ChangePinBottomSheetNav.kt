/*
 * Describes a bottom-sheet navigation destination that builds ChangePinBottomSheet and returns a
 * nullable PinsToChange as its result. It carries a restorable flow of the last failed PIN
 * attempt. That restorable is the only state written to the Parcel, as one Serializable that
 * CREATOR reads back.
 */
package com.ibm.health.ehealthid.ui.changepin

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.ui.PinsToChange
import com.ibm.health.ui.navigation.ComposeNavWithResult

import java.io.Serializable

import kotlinx.coroutines.flow.StateFlow

class ChangePinBottomSheetNav(
    val fidoPinErrorRestorable: Restorable<StateFlow<EHealthIdFailedPinAttempt?>>
) : ComposeNavWithResult<PinsToChange?>(), ComposeBottomSheetNav {

    override fun build(): ChangePinBottomSheet {
        return ChangePinBottomSheet(this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The cast throws ClassCastException if the restorable does not also implement
        // Serializable.
        dest.writeSerializable(fidoPinErrorRestorable as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePinBottomSheetNav> = object : Parcelable.Creator<ChangePinBottomSheetNav> {

            // Reads back the single value writeToParcel wrote. The generic type cannot be checked
            // at runtime, so the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = ChangePinBottomSheetNav(
                parcel.readSerializable() as Restorable<StateFlow<EHealthIdFailedPinAttempt?>>
            )

            override fun newArray(size: Int) = arrayOfNulls<ChangePinBottomSheetNav?>(size)
        }
    }

}

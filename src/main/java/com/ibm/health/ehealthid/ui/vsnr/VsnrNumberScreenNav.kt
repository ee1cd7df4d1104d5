package com.ibm.health.ehealthid.ui.vsnr

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult

import java.io.Serializable

/**
 * Navigator for ui screen enter insuranceNumber.
 *
 * Navigate forward using [build].
 * To retrieve the entered vsnr use [ResultNav.results].
 *
 * Snapshot of the last entered insuranceNumber input can be passed using the constructor.
 * @param vsnrNumber complete insuranceNumber input state
 */
class VsnrNumberScreenNav(
    val vsnrNumber: Restorable<InputState>
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
    override fun build(): InsuranceNumberScreen = InsuranceNumberScreen(this)

    /**
     * Only vsnrNumber is written; if it is not Serializable at runtime the cast throws
     * ClassCastException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeSerializable(vsnrNumber as Serializable) }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<VsnrNumberScreenNav> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VsnrNumberScreenNav {
            // The generic cast is unchecked, so a wrong element type only fails later, when the
            // value is used.
            return VsnrNumberScreenNav(parcel.readSerializable() as Restorable<InputState>)
        }

        override fun newArray(size: Int): Array<VsnrNumberScreenNav?> {  return arrayOfNulls(size) }
    }
}

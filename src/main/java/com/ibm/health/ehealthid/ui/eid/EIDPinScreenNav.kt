/*
 * Navigation target for the PIN bottom sheet that yields a String. It carries an initial PIN,
 * empty by default, and the restorable smart-card state from which the screen reads PIN errors. It
 * writes the PIN and then the serialized state to the Parcel, and Creator reads them back in that
 * order.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

internal class EIDPinScreenNav(
    val initialPin: String = "",
    val state: Restorable<SmartCardState>,
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {

    override fun build(): EIDPinScreen = EIDPinScreen(
        this
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialPin)
        parcel.writeSerializable(state as Serializable)
    }

    class Creator : Parcelable.Creator<EIDPinScreenNav> {
        /**
         * At runtime the cast cannot check the type argument of Restorable, so it is unchecked and
         * the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EIDPinScreenNav =
            EIDPinScreenNav(
                parcel.readString()!!,
                parcel.readSerializable() as Restorable<SmartCardState>
            )

        override fun newArray(size: Int): Array<EIDPinScreenNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EIDPinScreenNav> = Creator()
    }
}

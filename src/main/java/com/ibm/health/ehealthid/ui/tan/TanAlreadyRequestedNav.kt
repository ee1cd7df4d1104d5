/*
 * Navigation entry for the screen shown when a TAN was already requested, and it returns an
 * Abortable result. It carries a restorable cooldown flow and an optional TAN type and round-trips
 * them through a Parcel. The cooldown is Java-serialized first, then the TAN type follows as a
 * flag and an enum name, and createFromParcel must read them in that same order.
 */
package com.ibm.health.ehealthid.ui.tan

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ui.navigation.ComposeNavWithResult

import java.io.Serializable

import kotlinx.coroutines.flow.StateFlow

class TanAlreadyRequestedNav(
    val cooldown: ScreenFlowRestorable<StateFlow<FlexibleDateTime?>>,
    val tanType: TanType?,
) : ComposeNavWithResult<Abortable>() {
    override fun build() = TanAlreadyRequestedScreen(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Requires the cooldown holder to be Serializable at runtime, or this cast throws.
        dest.writeSerializable(cooldown as Serializable)
        // presence flag, followed by the enum name when set
        if (tanType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(tanType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TanAlreadyRequestedNav> = object : Parcelable.Creator<TanAlreadyRequestedNav> {
            override fun createFromParcel(parcel: Parcel): TanAlreadyRequestedNav {
                // TanType is rebuilt by name, so a name that TanType does not define makes valueOf
                // throw.
                return TanAlreadyRequestedNav(
                    cooldown = parcel.readSerializable() as ScreenFlowRestorable<StateFlow<FlexibleDateTime?>>,
                    tanType = if (parcel.readInt() == 0) null else TanType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<TanAlreadyRequestedNav?> {
                return arrayOfNulls(size)
            }
        }
    }
}

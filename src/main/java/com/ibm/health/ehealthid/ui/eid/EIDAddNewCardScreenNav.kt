/*
 * Navigation entry with no arguments that builds EIDAddNewCardScreen and is declared with a Unit
 * result.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.ibm.health.ui.navigation.ComposeNavWithResult

@Keep
class EIDAddNewCardScreenNav : ComposeNavWithResult<Unit>() {
    override fun build(): EIDAddNewCardScreen = EIDAddNewCardScreen()
    override fun describeContents(): Int = 0
    /**
     * Writes one int that createFromParcel reads and discards, so the parcel's write and read stay
     * matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EIDAddNewCardScreenNav> {
        override fun createFromParcel(parcel: Parcel): EIDAddNewCardScreenNav {
            parcel.readInt()
            return EIDAddNewCardScreenNav()
        }

        override fun newArray(size: Int): Array<EIDAddNewCardScreenNav?> {
            return arrayOfNulls(size)
        }
    }
}

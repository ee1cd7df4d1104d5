/*
 * Parcelable navigation target that opens ChangePinWithoutNfcActivity. It carries no data, so
 * parceling writes one marker int and reading it back always yields a new, empty instance.
 */
package com.ibm.health.ui.smartcard

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.IntentNav

class ChangePinWithoutNfcActivityNav : IntentNav(ChangePinWithoutNfcActivity::class) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class has no state; only a marker value is written
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ChangePinWithoutNfcActivityNav> {
        override fun createFromParcel(source: Parcel): ChangePinWithoutNfcActivityNav {
            // Read the marker value
            source.readInt()
            return ChangePinWithoutNfcActivityNav()
        }

        override fun newArray(size: Int): Array<ChangePinWithoutNfcActivityNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePinWithoutNfcActivityNav> = Creator()
    }
}

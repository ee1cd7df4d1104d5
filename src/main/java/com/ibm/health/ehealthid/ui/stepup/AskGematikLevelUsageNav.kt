/*
 * Navigation target for the screen that asks whether to use the higher level, carrying a single
 * closable flag through a Parcel.
 */
package com.ibm.health.ehealthid.ui.stepup

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ehealthid.ui.AskGematikUsageResult
import com.ibm.health.ui.navigation.ComposeNavWithResult

internal class AskGematikLevelUsageNav(val isClosable: Boolean = true) :
    ComposeNavWithResult<AskGematikUsageResult>() {

    companion object CREATOR : Parcelable.Creator<AskGematikLevelUsageNav> {
        override fun createFromParcel(parcel: Parcel): AskGematikLevelUsageNav {
            // Must mirror writeToParcel: any nonzero int reads back as true.
            return AskGematikLevelUsageNav(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AskGematikLevelUsageNav?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Hands itself to the screen so that the screen can read isClosable.
     */
    override fun build(): AskGematikLevelUsageScreen = AskGematikLevelUsageScreen(this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, since it is written as an int.
        dest.writeInt(if (isClosable) 1 else 0)
    }

    override fun describeContents() = 0
}

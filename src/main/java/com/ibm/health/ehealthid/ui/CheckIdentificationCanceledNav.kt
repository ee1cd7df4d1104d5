/*
 * A parcelable navigation target whose only state is the step-up flag. It builds the status screen
 * for a pending identification or registration check.
 */
package com.ibm.health.ehealthid.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.ComposeNavWithResult

internal class CheckIdentificationCanceledNav(
    val isStepup: Boolean,
) : ComposeNavWithResult<Unit>() {
    override fun build() = CheckIdentificationCanceledScreen(this)

    class Creator : Parcelable.Creator<CheckIdentificationCanceledNav?> {
        override fun createFromParcel(source: Parcel) = CheckIdentificationCanceledNav(
            isStepup = source.readInt() != 0,
        )
        override fun newArray(size: Int): Array<CheckIdentificationCanceledNav?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as one int, 1 or 0. createFromParcel reads any nonzero value as
        // true, so both sides must keep this single-field layout.
        dest.writeInt(if (isStepup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckIdentificationCanceledNav?> = Creator()
    }
}

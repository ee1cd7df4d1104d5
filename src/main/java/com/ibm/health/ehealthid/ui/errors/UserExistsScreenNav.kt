/*
 * Navigation entry that builds a fresh UserExistsScreen and expects a Unit result. It holds no
 * state, so parcelling writes one int marker, and Creator reads it back and ignores it before
 * making a new instance.
 */
package com.ibm.health.ehealthid.ui.errors

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.ComposeNavWithResult

internal class UserExistsScreenNav : ComposeNavWithResult<Unit>() {
    override fun build(): UserExistsScreen {
        return UserExistsScreen()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write must stay paired with the readInt in createFromParcel.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<UserExistsScreenNav> {

        override fun createFromParcel(parcel: Parcel): UserExistsScreenNav {
            parcel.readInt()
            return UserExistsScreenNav()
        }

        override fun newArray(size: Int): Array<out UserExistsScreenNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExistsScreenNav> = Creator()
    }
}

/*
 * Makes the loading screen navigable as a Parcelable that carries no real state. build always
 * returns a fresh LoginLoadingScreen, and the parcel holds one int that the Creator reads back and
 * discards before making a new instance.
 */
package com.ibm.health.ehealthid.ui.fidologin

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.ComposeNavWithResult

/**
 * Nav interface for the login loading screen.
 */
internal class LoginLoadingScreenNav : ComposeNavWithResult<Unit>() {
    override fun build(): LoginLoadingScreen {
        return LoginLoadingScreen()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int, so createFromParcel must read exactly one int to keep the parcel
        // position in step.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<LoginLoadingScreenNav> {
        override fun newArray(size: Int): Array<LoginLoadingScreenNav?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LoginLoadingScreenNav {
            parcel.readInt()
            return LoginLoadingScreenNav()
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoginLoadingScreenNav> = Creator()
    }
}

/*
 * Navigation destination for the auth screen. It carries two flags: whether the screen can be
 * closed and whether guest login is offered. It builds an AuthScreen from itself and implements
 * Parcelable by hand, writing each flag as an int.
 */
package com.ibm.health.ehealthid.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.ComposeNavWithResult

class AuthNav(
    val isClosable: Boolean,
    val showGuestLogin: Boolean,
) : ComposeNavWithResult<AuthResult>() {
    override fun build() = AuthScreen(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each flag is written as 1 or 0, and createFromParcel reads them back in this same
            // order, so writes and reads must stay aligned.
            writeInt(if (isClosable) 1 else 0)
            writeInt(if (showGuestLogin) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthNav> {
        override fun createFromParcel(parcel: Parcel): AuthNav {
            return with(parcel) {
                // The first int read is isClosable and the second is showGuestLogin; any nonzero
                // value becomes true.
                AuthNav(readInt() != 0, readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<AuthNav?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Navigation target for the single sign-on activation screen: it carries the service name, builds
 * the screen from it and expects a Boolean result. It can be written to and restored from a
 * Parcel.
 */
package com.ibm.ibmhealth.consents.sso

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

class SsoActivationScreenNav(
    private val serviceName: UiString
) : ComposeNavWithResult<Boolean>(), ComposeDestination {

    override fun build(): SsoActivationScreen {
        return SsoActivationScreen(serviceName)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the service name is written, and Creator reads back exactly that one value, so both
        // sides must stay in step.
        dest.writeSerializable(serviceName as Serializable)
    }

    class Creator : Parcelable.Creator<SsoActivationScreenNav> {
        override fun createFromParcel(parcel: Parcel) = SsoActivationScreenNav(
            parcel.readSerializable() as UiString
        )

        override fun newArray(size: Int): Array<SsoActivationScreenNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SsoActivationScreenNav> = Creator()
    }
}

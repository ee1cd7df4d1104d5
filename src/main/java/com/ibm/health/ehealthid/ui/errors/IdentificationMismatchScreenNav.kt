/*
 * Lets navigation carry an AuthMethod through Android parcelling and rebuild an
 * IdentificationMismatchScreen, which gets this nav object and returns Unit. writeToParcel stores
 * the method as a Serializable, and Creator reads back that single value in the same position, so
 * the two sides must change together.
 */
package com.ibm.health.ehealthid.ui.errors

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ehealthid.core.authoption.AuthMethod
import com.ibm.health.ui.navigation.ComposeNavWithResult

internal class IdentificationMismatchScreenNav(val method: AuthMethod) : ComposeNavWithResult<Unit>() {
    override fun build(): IdentificationMismatchScreen {
        return IdentificationMismatchScreen(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(method)
    }

    class Creator : Parcelable.Creator<IdentificationMismatchScreenNav> {

        override fun createFromParcel(parcel: Parcel): IdentificationMismatchScreenNav {
            // The cast throws if the value at this position in the parcel is not an AuthMethod.
            return IdentificationMismatchScreenNav(parcel.readSerializable() as AuthMethod)
        }

        override fun newArray(size: Int): Array<out IdentificationMismatchScreenNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentificationMismatchScreenNav> = Creator()
    }
}

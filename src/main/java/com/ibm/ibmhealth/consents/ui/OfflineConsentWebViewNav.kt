/*
 * Carries the arguments for opening OfflineConsentWebViewFragment: an optional consent type and
 * text plus two flags, written to a Parcel and rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must use the same field order, two serializables followed by two ints,
 * or the values will be read into the wrong fields.
 */
package com.ibm.ibmhealth.consents.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.navigation.android.FragmentNav

data class OfflineConsentWebViewNav(
    val type: ConsentType? = null,
    val text: ConsentText? = null,
    val showNavigationButtons: Boolean,
    val userGrantedVersion: Boolean = false
) : FragmentNav(OfflineConsentWebViewFragment::class) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(type)
        dest.writeSerializable(text)
        // Booleans are stored as ints, 1 for true and 0 for false, and reading treats any non-zero
        // value as true.
        dest.writeInt(if (showNavigationButtons) 1 else 0)
        dest.writeInt(if (userGrantedVersion) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineConsentWebViewNav> {
        override fun createFromParcel(parcel: Parcel): OfflineConsentWebViewNav {
            return OfflineConsentWebViewNav(
                parcel.readSerializable() as ConsentType?,
                parcel.readSerializable() as ConsentText?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OfflineConsentWebViewNav?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries three consent strings across Android Parcel boundaries. writeToParcel writes the title,
 * consent text and checkbox text in that order, and the nested Creator reads them back in the same
 * order to rebuild the object.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable

/**
 * Raw consent data used by the UI elements.
 */
class ConsentData(val title: String, val consentText: String, val checkboxText: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(consentText)
        dest.writeString(checkboxText)
    }

    class Creator : Parcelable.Creator<ConsentData> {
        /**
         * Each readString is forced non-null with !!, so a parcel missing any of the three strings
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            ConsentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ConsentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentData> = Creator()
    }
}

/*
 * Describes a bottom-sheet target that carries optional consent data and an eID certificate,
 * builds an EIDConsentBottomSheet from itself, and flattens itself into a Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same order: a presence int, then the consent data if
 * present, then the serialized certificate.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

internal class EIDConsentBottomSheetNav(
    val consentData: ConsentData?,
    val certificate: EIDMessage.Certificate
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): EIDConsentBottomSheet = EIDConsentBottomSheet(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker for the optional consent data
        val consentData = this.consentData
        if (consentData == null) {
            parcel.writeInt(0)
        } else {
            // Writing 1 tells createFromParcel to read a ConsentData next; after a 0 the
            // certificate follows directly.
            parcel.writeInt(1)
            consentData.writeToParcel(parcel, flags)
        }
        // The cast throws ClassCastException if the certificate object is not Serializable.
        parcel.writeSerializable(certificate as Serializable)
    }

    class Creator : Parcelable.Creator<EIDConsentBottomSheetNav> {
        /**
         * Any nonzero presence int counts as present, so only an exact 0 yields null consent data.
         */
        override fun createFromParcel(parcel: Parcel): EIDConsentBottomSheetNav =
            EIDConsentBottomSheetNav(
                if (parcel.readInt() == 0) null else ConsentData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as EIDMessage.Certificate
            )

        override fun newArray(size: Int): Array<EIDConsentBottomSheetNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EIDConsentBottomSheetNav> = Creator()
    }
}

/*
 * Navigation entry for the certificate details bottom sheet: build creates the screen with this
 * entry as its args, and the certificate travels through a Parcel as a Java serializable value.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.navigation.android.compose.ComposeNav
import java.io.Serializable

class EIDCertificateDetailsBottomSheetNav(
    val certificate: EIDMessage.Certificate
) : ComposeNav(), ComposeBottomSheetNav {

    override fun build(): EIDCertificateDetailsBottomSheet {
        return EIDCertificateDetailsBottomSheet(this)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The cast requires the certificate's runtime type to implement Serializable; otherwise it
        // throws a ClassCastException.
        dest.writeSerializable(certificate as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EIDCertificateDetailsBottomSheetNav> {
            override fun createFromParcel(parcel: Parcel) =
                EIDCertificateDetailsBottomSheetNav(
                    certificate = parcel.readSerializable() as EIDMessage.Certificate
                )

            override fun newArray(size: Int): Array<EIDCertificateDetailsBottomSheetNav?> {
                return arrayOfNulls(size)
            }
        }
    }
}

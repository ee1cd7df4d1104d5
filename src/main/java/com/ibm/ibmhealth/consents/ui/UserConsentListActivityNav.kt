/*
 * Holds the title and filter used to launch UserConsentListActivity and writes both to a Parcel as
 * serializables. createFromParcel reads them back in the same order and casts them to non-null
 * types, so a null value read back fails at the cast.
 */
package com.ibm.ibmhealth.consents.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.consent.ui.ConsentFilter
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.utils.UiString

class UserConsentListActivityNav(
    val overviewTitle: UiString,
    val filter: ConsentFilter
) : IntentNav(UserConsentListActivity::class) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(overviewTitle)
        dest.writeSerializable(filter)
    }

    companion object CREATOR : Parcelable.Creator<UserConsentListActivityNav> {
        override fun createFromParcel(parcel: Parcel): UserConsentListActivityNav {
            return UserConsentListActivityNav(
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as ConsentFilter
            )
        }

        override fun newArray(size: Int): Array<UserConsentListActivityNav?> {
            return arrayOfNulls(size)
        }
    }
}

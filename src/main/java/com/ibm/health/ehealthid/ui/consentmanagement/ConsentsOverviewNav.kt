/*
 * Carries the two restorable consent-list flows to the overview screen and builds that screen from
 * them. For parceling, writeToParcel writes the scope consents first and then the consents as
 * serializables, and Creator reads them back in that same order. The two orders must stay aligned,
 * or each list would be restored into the wrong field.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

class ConsentsOverviewNav(
    scopeConsents: Restorable<StateFlow<List<EHealthIdScopeConsentItem>>>,
    consents: Restorable<StateFlow<List<EHealthIdConsentItem>>>
) : ComposeNavWithResult<ConsentsManagementResult>() {

    val scopeConsents: Restorable<StateFlow<List<EHealthIdScopeConsentItem>>> = scopeConsents
    val consents: Restorable<StateFlow<List<EHealthIdConsentItem>>> = consents

    override fun build() = ConsentsOverviewScreen(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Requires each Restorable to be Serializable; if it is not, this cast throws
        // ClassCastException while the nav is being parceled.
        dest.writeSerializable(scopeConsents as Serializable)
        dest.writeSerializable(consents as Serializable)
    }

    class Creator : Parcelable.Creator<ConsentsOverviewNav> {
        override fun createFromParcel(parcel: Parcel): ConsentsOverviewNav {
            // Because of type erasure, these casts check only that each value is a Restorable, so
            // a mismatched element type would fail only later, when the list items are used.
            @Suppress("UNCHECKED_CAST")
            return ConsentsOverviewNav(
                parcel.readSerializable() as Restorable<StateFlow<List<EHealthIdScopeConsentItem>>>,
                parcel.readSerializable() as Restorable<StateFlow<List<EHealthIdConsentItem>>>
            )
        }

        override fun newArray(size: Int): Array<ConsentsOverviewNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentsOverviewNav> = Creator()
    }
}

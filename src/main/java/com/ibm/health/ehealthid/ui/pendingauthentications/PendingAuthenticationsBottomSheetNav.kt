/*
 * Describes navigation to a bottom sheet of pending authentications that returns a
 * PendingAuthenticationsResult. It holds a restorable state flow of the pending authentications,
 * which build hands to the sheet along with this object. To be parceled, writeToParcel stores that
 * single field as a Serializable, and CREATOR reads it back into a new instance.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.ui.PendingAuthenticationsResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

class PendingAuthenticationsBottomSheetNav(
    pendingAuths: Restorable<StateFlow<List<PendingAuthentication>>>
) : ComposeNavWithResult<PendingAuthenticationsResult>(), ComposeBottomSheetNav {
    override fun build() = PendingAuthenticationsBottomSheet(this)

    /**
     * Current list of pending authentications for the user.
     */
    val pendingAuths: Restorable<StateFlow<List<PendingAuthentication>>>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast throws ClassCastException unless the Restorable instance is also Serializable,
        // and createFromParcel reads this same single value back.
        parcel.writeSerializable(pendingAuths as Serializable)
    }

    init {
        this.pendingAuths = pendingAuths
    }

    companion object CREATOR : Parcelable.Creator<PendingAuthenticationsBottomSheetNav> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            PendingAuthenticationsBottomSheetNav(parcel.readSerializable() as Restorable<StateFlow<List<PendingAuthentication>>>)
        /**
         * Array slots start as null and are filled by the Parcelable framework.
         */
        override fun newArray(size: Int) = arrayOfNulls<PendingAuthenticationsBottomSheetNav?>(size)
    }
}

/*
 * Wraps the inputs for the consent text bottom sheet shown for a consent update, so they can
 * travel as a parcelable navigation target. `build` hands the same four values to
 * `ConsentTextBottomSheetForUpdate`, which reports an `Abortable` result. `writeToParcel` and
 * `CREATOR.createFromParcel` must read and write the fields in the same order, or restored
 * navigation state breaks.
 */
package com.ibm.ibmhealth.consents.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult

/**
 * Navigation to the consent text bottom sheet shown for a consent update.
 * @see [ComposeBottomSheetNav]
 */
data class ConsentTextBottomSheetForUpdateNav(
    private val consentText: ConsentText,
    private val consentUpdateState: ConsentUpdateState? = null,
    private val legalLinks: List<LegalLinkItem>,
    private val displayConfirmDialog: Boolean = false,
) : ComposeNavWithResult<Abortable>(), ComposeBottomSheetNav {

    override fun build(): HuiScreenWithResult<Abortable> = ConsentTextBottomSheetForUpdate(
        consentText = consentText,
        consentUpdateState = consentUpdateState,
        legalLinks = legalLinks,
        displayConfirmDialog = displayConfirmDialog,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Changing the order or count of writes here requires the same change in createFromParcel,
        // because the parcel holds no field names.
        dest.writeSerializable(consentText)
        // A null update state is written as a null serializable and comes back as null through the
        // nullable cast on read.
        dest.writeSerializable(consentUpdateState)
        // The size prefix tells the reader how many entries follow, e.g. two links write 2 and
        // then two serializable items.
        dest.writeInt(legalLinks.size)
        for (item in legalLinks) {
            dest.writeSerializable(item)
        }
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (displayConfirmDialog) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConsentTextBottomSheetForUpdateNav> {
        override fun createFromParcel(parcel: Parcel): ConsentTextBottomSheetForUpdateNav {
            val consentText = parcel.readSerializable() as ConsentText
            val consentUpdateState: ConsentUpdateState? = parcel.readSerializable() as ConsentUpdateState?
            val listLen = parcel.readInt()
            // Presizing with the stored count avoids regrowth while the loop appends exactly
            // listLen items.
            val legalLinks = ArrayList<LegalLinkItem>(listLen)
            for (i in 0 until listLen) {
                legalLinks += parcel.readSerializable() as LegalLinkItem
            }
            val displayConfirmDialog = parcel.readInt() != 0
            return ConsentTextBottomSheetForUpdateNav(
                consentText = consentText,
                consentUpdateState = consentUpdateState,
                legalLinks = legalLinks,
                displayConfirmDialog = displayConfirmDialog,
            )
        }

        /**
         * Used by the platform to allocate arrays of this parcelable, with every slot null.
         */
        override fun newArray(size: Int): Array<ConsentTextBottomSheetForUpdateNav?> = arrayOfNulls(size)
    }
}

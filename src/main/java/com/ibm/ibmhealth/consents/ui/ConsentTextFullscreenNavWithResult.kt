/*
 * Wraps a ConsentText in a parcelable navigation target whose build step creates the full-screen
 * consent content screen, with an Abortable result. The text is the only state: writeToParcel
 * stores it as a Serializable and CREATOR reads it back, so the two sides must stay in step.
 */
package com.ibm.ibmhealth.consents.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult

/**
 * Shows the consent text in a full-screen view.
 *
 * @param consentText the [ConsentText] model for building the full-screen view
 */
internal data class ConsentTextFullscreenNavWithResult(private val consentText: ConsentText) :
    ComposeNavWithResult<Abortable>(), Parcelable {

    override fun build(): HuiScreenWithResult<Abortable> {
        return ConsentTextFullscreenContent(consentText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the consent text is written. createFromParcel reads exactly one Serializable and
        // casts it to ConsentText, so any field added here needs a matching read there.
        dest.writeSerializable(consentText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentTextFullscreenNavWithResult> =
            object : Parcelable.Creator<ConsentTextFullscreenNavWithResult> {
                override fun createFromParcel(parcel: Parcel): ConsentTextFullscreenNavWithResult {
                    return ConsentTextFullscreenNavWithResult(
                        parcel.readSerializable() as ConsentText
                    )
                }

                override fun newArray(size: Int): Array<ConsentTextFullscreenNavWithResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

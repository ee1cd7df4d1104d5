/*
 * Holds the arguments for the email input screen and flattens them into a Parcel so they can be
 * passed through Android's parcel mechanism. Calling build creates the screen from this same
 * object.
 */
package com.ibm.health.ehealthid.ui

import android.os.Parcel
import android.os.Parcelable

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult

import java.io.Serializable

class EmailNav(
    val email: Restorable<InputState>,
    val shouldShowLegalLinks: Boolean,
    val titleId: UiString,
    val primaryButtonTextId: UiString,
    val textId: UiString,
    val inputLabelId: UiString
) : ComposeNavWithResult<Unit>() {

    override fun build(): EmailScreen {
        return EmailScreen(this)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one-to-one. Each
     * non-boolean value must be Serializable, or the cast throws ClassCastException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(email as Serializable)
        // The boolean is stored as an int, 1 for true and 0 for false; any non-zero value reads
        // back as true.
        dest.writeInt(if (shouldShowLegalLinks) 1 else 0)
        dest.writeSerializable(titleId as Serializable)
        dest.writeSerializable(primaryButtonTextId as Serializable)
        dest.writeSerializable(textId as Serializable)
        dest.writeSerializable(inputLabelId as Serializable)
    }

    class Creator : Parcelable.Creator<EmailNav> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EmailNav {
            return EmailNav(
                parcel.readSerializable() as Restorable<InputState>,
                parcel.readInt() != 0,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString
            )
        }

        override fun newArray(size: Int): Array<EmailNav?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmailNav> = Creator()
    }
}

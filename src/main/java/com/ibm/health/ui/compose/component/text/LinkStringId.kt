/*
 * Pairs a text UiString with a link UiString and makes the pair Parcelable by writing each one as
 * a Serializable. Creator reads them back in the same order. The static CREATOR field, exposed
 * through @JvmField, is where Android's parceling looks for the creator.
 */
package com.ibm.health.ui.compose.component.text

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.UiString
import java.io.Serializable

data class LinkStringId(val textId: UiString, val linkId: UiString) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(textId as Serializable)
        dest.writeSerializable(linkId as Serializable)
    }

    class Creator : Parcelable.Creator<LinkStringId> {
        override fun createFromParcel(parcel: Parcel): LinkStringId {
            // Must read in writeToParcel's order, text before link, or the two values swap.
            val textId = parcel.readSerializable() as UiString
            val linkId = parcel.readSerializable() as UiString
            return LinkStringId(textId, linkId)
        }

        override fun newArray(size: Int): Array<LinkStringId?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkStringId> = Creator()
    }
}

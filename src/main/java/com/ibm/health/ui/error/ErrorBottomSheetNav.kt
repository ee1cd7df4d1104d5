/*
 * Navigation entry for the error sheet that carries the title, description and image id; build
 * creates the ErrorBottomSheet from them. The fields go through the Parcel in one fixed order,
 * with the UiStrings written by Java serialization.
 */
package com.ibm.health.ui.error

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

class ErrorBottomSheetNav(
    val title: UiString,
    val description: UiString,
    @DrawableRes val imageRes: Int
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): ErrorBottomSheet {
        return ErrorBottomSheet(title, description, imageRes)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title as Serializable)
        dest.writeSerializable(description as Serializable)
        dest.writeInt(imageRes)
    }

    class Creator : Parcelable.Creator<ErrorBottomSheetNav> {

        /**
         * Reads in exactly the order writeToParcel wrote: title, description, then image id;
         * swapping the reads would mix up the strings.
         */
        override fun createFromParcel(parcel: Parcel): ErrorBottomSheetNav =
            ErrorBottomSheetNav(
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<ErrorBottomSheetNav?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorBottomSheetNav> = Creator()
    }
}

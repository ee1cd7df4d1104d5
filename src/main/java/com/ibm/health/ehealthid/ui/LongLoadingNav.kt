/*
 * Navigation target for the long loading screen. It carries the title, the loading text, an
 * optional top title and whether the screen can be closed, and it implements Parcelable by hand.
 */
package com.ibm.health.ehealthid.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

internal class LongLoadingNav(
    val titleId: UiString,
    val loadingTextId: UiString,
    val topTitleId: UiString?,
    val isClosable: Boolean = false
) : ComposeNavWithResult<Unit>() {

    override fun build(): LongLoadingScreen {
        return LongLoadingScreen(this)
    }

    companion object CREATOR : Parcelable.Creator<LongLoadingNav> {
        override fun createFromParcel(parcel: Parcel): LongLoadingNav {
            // Reads fields in the order writeToParcel writes them: title, loading text, top title,
            // then the closable flag, where any non-zero int counts as true.
            return LongLoadingNav(
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString?,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LongLoadingNav?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each UiString is cast to Serializable, so a UiString that is not Serializable fails here
        // with a ClassCastException.
        dest.writeSerializable(titleId as Serializable)
        dest.writeSerializable(loadingTextId as Serializable)
        dest.writeSerializable(topTitleId as Serializable?)
        dest.writeInt(if(isClosable) 1 else 0)
    }
}

/*
 * Describes a loading overlay screen that builds a HuiLoadingScreen with an optional text and
 * carries that text through a Parcel as one serialized value.
 */
package com.ibm.health.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.OverlayScreen
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import java.io.Serializable

class HuiComposeLoadingNav(
    val loadingText: UiString? = null
) : ComposeNavWithResult<Unit>(), OverlayScreen {
    override fun build(): HuiLoadingScreen {
        return HuiLoadingScreen(loadingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one serializable entry, null included, and createFromParcel reads that same
     * single entry back, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(loadingText as Serializable?)
    }

    companion object CREATOR : Parcelable.Creator<HuiComposeLoadingNav> {
        override fun createFromParcel(parcel: Parcel): HuiComposeLoadingNav {
            return HuiComposeLoadingNav(
                parcel.readSerializable() as UiString?
            )
        }

        override fun newArray(size: Int): Array<HuiComposeLoadingNav?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * A Parcelable navigation target that carries one video resource id. build turns it into a
 * LandingVideoScreen. writeToParcel stores only that Int, and CREATOR reads it back to rebuild the
 * target.
 */
package com.ibm.health.ui.landing

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.compose.ComposeNav

class LandingVideoScreenNav(
    private val videoUri: Int
) : ComposeNav(), Parcelable {
    override fun build() = LandingVideoScreen(videoUri)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoUri)
    }
    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and a named
     * companion object provides it.
     */
    companion object CREATOR : Parcelable.Creator<LandingVideoScreenNav> {
        override fun createFromParcel(parcel: Parcel): LandingVideoScreenNav {
            return LandingVideoScreenNav(parcel.readInt())
        }

        override fun newArray(size: Int): Array<LandingVideoScreenNav?> {
            return arrayOfNulls(size)
        }
    }
}

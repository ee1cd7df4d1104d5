/*
 * Defines an invisible bottom-sheet navigation item that renders only a 1dp spacer and can be
 * stored in and restored from a Parcel. writeToParcel writes the type name, screen info and key in
 * that order, and CREATOR reads them back in the same order, so the two must change together.
 */
package com.ibm.health.common.navigation.android.compose.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.ui.navigation.ScreenInfo

/**
 * Represents an invisible BottomSheetDestination
 */
internal data class HiddenBottomSheetScreen(
    override val type: NavigatorType = NavigatorType.BOTTOMSHEET,
    override val screenInfo: UiScreenInfo = UiScreenInfo(ScreenInfo(), null),
    override val key: String = "Screen#${screenInfo.screenInfo.id}"
) : NavigationItem() {

    @Composable
    override fun Content() {
        // Draws nothing visible but still lays out a 1dp-high element.
        Spacer(Modifier.height(1.dp))
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeParcelable(screenInfo, flags)
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<HiddenBottomSheetScreen> {
        override fun createFromParcel(parcel: Parcel): HiddenBottomSheetScreen {
            // The !! calls throw if the parcel holds null at that position, and valueOf throws
            // IllegalArgumentException when the stored name matches no NavigatorType.
            return HiddenBottomSheetScreen(
                NavigatorType.valueOf(parcel.readString()!!),
                parcel.readParcelable(UiScreenInfo::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HiddenBottomSheetScreen?> {
            return arrayOfNulls(size)
        }
    }
}

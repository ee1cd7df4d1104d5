/*
 * Carries the arguments of the error screen as a navigation destination that can be parceled.
 * build creates the screen from these values. writeToParcel and the nested Creator turn them into
 * a Parcel and back again. Text fields travel as Serializable values, the icon as an int, and the
 * three visibility flags as ints of 1 or 0.
 */
package com.ibm.health.ehealthid.ui.errors

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable

class EHealthIdErrorNav(
    val topTitleId: UiString? = null,
    val titleId: UiString,
    val infoTitleId: UiString? = null,
    val infoTextId: UiString,
    val iconId: Int,
    val isCloseVisible: Boolean = false,
    val isBackVisible: Boolean = true,
    val areBottomLinksVisible: Boolean = true,
    val buttonLabelId: UiString? = null,
    val huiSupportLinkData: HuiSupportLinkData? = null
) : ComposeNavWithResult<EHealthIdErrorResult>() {
    override fun build(): EHealthIdErrorScreen = EHealthIdErrorScreen(this)

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly; a Parcel has no field
     * names, so swapping two lines mixes up values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(topTitleId as Serializable?)
        dest.writeSerializable(titleId as Serializable?)
        dest.writeSerializable(infoTitleId as Serializable?)
        dest.writeSerializable(infoTextId as Serializable?)
        dest.writeInt(iconId)
        // Flags are written as 1 or 0. For example, isCloseVisible = false writes 0, and
        // createFromParcel reads 0 != 0 back as false.
        dest.writeInt(if (isCloseVisible) 1 else 0)
        dest.writeInt(if (isBackVisible) 1 else 0)
        dest.writeInt(if (areBottomLinksVisible) 1 else 0)
        dest.writeSerializable(buttonLabelId as Serializable?)
        dest.writeSerializable(huiSupportLinkData as Serializable?)
    }

    class Creator : Parcelable.Creator<EHealthIdErrorNav> {
        override fun createFromParcel(parcel: Parcel): EHealthIdErrorNav {
            return EHealthIdErrorNav(
                parcel.readSerializable() as UiString?,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString?,
                parcel.readSerializable() as UiString,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as UiString?,
                parcel.readSerializable() as HuiSupportLinkData?
            )
        }

        override fun newArray(size: Int): Array<EHealthIdErrorNav?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EHealthIdErrorNav> = Creator()
    }
}

/*
 * Holds one selectable authentication choice (id, title, body text, icon resource and a
 * serializable payload) and writes it to a Parcel. writeToParcel and createFromParcel must keep
 * the same field order. The id travels by its enum name; the texts and payload travel through Java
 * serialization.
 */
package com.ibm.health.ehealthid.ui.selectauth

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.AuthOptionId
import java.io.Serializable

data class AuthOption<out T : Serializable>(
    val id: AuthOptionId,
    val title: UiString,
    val content: UiString,
    val iconId: Int,
    val item: T
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeSerializable(title)
        dest.writeSerializable(content)
        dest.writeInt(iconId)
        dest.writeSerializable(item)
    }

    companion object CREATOR : Parcelable.Creator<AuthOption<*>> {
        /**
         * Reads the fields back in the order they were written. valueOf throws if the stored name
         * is not an AuthOptionId constant. The payload's type argument is lost in the Parcel, so
         * the result is typed only as Serializable.
         */
        override fun createFromParcel(parcel: Parcel): AuthOption<out Serializable>  {
            return AuthOption(
                AuthOptionId.valueOf(parcel.readString()!!),
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readInt(),
                parcel.readSerializable() as Serializable
            )
        }

        override fun newArray(size: Int): Array<AuthOption<*>?> {
            return arrayOfNulls(size)
        }
    }
}

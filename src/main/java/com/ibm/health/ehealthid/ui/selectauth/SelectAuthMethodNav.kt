/*
 * Describes a request to open the authentication-method picker: its texts, the options to choose
 * from, the shared selection flow and two behaviour flags. build hands this object to a
 * SelectAuthMethodScreen, which reads every field from it. The Parcelable methods let the
 * navigation layer store and restore the request. The selection flow and the option flow are
 * carried as serialized Restorable wrappers.
 */
package com.ibm.health.ehealthid.ui.selectauth

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * selectedAuthOption starts as a flow holding null, which means nothing is selected. autoSelect
 * makes a non-null pick return its payload at once, without waiting for the button.
 */
class SelectAuthMethodNav<T : Serializable>(
    val titleId: UiString,
    val descriptionId: UiString,
    val buttonLabelId: UiString,
    val helpText: LinkStringId? = null,
    val topTitleId: UiString? = null,
    val selectedAuthOption: Restorable<MutableStateFlow<AuthOption<T>?>> = ScreenFlowRestorable(MutableStateFlow(null)),
    val authOptions: Restorable<StateFlow<List<AuthOption<T>>>>,
    val autoSelect: Boolean = false,
    val showCloseButton: Boolean = true
) : ComposeNavWithResult<T>() {
    override fun build(): SelectAuthMethodScreen<T> {
        return SelectAuthMethodScreen(this)
    }

    override fun describeContents(): Int = 0

    /**
     * The field order must match createFromParcel. The booleans are written as 1 or 0 because they
     * are read back with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(titleId)
        dest.writeSerializable(descriptionId)
        dest.writeSerializable(buttonLabelId)
        dest.writeParcelable(helpText, flags)
        dest.writeSerializable(topTitleId)
        dest.writeSerializable(this.selectedAuthOption)
        dest.writeSerializable(this.authOptions)
        dest.writeInt(if (autoSelect) 1 else 0)
        dest.writeInt(if (showCloseButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectAuthMethodNav<*>> {
        /**
         * Generic types are erased in the Parcel, so the request is rebuilt as
         * SelectAuthMethodNav<Serializable>. The Restorable casts are unchecked, hence the
         * suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SelectAuthMethodNav<out Serializable> {
            return SelectAuthMethodNav<Serializable>(
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readSerializable() as UiString,
                parcel.readParcelable(SelectAuthMethodNav::class.java.classLoader),
                parcel.readSerializable() as UiString?,
                parcel.readSerializable() as Restorable<MutableStateFlow<AuthOption<Serializable>?>>,
                parcel.readSerializable() as Restorable<StateFlow<List<AuthOption<Serializable>>>>,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectAuthMethodNav<*>?> {
            return arrayOfNulls(size)
        }
    }
}

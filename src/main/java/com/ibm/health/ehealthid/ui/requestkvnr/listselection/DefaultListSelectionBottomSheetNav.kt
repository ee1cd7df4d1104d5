/*
 * Describes a generic list-selection bottom sheet (labels, an optional preselected entry and the
 * items) whose result is a nullable SelectionEntry; build creates the sheet with this object as
 * its args. Parcelling is written by hand: writeToParcel emits fields in a fixed order with the
 * item count before the items, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.listselection

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.NullableComposeNavWithResult
import java.io.Serializable

class DefaultListSelectionBottomSheetNav <T : Serializable>(
    val title: UiString,
    val subtitle: UiString? = null,
    val searchLabel: UiString,
    val okButtonLabel: UiString? = null,
    val initialEntry: SelectionEntry<T>?,
    val items: List<SelectionEntry<T>>
) : NullableComposeNavWithResult<SelectionEntry<T>>(), ComposeBottomSheetNav {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultListSelectionBottomSheetNav<*>> =
            object : Parcelable.Creator<DefaultListSelectionBottomSheetNav<*>> {
                override fun createFromParcel(source: Parcel): DefaultListSelectionBottomSheetNav<*> {
                    // The element type is not stored in the parcel, so entries come back cast to
                    // SelectionEntry<Serializable>.
                    @Suppress("UNCHECKED_CAST")
                    return DefaultListSelectionBottomSheetNav(
                        title = source.readSerializable() as UiString,
                        subtitle = source.readSerializable() as UiString?,
                        searchLabel = source.readSerializable() as UiString,
                        okButtonLabel = source.readSerializable() as UiString?,
                        initialEntry = source.readSerializable() as SelectionEntry<Serializable>?,
                        // Items are written as a count followed by each entry
                        items = MutableList(source.readInt()) {
                            // Runs once per index, reading exactly as many entries as the count
                            // says; a count of 0 gives an empty list.
                            source.readSerializable()
                        } as List<SelectionEntry<Serializable>>
                    )
                }

                override fun newArray(size: Int): Array<DefaultListSelectionBottomSheetNav<*>?> =
                    arrayOfNulls(size)
            }
    }

    override fun build(): DefaultListSelectionBottomSheet<T> {
        return DefaultListSelectionBottomSheet(args = this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeSerializable(title)
            writeSerializable(subtitle)
            writeSerializable(searchLabel)
            writeSerializable(okButtonLabel)
            // Null optionals are still written, which keeps every later field at the position the
            // reader expects.
            writeSerializable(initialEntry)
            // For three items this writes the int 3 followed by three serialized entries.
            writeInt(items.size)
            items.forEach {
                writeSerializable(it)
            }
        }
    }
}

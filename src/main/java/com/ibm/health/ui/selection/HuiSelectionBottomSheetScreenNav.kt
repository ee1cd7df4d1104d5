/*
 * Describes a selection bottom sheet: its title, optional primary and reset button texts, the
 * options, the selected and default entries and a mandatory flag. The result it returns is a
 * nullable SelectionEntry. build hands this object to the screen, so the screen reads its setup
 * from these fields. Parceling is written by hand. writeToParcel writes the fields in a fixed
 * order, and Creator must read them back in exactly that order. CREATOR exposes Creator so Android
 * can rebuild the object from a Parcel.
 */
package com.ibm.health.ui.selection

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.NullableComposeNavWithResult
import java.io.Serializable

class HuiSelectionBottomSheetScreenNav<T : Serializable>(
    val title: UiString,
    val primaryButtonText: UiString? = null,
    val resetButtonText: UiString? = null,
    val options: List<SelectionEntry<T>>,
    val selectedOption: SelectionEntry<T>?,
    val defaultOption: SelectionEntry<T>?,
    val isMandatory: Boolean = false
) : ComposeBottomSheetNav, NullableComposeNavWithResult<SelectionEntry<T>>() {
    /**
     * The screen gets this object itself, not copies of its values, so it reads the configuration
     * straight from these properties.
     */
    override fun build(): HuiSelectionBottomSheetScreen<T> = HuiSelectionBottomSheetScreen(this)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(title)
        dest.writeSerializable(primaryButtonText)
        dest.writeSerializable(resetButtonText)
        // The count goes before the entries so createFromParcel knows how many readSerializable
        // calls to make. A list of three entries writes 3 and then three serializables.
        dest.writeInt(options.size)
        options.forEach { dest.writeSerializable(it) }
        dest.writeSerializable(selectedOption)
        dest.writeSerializable(defaultOption)
        // The flag is stored as 1 or 0, and on reading any non-zero value counts as true.
        dest.writeInt(if (isMandatory) 1 else 0)
    }

    /**
     * The type argument is lost in the Parcel, so every entry is read back as
     * SelectionEntry<Serializable> through unchecked casts.
     */
    class Creator : Parcelable.Creator<HuiSelectionBottomSheetScreenNav<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HuiSelectionBottomSheetScreenNav<*> {
            val title = parcel.readSerializable() as UiString
            val primaryButtonText =
                parcel.readSerializable() as UiString?
            val resetButtonText =
                parcel.readSerializable() as UiString?
            val optionsSize = parcel.readInt()
            // A count of 0 gives an empty list. A count of 2 reads two entries in the order they
            // were written.
            val options =
                (0 until optionsSize).map {
                    parcel.readSerializable() as SelectionEntry<Serializable>
                }
            val selectedOption =
                parcel.readSerializable() as SelectionEntry<Serializable>?
            val defaultOption =
                parcel.readSerializable() as SelectionEntry<Serializable>?
            val isMandatory =
                parcel.readInt() != 0

            return HuiSelectionBottomSheetScreenNav(
                title = title,
                primaryButtonText = primaryButtonText,
                resetButtonText = resetButtonText,
                options = options,
                selectedOption = selectedOption,
                defaultOption = defaultOption,
                isMandatory = isMandatory
            )
        }

        override fun newArray(size: Int): Array<HuiSelectionBottomSheetScreenNav<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HuiSelectionBottomSheetScreenNav<*>> = Creator()
    }
}

/*
 * Defines a bottom-sheet destination that collects an address and yields RegistrationAddressData
 * as its result. The country list and six form values are held as Restorable wrappers, and build
 * hands them to the sheet. For Android parcelling, writeToParcel stores each wrapper as a
 * Serializable, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in the same order.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class RequestKvnrAddressDetailsNav(
    val countryCodes: Restorable<List<CountryCode>>,
    val streetName: Restorable<InputState>,
    val houseNumber: Restorable<InputState>,
    val postalCode: Restorable<InputState>,
    val city: Restorable<InputState>,
    val country: Restorable<MutableStateFlow<CountryCode?>>,
    val nationality: Restorable<MutableStateFlow<CountryCode?>>
) : ComposeNavWithResult<RegistrationAddressData>(), ComposeBottomSheetNav {
    /**
     * Passes this object itself, so the sheet works with the wrappers held here.
     */
    override fun build(): RequestKvnrAddressDetailsBottomSheet =
        RequestKvnrAddressDetailsBottomSheet(this)

    /**
     * Reads positionally, so the order must match writeToParcel exactly. Generics are erased at
     * runtime, so these casts cannot check the type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Restorable<List<CountryCode>>,
        parcel.readSerializable() as Restorable<InputState>,
        parcel.readSerializable() as Restorable<InputState>,
        parcel.readSerializable() as Restorable<InputState>,
        parcel.readSerializable() as Restorable<InputState>,
        parcel.readSerializable() as Restorable<MutableStateFlow<CountryCode?>>,
        parcel.readSerializable() as Restorable<MutableStateFlow<CountryCode?>>,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each cast throws ClassCastException if that Restorable instance is not Serializable.
        parcel.writeSerializable(countryCodes as Serializable)
        parcel.writeSerializable(streetName as Serializable)
        parcel.writeSerializable(houseNumber as Serializable)
        parcel.writeSerializable(postalCode as Serializable)
        parcel.writeSerializable(city as Serializable)
        parcel.writeSerializable(country as Serializable)
        parcel.writeSerializable(nationality as Serializable)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused") // Looked up by the Android framework when unparcelling
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestKvnrAddressDetailsNav> {
            override fun createFromParcel(parcel: Parcel) =
                RequestKvnrAddressDetailsNav(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<RequestKvnrAddressDetailsNav?>(size)
        }
    }
}

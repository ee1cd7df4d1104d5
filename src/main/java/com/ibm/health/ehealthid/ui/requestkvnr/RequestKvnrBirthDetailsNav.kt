/*
 * Describes a bottom sheet navigation target that returns BirthData and carries ten Restorable
 * holders: title, particle and country lists, and the birth inputs for date, place, country,
 * title, particle, last name and the multiple-births flag. build() passes this instance to the
 * sheet, which works on these holders. When parceled, each holder is written as one Serializable,
 * and the Creator reads them back in the same order to rebuild the target.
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

class RequestKvnrBirthDetailsNav(
    val nobiliaryTitles: Restorable<List<NobiliaryTitle>>,
    val nobiliaryParticles: Restorable<List<NobiliaryParticle>>,
    val countryCodes: Restorable<List<CountryCode>>,
    val dateOfBirth: Restorable<InputState>,
    val placeOfBirth: Restorable<InputState>,
    val countryOfBirth: Restorable<MutableStateFlow<CountryCode?>>,
    val titleOfNobilityAtBirth: Restorable<MutableStateFlow<NobiliaryTitle?>>,
    val nobiliaryParticleAtBirth: Restorable<MutableStateFlow<NobiliaryParticle?>>,
    val lastNameAtBirth: Restorable<InputState>,
    val isMultipleBirthsEnabled: Restorable<MutableStateFlow<Boolean>>,
) : ComposeNavWithResult<BirthData>(), ComposeBottomSheetNav {

    /**
     * The sheet gets this instance itself, not copies of its fields.
     */
    override fun build(): RequestKvnrBirthDetailsBottomSheet = RequestKvnrBirthDetailsBottomSheet(this)

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel values carry no names, so this write order must match the read order in
     * createFromParcel exactly; adding, removing or moving a field means changing both places the
     * same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(this@RequestKvnrBirthDetailsNav.nobiliaryTitles as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.nobiliaryParticles as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.countryCodes as Serializable)

        writeSerializable(this@RequestKvnrBirthDetailsNav.dateOfBirth as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.placeOfBirth as Serializable)

        writeSerializable(this@RequestKvnrBirthDetailsNav.countryOfBirth as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.titleOfNobilityAtBirth as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.nobiliaryParticleAtBirth as Serializable)
        writeSerializable(this@RequestKvnrBirthDetailsNav.lastNameAtBirth as Serializable)

        writeSerializable(this@RequestKvnrBirthDetailsNav.isMultipleBirthsEnabled as Serializable)
    }

    /**
     * Rebuilds the target from a parcel written by writeToParcel.
     */
    class Creator : Parcelable.Creator<RequestKvnrBirthDetailsNav> {
        override fun createFromParcel(parcel: Parcel): RequestKvnrBirthDetailsNav =
            with(parcel) {
                // Each readSerializable call returns the next value written, so these named
                // arguments follow writeToParcel's order: three lists, date and place, country,
                // title, particle, last name, then the flag.
                RequestKvnrBirthDetailsNav(
                    nobiliaryTitles = readSerializable() as Restorable<List<NobiliaryTitle>>,
                    nobiliaryParticles = readSerializable() as Restorable<List<NobiliaryParticle>>,
                    countryCodes = readSerializable() as Restorable<List<CountryCode>>,

                    dateOfBirth = readSerializable() as Restorable<InputState>,
                    placeOfBirth = readSerializable() as Restorable<InputState>,

                    countryOfBirth = readSerializable() as Restorable<MutableStateFlow<CountryCode?>>,
                    titleOfNobilityAtBirth = readSerializable() as Restorable<MutableStateFlow<NobiliaryTitle?>>,
                    nobiliaryParticleAtBirth = readSerializable() as Restorable<MutableStateFlow<NobiliaryParticle?>>,
                    lastNameAtBirth = readSerializable() as Restorable<InputState>,

                    isMultipleBirthsEnabled = readSerializable() as Restorable<MutableStateFlow<Boolean>>
                )
            }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RequestKvnrBirthDetailsNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestKvnrBirthDetailsNav> = Creator()
    }
}

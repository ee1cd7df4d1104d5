/*
 * Gathers birth details and converts them into BirthData: date, place, country, an optional
 * nobility title and particle, last name at birth and a multiple-birth switch. Three pickers are
 * bound to flows the caller supplies. Together with the text InputStates they make up one
 * InputForm, whose isAnyFilled flow serves as isValid. The switch sits outside the form, so it
 * changes result but not isValid.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.viewmodel

import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.ui.selection.buildValuePickerData
import com.ibm.health.ehealthid.ui.requestkvnr.BirthData
import com.ibm.health.ehealthid.ui.requestkvnr.CountryCode
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryParticle
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryTitle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The picker lists only supply the choices. The chosen values live in the flows passed in, and
 * result reads those flows directly.
 */
class RequestKvnrBirthDetailsViewModel(
    val nobiliaryTitleList: List<NobiliaryTitle>,
    val nobiliaryParticleList: List<NobiliaryParticle>,
    val countryCodeList: List<CountryCode>,
    // text input states
    val dateOfBirth: InputState,
    val placeOfBirth: InputState,
    // single selection
    val countryOfBirth: MutableStateFlow<CountryCode?>,
    val titleOfNobilityAtBirth: MutableStateFlow<NobiliaryTitle?>,
    val nobiliaryParticleAtBirth: MutableStateFlow<NobiliaryParticle?>,
    // text input states
    val lastNameAtBirth: InputState,
    // switch
    val isMultipleBirthsEnabled: MutableStateFlow<Boolean>,
    context: ViewModelContext<BirthData>
) : BaseViewModel<BirthData>(context),
    ValidResultOwner<BirthData> {

    /**
     * The titleOfNobility picker data
     */
    val nobiliaryTitleAtBirthPickerData =
        buildValuePickerData(
            nobiliaryTitleList,
            selectedValue = titleOfNobilityAtBirth,
            isOptional = true
        ) {
            // This picker is marked optional, and result forwards titleOfNobilityAtBirth
            // unchanged, so no title gives null in BirthData rather than an exception. The id and
            // the label are both the title text.
            SelectionEntry(
                id = it.title,
                displayName = it.title,
                entry = it
            )
        }
    /**
     * The nobiliary particle picker is also optional, and its null value passes into result the
     * same way as the title.
     */
    val nobiliaryParticleAtBirthPickerData =
        buildValuePickerData(
            nobiliaryParticleList,
            selectedValue = nobiliaryParticleAtBirth,
            isOptional = true
        ) {
            // Keyed by the particle text alone, so two list entries with the same particle would
            // get the same id.
            SelectionEntry(
                id = it.particle,
                displayName = it.particle,
                entry = it
            )
        }

    /**
     * The country of birth picker data
     */
    val countryOfBirthPickerData =
        buildValuePickerData(
            countryCodeList,
            selectedValue = countryOfBirth
        ) {
            // Uses the same country;nationality id and country-only label as the address country
            // picker. Unlike the nobility pickers it is not marked optional, and result throws
            // while countryOfBirth is null.
            SelectionEntry(
                id = it.country.plus(";").plus(it.nationality),
                displayName = it.country,
                entry = it
            )
        }

    /**
     * The form comprising the input states
     */
    val form = InputForm(
        listOf(
            dateOfBirth,
            placeOfBirth,
            countryOfBirthPickerData.selectedInput,
            nobiliaryTitleAtBirthPickerData.selectedInput,
            nobiliaryParticleAtBirthPickerData.selectedInput,
            lastNameAtBirth
        )
    )

    /**
     * Recomputed on each read. The arguments are evaluated in order, so an unparsable date throws
     * before a missing country is checked.
     */
    override val result: BirthData get() {
        // When parseLocalDate returns null, this becomes an IllegalStateException. The text inputs
        // must hold strings or their casts fail, while the title, particle and switch are copied
        // as they are.
        return BirthData(
            dateOfBirth = parseLocalDate(dateOfBirth.input.value as String) // never null
                ?: throw IllegalStateException("Birth data is not be valid"),
            placeOfBirth = placeOfBirth.input.value as String, // never null
            countryOfBirth = countryOfBirth.value
                ?: throw IllegalStateException("Birth country cannot be null"),
            titleOfNobilityAtBirth = titleOfNobilityAtBirth.value,
            nobiliaryParticleAtBirth = nobiliaryParticleAtBirth.value,
            lastNameAtBirth = lastNameAtBirth.input.value as String, // never Null
            multipleBirth = isMultipleBirthsEnabled.value
        )
    }

    /**
     * Unlike the address view model, this getter reads form.isAnyFilled on every access instead of
     * caching it.
     */
    override val isValid: StateFlow<Boolean> get() = form.isAnyFilled

    fun onMultipleBirthsAction(enabled: Boolean) {
        // StateFlow skips the update when the new value equals the current one, so collectors see
        // no emission for a repeated value. The next read of result picks up the new value.
        isMultipleBirthsEnabled.value = enabled
    }
}

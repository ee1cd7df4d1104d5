/*
 * Collects a postal address and two country selections and turns them into
 * RegistrationAddressData. The four text InputStates and both picker selections make up one
 * InputForm, whose isAnyFilled flow is exposed as isValid. The country and nationality pickers
 * share countryCodeList and are bound to the country and nationality flows that the caller
 * supplies.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.viewmodel

import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.ui.selection.buildValuePickerData
import com.ibm.health.ehealthid.ui.requestkvnr.CountryCode
import com.ibm.health.ehealthid.ui.requestkvnr.RegistrationAddressData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model for the address details of a KVNR request
 */
class RequestKvnrAddressDetailsViewModel(
    val countryCodeList: List<CountryCode>,
    // text input states
    val streetName: InputState,
    val houseNumber: InputState,
    val postalCode: InputState,
    val city: InputState,
    val country: MutableStateFlow<CountryCode?>,
    val nationality: MutableStateFlow<CountryCode?>,
    context: ViewModelContext<RegistrationAddressData>
) : BaseViewModel<RegistrationAddressData>(context),
    ValidResultOwner<RegistrationAddressData> {

    /**
     * The country picker data
     */
    val countryPickerData =
        buildValuePickerData(
            countryCodeList,
            selectedValue = country
        ) {
            // Ids join country and nationality with a semicolon, so country A with nationality B
            // gets id A;B. The label shows only the country, so entries that share a country look
            // alike here.
            SelectionEntry(
                id = it.country.plus(";").plus(it.nationality),
                displayName = it.country,
                entry = it
            )
        }

    /**
     * The nationality picker data
     */
    val nationalityPickerData =
        buildValuePickerData(
            countryCodeList,
            selectedValue = nationality
        ) {
            // Uses the same id scheme as the country picker, so one CountryCode has the same id in
            // both pickers. The label adds the nationality, for example A (B).
            SelectionEntry(
                id = it.country.plus(";").plus(it.nationality),
                displayName = "${it.country} (${it.nationality})",
                entry = it
            )
        }

    /**
     * The form comprising the input states
     */
    val form = InputForm(
        listOf(
            streetName,
            houseNumber,
            postalCode,
            city,
            countryPickerData.selectedInput,
            nationalityPickerData.selectedInput
        )
    )

    /**
     * Overridden result of view model.
     */
    override val result: RegistrationAddressData get() {
        // Each property is rebuilt on every read. A null text input makes its cast fail, and a
        // missing country or nationality throws IllegalStateException, so read this only once both
        // pickers have a value.
        @Suppress("USELESS_CAST")
        return RegistrationAddressData(
            street = streetName.input.value as String, // never null
            houseNumber = houseNumber.input.value as String, // never null
            postalCode = postalCode.input.value as String, // never null
            city = city.input.value as String, // never null
            countryOfResidence = country.value ?: throw IllegalStateException("Country cannot be null"),
            nationality = nationality.value
                ?: throw IllegalStateException("Nationality cannot be null")
        )
    }

    /**
     * Lazily created validity flow of the [InputForm]
     */
    private val isValidFlow: StateFlow<Boolean> by lazy {
        // Built on the first read of isValid and then reused, so every reader gets the same flow
        // instance.
        form.isAnyFilled
    }

    /**
     * Overridden isValid of the [InputForm]
     */
    override val isValid: StateFlow<Boolean> get() = isValidFlow
}

/*
 * Declares the steps of a KVNR request flow as navigation factories, each returning a ResultNav
 * that callers must use, as @CheckResult requires. The three data-entry steps yield PersonalData,
 * BirthData and RegistrationAddressData. reviewAndSubmit takes the combined review data, while the
 * start, failure and completion steps yield only Unit.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.annotation.CheckResult

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav

import kotlinx.coroutines.flow.MutableStateFlow

interface RequestKvnrNavigator {
    @CheckResult
    fun startProcess(): ResultNav<Unit>

    /**
     * The lists supply the choices. The flows and InputState holders belong to the caller, so
     * whatever the screen writes into them stays readable by the caller after the step ends.
     */
    @CheckResult
    fun enterPersonalData(
        academicTitles: List<AcademicTitle>,
        nobiliaryTitles: List<NobiliaryTitle>,
        nobiliaryParticles: List<NobiliaryParticle>,
        academicTitle: MutableStateFlow<AcademicTitle?>,
        nobiliaryTitle: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticle: MutableStateFlow<NobiliaryParticle?>,
        firstName: InputState,
        lastName: InputState,
        gender: MutableStateFlow<Gender?>,
    ): ResultNav<PersonalData>

    /**
     * Reuses the nobility lists from the personal-data step and adds country codes. Unlike the
     * nullable selections, isMultipleBirthsEnabled is a non-null Boolean flow.
     */
    @CheckResult
    fun enterBirthDetails(
        nobiliaryTitles: List<NobiliaryTitle>,
        nobiliaryParticles: List<NobiliaryParticle>,
        countryCodes: List<CountryCode>,
        dateOfBirth: InputState,
        placeOfBirth: InputState,
        countryOfBirth: MutableStateFlow<CountryCode?>,
        titleOfNobilityAtBirth: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticleAtBirth: MutableStateFlow<NobiliaryParticle?>,
        lastNameAtBirth: InputState,
        isMultipleBirthsEnabled: MutableStateFlow<Boolean>,
    ): ResultNav<BirthData>

    /**
     * The same countryCodes list feeds both the country and the nationality selections, each held
     * in its own nullable flow.
     */
    @CheckResult
    fun enterRegistrationAddress(
        countryCodes: List<CountryCode>,
        streetName: InputState,
        houseNumber: InputState,
        postalCode: InputState,
        city: InputState,
        country: MutableStateFlow<CountryCode?>,
        nationality: MutableStateFlow<CountryCode?>,
    ): ResultNav<RegistrationAddressData>

    @CheckResult
    fun reviewAndSubmit(data: RequestKvnrUserInputReviewData): ResultNav<Unit>

    @CheckResult
    fun processFailed(): ResultNav<Unit>

    @CheckResult
    fun processComplete(): ResultNav<Unit>
}

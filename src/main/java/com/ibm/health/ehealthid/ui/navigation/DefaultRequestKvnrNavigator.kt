/*
 * Builds the navs for each step of the KVNR request flow: a start screen; personal data,
 * registration address and birth details entry; review; then success or failure. The entry methods
 * own no state. The caller passes in the choice lists, the InputState fields and the
 * MutableStateFlow selections, and each one is wrapped with toScreenFlowRestorable before it
 * reaches its screen. Each entry step returns its screen's own result type (PersonalData,
 * RegistrationAddressData, BirthData). The caller decides the order of the steps, and this class
 * keeps nothing between calls.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.requestkvnr.AcademicTitle
import com.ibm.health.ehealthid.ui.requestkvnr.BirthData
import com.ibm.health.ehealthid.ui.requestkvnr.CountryCode
import com.ibm.health.ehealthid.ui.requestkvnr.Gender
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryParticle
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryTitle
import com.ibm.health.ehealthid.ui.requestkvnr.PersonalData
import com.ibm.health.ehealthid.ui.requestkvnr.RegistrationAddressData
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrAddressDetailsNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrBirthDetailsNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFailedNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrNavigator
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrPersonalDataNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrReviewDataNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrStartProcessNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrSuccessNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrUserInputReviewData
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultRequestKvnrNavigator : RequestKvnrNavigator {
    override fun startProcess(): ResultNav<Unit> =
        RequestKvnrStartProcessNav()

    /**
     * The three lists are the options offered, and the three matching MutableStateFlows hold the
     * current pick, where null means none; gender is nullable too, so nothing here forces a choice
     * before the screen opens.
     */
    override fun enterPersonalData(
        academicTitles: List<AcademicTitle>,
        nobiliaryTitles: List<NobiliaryTitle>,
        nobiliaryParticles: List<NobiliaryParticle>,
        academicTitle: MutableStateFlow<AcademicTitle?>,
        nobiliaryTitle: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticle: MutableStateFlow<NobiliaryParticle?>,
        firstName: InputState,
        lastName: InputState,
        gender: MutableStateFlow<Gender?>
    ): ResultNav<PersonalData> {
        // Named arguments are used, so their order here, with firstName placed between the title
        // flows, has no effect on which value reaches which parameter.
        return RequestKvnrPersonalDataNav(
            academicTitles = academicTitles.toScreenFlowRestorable(),
            nobiliaryTitles = nobiliaryTitles.toScreenFlowRestorable(),
            nobiliaryParticles = nobiliaryParticles.toScreenFlowRestorable(),
            academicTitle = academicTitle.toScreenFlowRestorable(),
            firstName = firstName.toScreenFlowRestorable(),
            nobiliaryTitle = nobiliaryTitle.toScreenFlowRestorable(),
            nobiliaryParticle = nobiliaryParticle.toScreenFlowRestorable(),
            lastName = lastName.toScreenFlowRestorable(),
            gender = gender.toScreenFlowRestorable(),
        )
    }

    override fun enterRegistrationAddress(
        countryCodes: List<CountryCode>,
        streetName: InputState,
        houseNumber: InputState,
        postalCode: InputState,
        city: InputState,
        country: MutableStateFlow<CountryCode?>,
        nationality: MutableStateFlow<CountryCode?>
    ): ResultNav<RegistrationAddressData> {
        // Arguments are positional, so their order must match the RequestKvnrAddressDetailsNav
        // constructor. streetName, houseNumber, postalCode and city are all InputState, and
        // country and nationality are both MutableStateFlow<CountryCode?>, so a swap among them
        // would still compile.
        return RequestKvnrAddressDetailsNav(
            countryCodes.toScreenFlowRestorable(),
            streetName.toScreenFlowRestorable(),
            houseNumber.toScreenFlowRestorable(),
            postalCode.toScreenFlowRestorable(),
            city.toScreenFlowRestorable(),
            country.toScreenFlowRestorable(),
            nationality.toScreenFlowRestorable()
        )
    }

    /**
     * isMultipleBirthsEnabled is the only flow here whose type is not nullable, so it starts with
     * a definite true or false rather than an empty choice.
     */
    override fun enterBirthDetails(
        nobiliaryTitles: List<NobiliaryTitle>,
        nobiliaryParticles: List<NobiliaryParticle>,
        countryCodes: List<CountryCode>,
        dateOfBirth: InputState,
        placeOfBirth: InputState,
        countryOfBirth: MutableStateFlow<CountryCode?>,
        titleOfNobilityAtBirth: MutableStateFlow<NobiliaryTitle?>,
        nobiliaryParticleAtBirth: MutableStateFlow<NobiliaryParticle?>,
        lastNameAtBirth: InputState,
        isMultipleBirthsEnabled: MutableStateFlow<Boolean>
    ): ResultNav<BirthData> {
        // These are also positional: the three InputState values and the nullable selection flows
        // must stay in the constructor's order, since the compiler does not catch mixups among
        // arguments of the same type.
        return RequestKvnrBirthDetailsNav(
            nobiliaryTitles.toScreenFlowRestorable(),
            nobiliaryParticles.toScreenFlowRestorable(),
            countryCodes.toScreenFlowRestorable(),
            dateOfBirth.toScreenFlowRestorable(),
            placeOfBirth.toScreenFlowRestorable(),
            countryOfBirth.toScreenFlowRestorable(),
            titleOfNobilityAtBirth.toScreenFlowRestorable(),
            nobiliaryParticleAtBirth.toScreenFlowRestorable(),
            lastNameAtBirth.toScreenFlowRestorable(),
            isMultipleBirthsEnabled.toScreenFlowRestorable()
        )
    }

    /**
     * Unlike the entry steps, the review data is passed unwrapped as one value, and the step's
     * result is Unit.
     */
    override fun reviewAndSubmit(data: RequestKvnrUserInputReviewData): ResultNav<Unit> {
        return RequestKvnrReviewDataNav(data)
    }

    override fun processComplete(): ResultNav<Unit> {
        return RequestKvnrSuccessNav()
    }

    /**
     * processComplete and processFailed each return a new nav that takes no input, so the outcome
     * screen depends only on which of the two the caller invokes.
     */
    override fun processFailed(): ResultNav<Unit> {
        return RequestKvnrFailedNav()
    }
}

/*
 * Runs a multi-screen request for a KVNR. It first loads reference data and the stored prefill
 * data behind a loading screen. It then builds one input state or state flow per form field,
 * seeded from the prefill data. Next it chains screens through nested show callbacks: start, two
 * consent grants, personal data, registration address, birth details, review, then a retried POST
 * and a completion screen. Each screen's result stays captured in the enclosing callbacks until
 * the two private mappers turn all three results into the review data and the POST payload.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.KVNR_DISCLOSURE
import com.ibm.health.common.consent.model.KVNR_DSE
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.datetime.format
import com.ibm.health.common.datetime.formatIso
import com.ibm.health.common.ui.datetime.dateInputValidator
import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.InputValidator
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.exactLengthInputValidator
import com.ibm.health.common.ui.navigation.minLengthInputValidator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrRepository
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import uistrings.com.ibm.health.common.ui.CommonUiStringId
import uistrings.com.ibm.health.common.ui.hui_common_error_input_required
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_no
import uistrings.com.ibm.health.ehealthid.s_idp_common_yes
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_input_field_format_hint_5_digits

/**
 * Holds only its collaborators; every field state lives inside start, so each call to start begins
 * a new run seeded from freshly loaded data.
 */
class RequestKvnrFlow(
    private val repo: RequestKvnrRepository,
    private val loadingNavigator: LoadingNavigator,
    private val navigator: RequestKvnrNavigator,
    private val userConsentsNavigator: UserConsentsNavigator
) {

    suspend fun start() {
        val (refData, prefillData) =
            loadingNavigator.loading().showWhile {
                // Both repository calls run one after the other under a single loading screen and
                // come back as a Pair destructured above; a failure in either propagates out of
                // start because nothing here catches it.
                repo.getRefData() to repo.getKvnrData()
            }
        // Drops any country with a blank nationality, code or sasc, because all three are read
        // later: code for residence and birth, sasc for the nationality in the payload, and
        // nationality in the review text.
        val countryCodes = refData.countryCodes.filter {
            it.nationality.isNotBlank() && it.code.isNotBlank() && it.sasc.isNotBlank()
        }
        // Names, street, city and place of birth need at least two characters, while the house
        // number needs only one, so "7" is accepted.
        val textInputValidator =
            minLengthInputValidator(2, CommonUiStringId.hui_common_error_input_required)
        val birthDetailsTextInputValidator =
            minLengthInputValidator(1, CommonUiStringId.hui_common_error_input_required)
        // Each optional prefill value is replaced by an empty string before the lookup, so the
        // find functions always receive a non-null key.
        val academicTitleStateFlow = MutableStateFlow(
            AcademicTitle.findByTitle(
                refData.academicTitles,
                prefillData.academicTitle.orEmpty()
            )
        )
        val nobiliaryTitleStateFlow = MutableStateFlow(
            NobiliaryTitle.findByTitle(
                refData.nobiliaryTitles,
                prefillData.titleOfNobility.orEmpty()
            )
        )
        val nobiliaryParticleStateFlow = MutableStateFlow(
            NobiliaryParticle.findByParticle(
                refData.nobiliaryParticles,
                prefillData.nobiliaryParticle.orEmpty()
            )
        )
        val firstNameState = InputState(textInputValidator, prefillData.firstName.orEmpty())
        val lastNameState = InputState(textInputValidator, prefillData.lastName.orEmpty())
        // A missing sex in the prefill data reaches fromApiCode as an empty string.
        val genderStateFlow =
            MutableStateFlow(Gender.fromApiCode(prefillData.sex.orEmpty()))
        val streetState = InputState(textInputValidator, prefillData.street.orEmpty())
        val houseNumberState =
            InputState(birthDetailsTextInputValidator, prefillData.houseNumber.orEmpty())
        // postal code must consist of exactly five digits
        val postalCodeState = InputState(
            listOf(
                exactLengthInputValidator(
                    5,
                    EHealthIdStringId.s_idp_kvnr_input_field_format_hint_5_digits
                ),
                InputValidator { value ->
                    if (value.all { it.isDigit() }) {
                        null
                    } else {
                        EHealthIdStringId.s_idp_kvnr_input_field_format_hint_5_digits
                    }
                }
            ),
            prefillData.postalCode.orEmpty()
        )
        val cityState = InputState(textInputValidator, prefillData.city.orEmpty())
        val countryOfResidenceStateFlow = MutableStateFlow(
            CountryCode.findByCode(countryCodes, prefillData.countryOfResidence.orEmpty())
        )
        val nationalityStateFlow = MutableStateFlow(
            CountryCode.findByCode(countryCodes, prefillData.nationality.orEmpty())
        )

        // The stored date is parsed with LocalDate.parse and reformatted for display, which throws
        // on a malformed string and ends start; user input is parsed with parseLocalDate and the
        // result is judged by dateInputValidator.
        val dateOfBirthState = InputState(
            initialValue = prefillData.dateOfBirth?.let { LocalDate.parse(it).format() } ?: "",
            validator = { value -> dateInputValidator(parseLocalDate(value)) }
        )
        val placeOfBirthState =
            InputState(textInputValidator, prefillData.placeOfBirth.orEmpty())

        val countryOfBirthStateFlow = MutableStateFlow(
            CountryCode.findByCode(countryCodes, prefillData.countryOfBirth.orEmpty())
        )
        val titleOfNobilityAtBirthStateFlow = MutableStateFlow(
            NobiliaryTitle.findByTitle(
                refData.nobiliaryTitles,
                prefillData.titleOfNobilityAtBirth.orEmpty()
            )
        )
        val nobiliaryParticleAtBirthStateFlow = MutableStateFlow(
            NobiliaryParticle.findByParticle(
                refData.nobiliaryParticles,
                prefillData.nobiliaryParticleAtBirth.orEmpty()
            )
        )
        val lastNameAtBirthState = InputState(
            prefillData.lastNameAtBirth.orEmpty(),
            true
        )
        // A missing multipleBirth flag starts as false.
        val multipleBirthStateFlow = MutableStateFlow(prefillData.multipleBirth ?: false)

        // The start screen's receiver is kept as a BackNav so the nested consent callbacks can
        // navigate back from the start screen.
        navigator.startProcess().show { val startScreenBackNav: BackNav = this
            userConsentsNavigator.grantNewConsent(ConsentType.KVNR_DSE).show { dseGranted ->
                if (!dseGranted) {
                    startScreenBackNav(true)
                }
                // do KVNR_DISCLOSURE
                userConsentsNavigator.grantNewConsent(ConsentType.KVNR_DISCLOSURE).show { disclosureGranted ->
                    if (!disclosureGranted) {
                        // Declining the disclosure consent triggers the same back navigation as a
                        // declined privacy consent.
                        startScreenBackNav(true)
                    }
                    // user consents given -> go forward with the enter personal data screen
                    navigator.enterPersonalData(
                        refData.academicTitles,
                        refData.nobiliaryTitles,
                        refData.nobiliaryParticles,
                        academicTitleStateFlow,
                        nobiliaryTitleStateFlow,
                        nobiliaryParticleStateFlow,
                        firstNameState,
                        lastNameState,
                        genderStateFlow
                    ).show { personalData ->
                        navigator.enterRegistrationAddress(
                            countryCodes,
                            streetState,
                            houseNumberState,
                            postalCodeState,
                            cityState,
                            countryOfResidenceStateFlow,
                            nationalityStateFlow
                        )
                            .show { registrationAddress ->
                                navigator.enterBirthDetails(
                                    refData.nobiliaryTitles,
                                    refData.nobiliaryParticles,
                                    countryCodes,
                                    dateOfBirthState,
                                    placeOfBirthState,
                                    countryOfBirthStateFlow,
                                    titleOfNobilityAtBirthStateFlow,
                                    nobiliaryParticleAtBirthStateFlow,
                                    lastNameAtBirthState,
                                    multipleBirthStateFlow
                                ).show { birthDetails ->
                                    navigator.reviewAndSubmit(
                                        createKVNRUserInputReviewData(
                                            personalData,
                                            registrationAddress,
                                            birthDetails
                                        )
                                    ).show {
                                        // The payload is built only inside the review screen's
                                        // callback, from the same three results that fed the
                                        // review data.
                                        val requestKvnrPostData =
                                            createKvnrOrderPostData(
                                                personalData,
                                                registrationAddress,
                                                birthDetails
                                            )
                                        // A ResponseException shows the failure screen and is then
                                        // rethrown, so it reaches retry rather than being
                                        // swallowed here; any other exception propagates without
                                        // showing the failure screen.
                                        retry {
                                            try {
                                                loadingNavigator.loading().showWhile {
                                                    repo.postRequestKvnr(
                                                        requestKvnrPostData
                                                    )
                                                }
                                            } catch (e: ResponseException) {
                                                navigator.processFailed().show()
                                                throw e
                                            }
                                        }
                                        // Reached only once the POST has completed inside retry
                                        // without an exception escaping.
                                        navigator.processComplete().show()
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Maps the screen results onto the request fields. Titles and particles become null when none
     * was chosen. Residence and birth country send the code, but nationality sends the sasc. The
     * date is sent in ISO form through formatIso. An empty or null last name at birth becomes
     * null, so "" is sent as null while "Meyer" is kept as is.
     */
    private fun createKvnrOrderPostData(
        personalDataResult: PersonalData,
        registrationAddressResult: RegistrationAddressData,
        birthDataResult: BirthData
    ): RequestKvnrPostData = RequestKvnrPostData(
        firstName = personalDataResult.firstName,
        lastName = personalDataResult.lastName,
        academicTitle = personalDataResult.academicTitle?.title,
        titleOfNobility = personalDataResult.nobiliaryTitle?.title,
        nobiliaryParticle = personalDataResult.nobiliaryParticle?.particle,
        sex = personalDataResult.gender.apiCode,
        street = registrationAddressResult.street,
        houseNumber = registrationAddressResult.houseNumber,
        postalCode = registrationAddressResult.postalCode,
        city = registrationAddressResult.city,
        countryOfResidence = registrationAddressResult.countryOfResidence.code,
        nationality = registrationAddressResult.nationality.sasc,
        dateOfBirth = birthDataResult.dateOfBirth.formatIso(),
        placeOfBirth = birthDataResult.placeOfBirth,
        countryOfBirth = birthDataResult.countryOfBirth.code,
        multipleBirth = birthDataResult.multipleBirth,
        titleOfNobilityAtBirth = birthDataResult.titleOfNobilityAtBirth?.title,
        nobiliaryParticleAtBirth = birthDataResult.nobiliaryParticleAtBirth?.particle,
        lastNameAtBirth = birthDataResult.lastNameAtBirth.let { if (it.isNullOrEmpty()) null else it }
    )

    /**
     * Builds display-ready strings for the review screen. A missing academic or nobiliary title is
     * shown as "-", the date uses the display format rather than ISO, an empty last name at birth
     * becomes "-", and the multiple-birth flag becomes a yes or no string id.
     */
    private fun createKVNRUserInputReviewData(
        personalData: PersonalData,
        registrationAddressData: RegistrationAddressData,
        birthDataResult: BirthData
    ): RequestKvnrUserInputReviewData =
        with(registrationAddressData.nationality) nationality@{
            RequestKvnrUserInputReviewData(
                academicTitle = personalData.academicTitle?.title ?: "-",
                nobiliaryTitle = personalData.nobiliaryTitle?.title ?: "-",
                name = personalData.displayName,
                sex = personalData.gender.title,
                registrationAddress = registrationAddressData.registrationAddress,
                postalCodeAndCity = registrationAddressData.postalCodeAndCity,
                country = registrationAddressData.countryOfResidence.country,
                nationality = "$country ($nationality)",
                dateOfBirth = birthDataResult.dateOfBirth.format(),
                placeOfBirth = birthDataResult.placeOfBirth,
                countryOfBirth = birthDataResult.countryOfBirth.country,
                lastNameAtBirth = birthDataResult.lastBirthName.ifEmpty { "-" },
                isPartOfMultipleBirth = if (birthDataResult.multipleBirth) {
                    // Only the yes or no string id is stored here; the review screen shows it as
                    // text.
                    EHealthIdStringId.s_idp_common_yes
                } else {
                    EHealthIdStringId.s_idp_common_no
                }
            )
        }
}

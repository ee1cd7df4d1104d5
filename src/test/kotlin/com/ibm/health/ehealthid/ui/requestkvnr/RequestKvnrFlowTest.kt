/*
 * Runs the KVNR order flow against a fake repository, navigator and consent navigator, with each
 * screen answered at once from the states the flow prefilled. Every screen is a FlowResultNav that
 * writes its name to shown before it answers, so the test checks both the order of screens and the
 * single order posted to the repository. The ref data holds a country without a code, and the
 * address screen asserts that the flow leaves it out. setUp swaps the library's global dispatchers
 * so that main runs on a private single thread, and tearDown puts the saved ones back before it
 * shuts that thread down.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ensody.reactivestate.CoroutineDispatchers
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.ui.UserConsentsNavigator
import com.ibm.health.common.ui.datetime.parseLocalDate
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.Executors

/** The KVNR order: both consents, the three forms (answered from the prefilled states), review, order. */
class RequestKvnrFlowTest {
    /**
     * One thread serves as main, so the flow's main-dispatched steps run in order and
     * runBlocking(main) can drive them there.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val main = executor.asCoroutineDispatcher()
    /**
     * Captured when the test object is built, before setUp replaces it, so tearDown can restore
     * the global.
     */
    private val saved = dispatchers

    private val germany = CountryCode(country = "Deutschland", nationality = "deutsch", sasc = "000", code = "D")
    private val austria = CountryCode(country = "Österreich", nationality = "österreichisch", sasc = "163", code = "A")
    /**
     * Screen names in the order their answers ran, and each order the flow posted.
     */
    private val shown = mutableListOf<String>()
    private val posted = mutableListOf<RequestKvnrPostData>()

    private val repo = object : RequestKvnrRepository {
        override suspend fun getKvnrData() = PrefillKvnrData(
            firstName = "Erika", lastName = "Muster", sex = "W", street = "Hauptstr.", houseNumber = "7",
            postalCode = "10115", city = "Berlin", countryOfResidence = "D", nationality = "A",
            dateOfBirth = "1990-05-17", placeOfBirth = "Wien", countryOfBirth = "A",
        )

        override suspend fun postRequestKvnr(data: RequestKvnrPostData) {
            posted += data
        }

        // The third entry has no code; the address screen asserts that only the two coded
        // countries reach it.
        override suspend fun getRefData() =
            ReferenceData(countryCodes = listOf(germany, austria, CountryCode(country = "ohne Code")))
    }

    /**
     * The name is recorded when the answer runs, not when the screen is built.
     */
    private fun <T : Any> screen(name: String, answer: () -> T): ResultNav<T> =
        FlowResultNav(name) { shown += name; answer() }

    private val loading = object : LoadingNavigator {
        override fun loading(loadingText: com.ibm.health.common.utils.UiString?) = screen("loading") { }
    }

    /**
     * Consent prompts take their answers from the iterator in order, and running out throws. Any
     * other member goes to the proxy, which fails the test when it is called.
     */
    private fun consents(answers: Iterator<Boolean>) = object : UserConsentsNavigator by unused() {
        override fun grantNewConsent(consentType: ConsentType) = screen(consentType.value) { answers.next() }
    }

    private val navigator = object : RequestKvnrNavigator {
        override fun startProcess() = screen("start") { }
        override fun enterPersonalData(
            academicTitles: List<AcademicTitle>, nobiliaryTitles: List<NobiliaryTitle>,
            nobiliaryParticles: List<NobiliaryParticle>, academicTitle: MutableStateFlow<AcademicTitle?>,
            nobiliaryTitle: MutableStateFlow<NobiliaryTitle?>, nobiliaryParticle: MutableStateFlow<NobiliaryParticle?>,
            firstName: InputState, lastName: InputState, gender: MutableStateFlow<Gender?>,
        ) = screen("personal") {
            // Echoes the prefilled states, so gender!! needs the flow to have mapped the prefill's
            // "W" to a Gender.
            PersonalData(academicTitle.value, firstName.input.value, nobiliaryTitle.value, nobiliaryParticle.value,
                lastName.input.value, gender.value!!)
        }
        override fun enterBirthDetails(
            nobiliaryTitles: List<NobiliaryTitle>, nobiliaryParticles: List<NobiliaryParticle>,
            countryCodes: List<CountryCode>, dateOfBirth: InputState, placeOfBirth: InputState,
            countryOfBirth: MutableStateFlow<CountryCode?>, titleOfNobilityAtBirth: MutableStateFlow<NobiliaryTitle?>,
            nobiliaryParticleAtBirth: MutableStateFlow<NobiliaryParticle?>, lastNameAtBirth: InputState,
            isMultipleBirthsEnabled: MutableStateFlow<Boolean>,
        ) = screen("birth") {
            // The !! needs the prefilled "1990-05-17" to parse and the birth country "A" to be
            // resolved.
            BirthData(parseLocalDate(dateOfBirth.input.value)!!, placeOfBirth.input.value, countryOfBirth.value!!,
                titleOfNobilityAtBirth.value, nobiliaryParticleAtBirth.value, lastNameAtBirth.input.value,
                isMultipleBirthsEnabled.value)
        }
        override fun enterRegistrationAddress(
            countryCodes: List<CountryCode>, streetName: InputState, houseNumber: InputState, postalCode: InputState,
            city: InputState, country: MutableStateFlow<CountryCode?>, nationality: MutableStateFlow<CountryCode?>,
        ) = screen("address") {
            assertEquals(listOf(germany, austria), countryCodes)
            RegistrationAddressData(streetName.input.value, houseNumber.input.value, postalCode.input.value,
                city.input.value, country.value!!, nationality.value!!)
        }
        // The name carries the nationality, so the test sees that the prefilled "A" is displayed
        // as "Österreich (österreichisch)".
        override fun reviewAndSubmit(data: RequestKvnrUserInputReviewData) = screen("review ${data.nationality}") { }
        override fun processFailed() = screen("failed") { }
        override fun processComplete() = screen("complete") { }
    }

    @Before
    fun setUp() {
        dispatchers = object : CoroutineDispatchers {
            override val main: CoroutineDispatcher = this@RequestKvnrFlowTest.main
            override val default: CoroutineDispatcher = Dispatchers.Default
            override val io: CoroutineDispatcher = Dispatchers.IO
        }
    }

    @After
    fun tearDown() {
        dispatchers = saved
        // Runs after the restore, so no later test keeps a dispatcher whose thread is gone.
        executor.shutdown()
    }

    @Test
    fun `the prefilled order is posted with codes, nationality as SASC, an ISO birth date and no empty birth name`() {
        // Blocks the test thread while the flow runs on the executor, and withTimeout fails the
        // test if any screen never answers within 10 s.
        runBlocking(main) {
            withTimeout(10_000) { RequestKvnrFlow(repo, loading, navigator, consents(listOf(true, true).iterator())).start() }
        }

        // The address form comes before the birth form, and the expected list holds no loading
        // entry.
        assertEquals(
            listOf(
                "start", "KVNR-DSE", "KVNR-DISCLOSURE", "personal", "address", "birth",
                "review Österreich (österreichisch)", "complete",
            ),
            shown,
        )
        // single() also asserts that the flow posted exactly once.
        val order = posted.single()
        assertEquals("W", order.sex)
        assertEquals("D", order.countryOfResidence)
        // Nationality goes out as Austria's SASC, while the birth country keeps its code "A".
        assertEquals("163", order.nationality)
        assertEquals("A", order.countryOfBirth)
        assertEquals("1990-05-17", order.dateOfBirth)
        // The prefill has no birth name, so the empty input is posted as null.
        assertEquals(null, order.lastNameAtBirth)
    }

    /**
     * Every call on the proxy throws with the method's name, which makes an unexpected navigation
     * visible.
     */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> error("not called: ${method.name}") } as T
}

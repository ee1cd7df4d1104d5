/*
 * Renders the consent detail screen for one granted terms-and-conditions consent under Robolectric
 * and checks it through the Compose test rule. The screen's title comes from the consent's HTML
 * text, and every action the screen reports lands in a local list. The test finds the revoke
 * button by its text, clicks it and then compares the whole list.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.ui.ConsentDetailResult
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConsentDetailTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aGrantedConsentShowsItsTextAndItsRevokeButtonAsksToRevoke() {
        // This holds each result in the order the screen reports it, so the final check covers
        // count as well as kind.
        val results = mutableListOf<ConsentDetailResult>()
        // Only the GRANTED status and the text's title "Terms of use" are checked on screen; the
        // other fields just fill the model.
        val consent = Consent(
            consentState = ConsentState(ZonedDateTime.parse("2025-01-01T10:00:00Z"), ConsentState.Status.GRANTED, "2"),
            type = ConsentType.TERMS_AND_CONDITIONS,
            history = emptyList(),
            validity = ConsentValidity.PERMANENT,
            created = null,
            consentText = ConsentText.Html("<p>terms</p>", "Terms of use", null, "2", null),
        )
        compose.setContent {
            HuiPreviewTheme {
                ConsentDetail(consent = consent, onConsentActionTriggered = { results += it })
            }
        }
        compose.onNodeWithText("Terms of use").assertIsDisplayed()
        compose.onNodeWithText("ccm_revoke_cta").performClick()
        // runOnIdle waits until the click has been handled; equality with a one-item list means
        // exactly one RevokeConsent was reported.
        compose.runOnIdle { assertEquals(listOf<ConsentDetailResult>(ConsentDetailResult.RevokeConsent), results) }
    }
}

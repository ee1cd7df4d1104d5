/*
 * Supplies preview inputs for the consent detail screen as a PreviewParameterProvider. Each Data
 * instance bundles a Consent with a status, a text, an optional update state and connection
 * details. Its init block rewrites the consent so that its state status and text always match the
 * separate fields. The companion object holds the shared fixtures, and previewData varies them
 * into one case per scenario, which values hands to the preview tooling.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentState.Status.GRANTED
import com.ibm.health.common.consent.model.ConsentState.Status.REVOKED
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentText.ExternalContent
import com.ibm.health.common.consent.model.ConsentText.Html
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentUpdateState.Fulfilled
import com.ibm.health.common.consent.model.ConsentUpdateState.Required
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.common.utils.UiString
import kotlinx.datetime.LocalDateTime

class ConsentDetailScreenProvider : PreviewParameterProvider<ConsentDetailScreenProvider.Data> {

    /**
     * Fixed start instant for one Optional update case, set against the case below whose start is
     * the end of the current day.
     */
    private val validFrom: ZonedDateTime = ZonedDateTime.parse("2025-01-01T00:00:00Z")
    private val lastRefresh = UiString.Raw("Last synced at 14:50")
    /**
     * Read once when the provider is built, so today reflects the day the preview is created.
     */
    private val now = ZonedDateTime.now()

    // Last second of the current day
    private val today = LocalDateTime(now.year, now.month, now.dayOfMonth, 23, 59, 59).toZonedDateTime()

    /**
     * consent is a var only because init replaces it; e.g. Data(consentStatus = REVOKED) yields a
     * copy of previewConsent whose state is REVOKED and whose text is previewHtmlContent.
     */
    data class Data(
        var consent: Consent = previewConsent,
        val consentStatus: ConsentState.Status = GRANTED,

        val contentText: ConsentText = previewHtmlContent,
        val consentUpdateState: ConsentUpdateState? = null,
        val isConnected: Boolean = true,
        val lastRefresh: UiString? = null,
    ) {
        // A consent passed in always loses its own text, because contentText falls back to
        // previewHtmlContent when it is omitted.
        init {
            // Keep the consent in line with the given status and text
            consent = consent.copy(
                consentState = consent.consentState.copy(status = consentStatus),
                consentText = contentText,
            )
        }
    }

    /**
     * Eleven cases: both text kinds, offline with a last-sync label, GRANTED or REVOKED combined
     * with each update state, a data privacy consent and a one-time consent; the last two keep
     * only the two GRANTED history entries of the four.
     */
    internal val previewData = listOf(
        Data(
            contentText = previewHtmlContent
        ),
        Data(
            contentText = previewExternalContent
        ),
        Data(
            isConnected = false,
            lastRefresh = lastRefresh
        ),
        Data(
            consentStatus = GRANTED,
            consentUpdateState = Fulfilled(version = VERSION)
        ),
        Data(
            consentStatus = REVOKED,
            consentUpdateState = Required(version = VERSION)
        ),
        Data(
            consentStatus = GRANTED,
            consentUpdateState = ConsentUpdateState.Optional(
                version = NEW_VERSION,
                validFrom = validFrom,
            )
        ),
        Data(
            consentStatus = GRANTED,
            consentUpdateState = ConsentUpdateState.Optional(
                version = NEW_VERSION,
                validFrom = today,
            )
        ),
        Data(
            consentStatus = GRANTED,
            consentUpdateState = Required(version = NEW_VERSION)
        ),
        Data(
            consentStatus = REVOKED,
            consentUpdateState = Required(version = NEW_VERSION)
        ),
        Data(
            consent = previewConsent.copy(
                type = ConsentType.DATA_PRIVACY,
                history = previewConsent.history.filter { it.status == GRANTED }
            ),
            contentText = previewExternalContent.copy(title = "DataPrivacy")
        ),
        Data(
            consent = previewConsent.copy(
                history = previewConsent.history.filter { it.status == GRANTED },
                validity = ConsentValidity.ONE_TIME
            ),
            contentText = previewHtmlContent.copy(title = "One-time")
        ),
    )

    /**
     * Backed by the same list, so every iteration yields the same Data instances.
     */
    override val values: Sequence<Data> = previewData.asSequence()

    /**
     * Private fixtures are still reachable from the nested Data defaults because it lives inside
     * the outer class.
     */
    companion object {
        // VERSION matches the preview consent and texts; NEW_VERSION differs so the update cases
        // offer a version other than the current one.
        private const val VERSION = "2023-12-20-for-preview"
        private const val NEW_VERSION = "2023-12-29-for-preview"
        private val createDate = ZonedDateTime.parse("2023-12-20T06:00:00Z")
        private val grantDate = ZonedDateTime.parse("2023-12-28T09:53:56Z")

        // Raw string with a body section, so substringHtmlBody in the web view loader has a body
        // to extract.
        private const val contentHtml = """<html><body><b>Pellentesque</b>
    habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas.

    <a href="https://www.company.example">AGBs</a></body></html>"""

        private val previewHtmlContent = Html(
            contentHtml,
            "Usage Agreement html",
            null,
            VERSION,
            null,
            null,
        )

        private val previewExternalContent = ExternalContent(
            "Usage Agreement url",
            createDate,
            VERSION,
            null,
            "https://www.company.example"
        )

        // History is listed newest first, alternating REVOKED and GRANTED; the two oldest entries
        // carry no version.
        private val previewConsent = Consent(
            consentState = ConsentState(
                grantDate,
                GRANTED,
                VERSION
            ),
            type = ConsentType.USAGE_AGREEMENT,
            history = listOf(
                ConsentState(
                    ZonedDateTime.parse("2023-12-25T16:12:09Z"),
                    REVOKED,
                    VERSION
                ),
                ConsentState(
                    ZonedDateTime.parse("2023-12-23T23:52:20Z"),
                    GRANTED,
                    VERSION
                ),
                ConsentState(
                    ZonedDateTime.parse("2023-12-23T22:31:09Z"),
                    REVOKED
                ),
                ConsentState(
                    ZonedDateTime.parse("2023-12-21T13:09:54Z"),
                    GRANTED
                ),
            ),
            validity = ConsentValidity.PERMANENT,
            created = createDate,
            consentText = previewHtmlContent
        )
    }
}

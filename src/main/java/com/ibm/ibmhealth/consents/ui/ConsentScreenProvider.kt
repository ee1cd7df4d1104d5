/*
 * Supplies the preview data sets for the consent list entry. Each set pairs a consent status with
 * an update state, so the preview shows granted and revoked consents with no update and with
 * Fulfilled, Optional and Required updates.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.datetime.ZonedDateTime

class ConsentScreenProvider : PreviewParameterProvider<ConsentScreenProvider.Data> {
    /**
     * There are six data sets, yielded in this order. The body runs only when the sequence is
     * iterated, which is after construction, so validFrom declared below is already set.
     */
    override val values = sequence {
        yield(
            Data(
                consentStatus = ConsentState.Status.GRANTED,
                consentUpdateState = null
            )
        )

        yield(
            Data(
                consentStatus = ConsentState.Status.REVOKED,
                consentUpdateState = null
            )
        )

        yield(
            Data(
                consentStatus = ConsentState.Status.GRANTED,
                consentUpdateState = ConsentUpdateState.Fulfilled(version = "1.0")
            )
        )

        // This is the only set with an Optional update, so it is the only one rendered with the
        // warning icon and the reminder subtitle.
        yield(
            Data(
                consentStatus = ConsentState.Status.GRANTED,
                consentUpdateState = ConsentUpdateState.Optional(
                    version = "2.0",
                    validFrom = validFrom
                )
            )
        )

        yield(
            Data(
                consentStatus = ConsentState.Status.GRANTED,
                consentUpdateState = ConsentUpdateState.Required(version = "2.0")
            )
        )

        yield(
            Data(
                consentStatus = ConsentState.Status.REVOKED,
                consentUpdateState = ConsentUpdateState.Required(version = "1.0")
            )
        )
    }

    /**
     * Bundles one preview case: the consent status, plus a nullable update state where null means
     * no update.
     */
    data class Data(
        val consentStatus: ConsentState.Status,
        val consentUpdateState: ConsentUpdateState?
    )

    private val validFrom = ZonedDateTime.parse("2023-12-24T10:08:12Z")
}

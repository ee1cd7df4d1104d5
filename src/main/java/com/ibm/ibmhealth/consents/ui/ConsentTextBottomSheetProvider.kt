/*
 * Supplies sample states to Compose previews of the consent text bottom sheet. The companion holds
 * a fixed sample consent as HTML and as an external link. `Data` bundles one preview's parameters
 * with defaults, and `previewData` lists seven combinations of content type, update state,
 * revocability, links and skippability. `values` exposes that list to the preview tooling.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toZonedDateTime
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.ibmhealth.consents.di.ConsentUiDependencies
import kotlinx.datetime.LocalDateTime

class ConsentTextBottomSheetProvider : PreviewParameterProvider<ConsentTextBottomSheetProvider.Data> {
    companion object {
        /**
         * A fixed parse keeps the sample validity date the same on every preview render.
         */
        private val date = ZonedDateTime.parse("2023-12-29T09:53:56Z")
        private const val VERSION = "2023-12-20-preview"
        private val contentHtml = """
            <html><body><b>Pellentesque</b>
                habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas.

                <a href="https://www.consent.example">AGBs</a></body></html>
        """.trimIndent()
        /**
         * This HTML variant is also the default content of Data and the base copied for the update
         * cases.
         */
        private val previewHtmlContent = ConsentText.Html(
            html = contentHtml,
            title = "Datenschutz",
            validFrom = date,
            version = VERSION,
            revision = null,
            externalContent = null,
        )
        /**
         * This variant carries only a URL in externalContent, so previews can show the non-HTML
         * path.
         */
        private val previewExternalContent = ConsentText.ExternalContent(
            title = "Datenschutz",
            validFrom = date,
            version = VERSION,
            revision = null,
            externalContent = "https://www.consent.example",
        )
    }

    // Some preview states for ConsentTextBottomSheet
    data class Data(
        val contentText: ConsentText = previewHtmlContent,
        val consentUpdateState: ConsentUpdateState? = null,
        val isRevocable: Boolean = false,
        val legalLinks: List<LegalLinkItem> = ConsentUiDependencies.defaultLegalLinks,
        val isSkippable: Boolean = false,
    )

    private val validFrom = ZonedDateTime.parse("2023-12-24T10:08:12Z")
    /**
     * Read once per provider instance, so the "today" deadline follows the date on which previews
     * are rendered.
     */
    private val now = ZonedDateTime.now()
    /**
     * Sets 23:59:59 on the current date of now, so one Optional case has a deadline that ends the
     * same day.
     */
    private val today = LocalDateTime(now.year, now.month, now.dayOfMonth, 23, 59, 59).toZonedDateTime()
    /**
     * Update cases copy the content with this version so the text version matches the version in
     * the update state.
     */
    private val newVersion = "2023-12-29"
    /**
     * Optional updates appear with both the fixed validFrom and the end-of-today deadline, beside
     * a Required update and a skippable Optional one.
     */
    private val previewData = listOf(
        Data(contentText = previewHtmlContent),
        Data(contentText = previewExternalContent),
        Data(isRevocable = true, legalLinks = emptyList()),
        Data(
            consentUpdateState = ConsentUpdateState.Optional(newVersion, validFrom),
            contentText = previewHtmlContent.copy(
                version = newVersion,
            ),
        ),
        Data(
            consentUpdateState = ConsentUpdateState.Optional(newVersion, today),
            contentText = previewHtmlContent.copy(
                version = newVersion,
            ),
        ),
        Data(
            consentUpdateState = ConsentUpdateState.Required(newVersion),
            contentText = previewHtmlContent.copy(
                version = newVersion,
            ),
        ),
        Data(
            consentUpdateState = ConsentUpdateState.Optional(newVersion, validFrom),
            contentText = previewHtmlContent.copy(
                version = newVersion,
            ),
            isSkippable = true,
        ),
    )

    /**
     * Each list entry becomes one preview instance, in list order.
     */
    override val values: Sequence<Data> = previewData.asSequence()
}

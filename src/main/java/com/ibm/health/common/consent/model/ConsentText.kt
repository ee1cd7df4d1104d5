/*
 * Models a consent text as one of two serializable variants: one that carries HTML alongside its
 * metadata, and one that carries only metadata and an external content value. The companion's
 * invoke builds the right variant from a ConsentTextDTO, choosing by whether HTML was supplied.
 * isEmpty then reports whether the chosen variant holds any content.
 */
package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import com.ibm.health.common.utils.getHtmlTitleFromHeader
import kotlinx.serialization.Serializable

@Serializable
sealed class ConsentText : java.io.Serializable {
    /**
     * Both variants override these shared fields, so callers can read metadata without matching on
     * the subtype.
     */
    abstract val title: String?
    abstract val validFrom: ZonedDateTime?
    abstract val version: String?
    abstract val revision: String?
    abstract val externalContent: String?

    @Serializable
    data class Html(
        val html: String,
        override val title: String?,
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val validFrom: ZonedDateTime?,
        override val version: String?,
        override val revision: String?,
        override val externalContent: String? = null
    ) : ConsentText()

    @Serializable
    data class ExternalContent(
        override val title: String?,
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val validFrom: ZonedDateTime?,
        override val version: String?,
        override val revision: String?,
        override val externalContent: String?
    ) : ConsentText()

    /**
     * Html counts as empty only when its html string is empty and externalContent is null or
     * empty; ExternalContent checks externalContent alone.
     */
    fun isEmpty() = when (this) {
        is Html -> html.isEmpty() && externalContent.isNullOrEmpty()
        is ExternalContent -> externalContent.isNullOrEmpty()
    }

    companion object {
        /**
         * Any non-null html yields Html, and a null html yields ExternalContent.
         */
        internal operator fun invoke(consentTextDTO: ConsentTextDTO, html: String?): ConsentText =
            if (html != null) {
                Html(
                    html = html,
                    title = html.getHtmlTitleFromHeader() ?: consentTextDTO.title,
                    validFrom = consentTextDTO.validFrom,
                    version = consentTextDTO.version,
                    revision = consentTextDTO.revision,
                    externalContent = consentTextDTO.externalContent
                )
            } else {
                ExternalContent(
                    title = consentTextDTO.title,
                    validFrom = consentTextDTO.validFrom,
                    version = consentTextDTO.version,
                    revision = consentTextDTO.revision,
                    externalContent = consentTextDTO.externalContent
                )
            }
    }
}

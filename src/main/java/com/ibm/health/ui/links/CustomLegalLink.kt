package com.ibm.health.ui.links

/**
 * A legal link to a consent text of the given consent [type] (the type's wire value), besides the
 * default [LegalLinkType]s.
 */
public data class CustomLegalLink(public val type: String) : LegalLink

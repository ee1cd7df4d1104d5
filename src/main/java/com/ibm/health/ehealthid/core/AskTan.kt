/*
 * Serializable nested action with the type tag "ask-tan", listing running ident cases and naming
 * the TAN case that the request concerns, with an optional error.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reading tanIdent throws NoSuchElementException when no RunningTan has identId equal to
 * tanIdentId, and always does so when runningIdents is left empty.
 */
@SerialName("ask-tan")
@Serializable
internal class AskTan(
    @SerialName("ident-cases")
    val runningIdents: List<RunningIdent> = emptyList(),
    @SerialName(("ident-case"))
    val tanIdentId: String,
    @SerialName("error_description")
    val error: TanError? = null
) : EhidNestedAction {
    /** The running TAN ident whose id matches [tanIdentId]. */
    val tanIdent: RunningIdent.RunningTan
        get() = runningIdents.filterIsInstance<RunningIdent.RunningTan>().first { it.identId == tanIdentId }
}

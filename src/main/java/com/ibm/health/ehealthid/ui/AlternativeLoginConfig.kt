/*
 * Holds the UI strings for an alternative login prompt, in which the title is optional and the
 * text and button label are required.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.utils.UiString

data class AlternativeLoginConfig(
    val alternativeLoginTitleId: UiString? = null,
    val alternativeLoginTextId: UiString,
    val alternativeLoginButtonLabelId: UiString
)

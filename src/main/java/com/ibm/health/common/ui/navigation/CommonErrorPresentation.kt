/*
 * Holds the serializable title, text and Retryable button type that describe one error dialog.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.annotations.Retryable
import com.ibm.health.common.utils.UiString
import java.io.Serializable

public data class CommonErrorPresentation(
    val title: UiString,
    val text: UiString,
    val buttonType: Retryable,
) : Serializable

/*
 * Holds one identification option's display texts, enabled flag, test identifier, click callback
 * and services description; isEnabled defaults to true.
 */
package com.ibm.health.ehealthid.ui.identificationmethod

import androidx.compose.runtime.Stable
import com.ibm.health.common.utils.UiString

@Stable
data class IdentificationMethodInfo(
    val title: UiString,
    val subtitle: UiString,
    val isEnabled: Boolean = true,
    val testIdentifier: String,
    val onClickAction: () -> Unit,
    val servicesDescription: UiString
)

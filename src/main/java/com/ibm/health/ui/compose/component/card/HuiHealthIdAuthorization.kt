/*
 * Immutable description of one health-ID authorization: a drawable icon, its texts and its
 * acrLevel.
 */
package com.ibm.health.ui.compose.component.card

import androidx.annotation.DrawableRes

data class HuiHealthIdAuthorization(
    @DrawableRes
    val icon: Int,
    val title: String,
    val subtitle: String,
    val acrLevel: HuiHealthIdAcrLevel,
)

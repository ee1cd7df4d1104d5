/*
 * Immutable data for one navigation card row: optional title, icon, two bottom texts, three
 * label/value pairs, a required test tag and a click callback that receives this item.
 */
package com.ibm.health.ui.util

import androidx.annotation.DrawableRes

data class NavigationCardItem(
    val title: String? = null,
    @DrawableRes val icon: Int? = null,
    val bottomText1: String? = null,
    val bottomText2: String? = null,
    val labelValue1: NavigationCardLabelValuePresentation? = null,
    val labelValue2: NavigationCardLabelValuePresentation? = null,
    val labelValue3: NavigationCardLabelValuePresentation? = null,
    val testTag: String?,
    val onItemClickListener: ((NavigationCardItem) -> Unit)? = null
) : INavigationCardItem

/*
 * Holds header texts and an arrow flag, each of which may be null.
 */
package com.ibm.health.ui.detailview.header.config

data class DetailHeaderConfiguration(
    val title: String?,
    val subtitle1: String?,
    val subtitle2: String?,
    val arrowUp: Boolean?
)

package com.ibm.health.ehealthid.ui.requestkvnr

/**
 * Gender entry with its display title and api code
 */
data class GenderInfo(
    val title: String,
    val apiCode: String,
)

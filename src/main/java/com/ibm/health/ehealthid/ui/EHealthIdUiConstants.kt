package com.ibm.health.ehealthid.ui

object EHealthIdUiConstants {
    // maximum number of characters
    const val deviceNameMaxInputLength = 120
}

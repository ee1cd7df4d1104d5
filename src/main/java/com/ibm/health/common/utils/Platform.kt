package com.ibm.health.common.utils

enum class Platform { Android, Ios, Jvm, Js }

/** The platform this code runs on. */
val platform: Platform = Platform.Android

/** A locale, reduced to what the code reads. */
data class Locale(val language: String, val country: String = "") {
    companion object {
        val current: Locale
            get() = java.util.Locale.getDefault().let { Locale(it.language, it.country) }
    }
}

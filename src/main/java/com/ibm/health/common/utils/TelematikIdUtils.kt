package com.ibm.health.common.utils

/** Returns true if [text] is 3 to 128 printable ASCII chars matching ^[1-9][0-9]?-.+$ */
fun isTelematikId(text: String): Boolean =
    text.toCharArray().all { it in ('!'..'~') } && text.length in 3..128 && text.matches("^[1-9][0-9]?-.+$".toRegex())

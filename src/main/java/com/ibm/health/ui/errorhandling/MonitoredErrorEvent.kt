/*
 * Pairs a throwable with string extras and a random error id, five lowercase letters or digits by
 * default.
 */
package com.ibm.health.ui.errorhandling

import kotlin.random.Random

data class MonitoredErrorEvent(
    val error: Throwable,
    val extras: Map<String, String> = emptyMap(),
    @Suppress("MemberVisibilityCanBePrivate")
    val errorId: String = randomErrorId()
) {
    companion object {
        private val allowedChars = ('a'..'z') + ('0'..'9')
        /**
         * Each character is drawn independently from the default Random, so two ids can repeat.
         */
        fun randomErrorId(length: Int = 5) =
            (1..length)
                .map { allowedChars.random(Random) }
                .joinToString("")

        fun wrap(t: Throwable) = MonitoredErrorEvent(t)
    }
}

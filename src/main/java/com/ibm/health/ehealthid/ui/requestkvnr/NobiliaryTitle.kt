/*
 * Holds one nobiliary title, read from the JSON key "Title", and finds a title by its exact text
 * in a given list.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NobiliaryTitle(
    @SerialName("Title")
    val title: String
) : java.io.Serializable {
    companion object {
        /**
         * Returns the first exact, case-sensitive match in list order, or null when the list is
         * empty or nothing matches.
         */
        fun findByTitle(list: List<NobiliaryTitle>, title: String): NobiliaryTitle? {
            for (item in list) {
                if (item.title == title) {
                    return item
                }
            }
            return null
        }
    }
}

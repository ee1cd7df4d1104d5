/*
 * Holds an academic title with its description, stored under the serial names Title and
 * Description, and also usable as a Java Serializable.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AcademicTitle(
    @SerialName("Title")
    val title: String,
    @SerialName("Description")
    val description: String,
) : java.io.Serializable {
    companion object {
        /**
         * Returns the first entry whose title matches exactly, case included, or null if none
         * does.
         */
        fun findByTitle(list: List<AcademicTitle>, title: String) = list.find { it.title == title }
    }
}

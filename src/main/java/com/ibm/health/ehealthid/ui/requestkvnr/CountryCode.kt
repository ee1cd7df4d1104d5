package com.ibm.health.ehealthid.ui.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Country code of a country
 * @param country country name
 * @param nationality country citizenship
 * @param sasc SASC value of the country
 * @param code country identifier (LDKZ)
 */
@Serializable
data class CountryCode(
    @SerialName("Country")
    val country: String = "",
    @SerialName("Nationality")
    val nationality: String = "",
    @SerialName("SASC")
    val sasc: String = "",
    @SerialName("LDKZ")
    val code: String = ""
) : java.io.Serializable {

    /**
     * findByCode returns the first entry whose code matches exactly, so with duplicate codes the
     * earlier entry wins; it returns null for an empty list or an unknown code.
     */
    companion object {
        /**
         * finds the country code in the list by its code
         * @param list list
         * @param code country identifier
         */
        fun findByCode(list: List<CountryCode>, code: String): CountryCode? =
            list.firstOrNull { countryCode -> countryCode.code == code }
    }
}

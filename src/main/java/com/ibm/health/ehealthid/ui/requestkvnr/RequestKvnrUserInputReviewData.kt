/*
 * Bundles the entered request details as display-ready values, mostly preformatted strings with
 * sex and the multiple-birth answer as UiString; being Serializable, the whole bundle moves as one
 * value.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.utils.UiString
import java.io.Serializable

data class RequestKvnrUserInputReviewData(
    val academicTitle: String,
    val nobiliaryTitle: String,
    val name: String,
    val sex: UiString,
    val registrationAddress: String,
    val postalCodeAndCity: String,
    val country: String,
    val nationality: String,
    val dateOfBirth: String,
    val placeOfBirth: String,
    val countryOfBirth: String,
    val lastNameAtBirth: String,
    val isPartOfMultipleBirth: UiString
) : Serializable

/*
 * Enumerates eID access rights, each read and written under the PascalCase name in its SerialName
 * rather than under the Kotlin constant name.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Possible access rights that can be requested for an authentication
 */
@Serializable
enum class EIDAccessRight {
    /**
     * Renaming a constant leaves the serialized form untouched, while editing the SerialName text
     * changes it. For example, ADDRESS goes over the wire as Address, and a different string there
     * would no longer match existing data.
     */
    @SerialName("Address")
    ADDRESS,
    @SerialName("BirthName")
    BIRTH_NAME,
    @SerialName("FamilyName")
    FAMILY_NAME,
    @SerialName("GivenNames")
    GIVEN_NAMES,
    @SerialName("PlaceOfBirth")
    PLACE_OF_BIRTH,
    @SerialName("DateOfBirth")
    DATE_OF_BIRTH,
    @SerialName("DoctoralDegree")
    DOCTORAL_DEGREE,
    @SerialName("ArtisticName")
    ARTISTIC_NAME,
    @SerialName("Pseudonym")
    PSEUDONYM,
    @SerialName("ValidUntil")
    VALID_UNTIL,
    @SerialName("Nationality")
    NATIONALITY,
    @SerialName("IssuingCountry")
    ISSUING_COUNTRY,
    @SerialName("DocumentType")
    DOCUMENT_TYPE,
    @SerialName("ResidencePermitI")
    RESIDENCE_PERMIT_I,
    @SerialName("ResidencePermitII")
    RESIDENCE_PERMIT_II,
    @SerialName("CommunityID")
    COMMUNITY_ID,
    @SerialName("AddressVerification")
    ADDRESS_VERIFICATION,
    @SerialName("AgeVerification")
    AGE_VERIFICATION,
    /**
     * Write-prefixed entries pair with read entries for the same field, so WRITE_ADDRESS sits
     * alongside ADDRESS and WRITE_COMMUNITY_ID alongside COMMUNITY_ID.
     */
    @SerialName("WriteAddress")
    WRITE_ADDRESS,
    @SerialName("WriteCommunityID")
    WRITE_COMMUNITY_ID,
    @SerialName("WriteResidencePermitI")
    WRITE_RESIDENCE_PERMIT_I,
    @SerialName("WriteResidencePermitII")
    WRITE_RESIDENCE_PERMIT_II,
    @SerialName("CanAllowed")
    CAN_ALLOWED,
    @SerialName("PinManagement")
    PIN_MANAGEMENT;
}

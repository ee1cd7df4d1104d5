/*
 * Turns an eGK's raw personal data XML into a flat EgkPersonalData value. parsePersonalData parses
 * the bytes and picks the VSD namespace as default. It then walks Versicherter, Person,
 * StrassenAdresse and Land, with one private helper per level building a nested Egk* value from
 * child texts, and flattens the result.
 */
package com.ibm.health.common.egk

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.xml.Element
import com.ibm.health.common.xml.firstChild
import com.ibm.health.common.xml.getRawChildText
import com.ibm.health.common.xml.getRawChildTextOrNull
import com.ibm.health.common.xml.parseXml

/**
 * Parses the personal data XML (VSDM) of an eGK into [EgkPersonalData].
 */
class EgkPersonalDataParser {

    fun parsePersonalData(xmlData: ByteArray): EgkPersonalData {
        val xmlRoot = xmlData.parseXml()

        // Use the VSD namespace of the document as default namespace
        xmlRoot.overrideDefaultNamespace = xmlRoot.element.namespaces.values.firstOrNull {
            // The namespace is matched by prefix, so any version suffix is accepted. The first
            // matching namespace value in iteration order wins, and if none matches the override
            // is set to null.
            it.startsWith("http://ws.gematik.de/fa/vsdm/vsd/v")
        }

        // The override above is assigned before this first child lookup. Each helper descends one
        // level: Versicherter holds Versicherten_ID and Person, Person holds StrassenAdresse, and
        // that holds Land.
        val insurant = getInsurant(xmlRoot.element.firstChild("Versicherter"))

        // Copies the nested insurant into one record. kvnr comes from Versicherten_ID, and only
        // the raw birth date text is converted, through FlexibleDateTime.
        return EgkPersonalData(
            degree = insurant.person.degree,
            firstName = insurant.person.firstName,
            lastName = insurant.person.lastName,
            streetName = insurant.person.address.street,
            houseNumber = insurant.person.address.houseNumber,
            zipCode = insurant.person.address.zip,
            city = insurant.person.address.city,
            dateOfBirth = FlexibleDateTime.parse(insurant.person.birthDate),
            additionalAddressInfo = insurant.person.address.additionalAddressInfo,
            nationCode = insurant.person.address.country.nationCode,
            kvnr = insurant.insurantId,
        )
    }

    private fun getInsurant(element: Element) = EgkInsurant(
        insurantId = element.getRawChildText("Versicherten_ID"),
        person = getPerson(element.firstChild("Person")),
    )

    /**
     * Titel is the only optional person field read here, and Anschriftenzusatz is the only
     * optional one in the address.
     */
    private fun getPerson(element: Element) = EgkPerson(
        degree = element.getRawChildTextOrNull("Titel"),
        birthDate = element.getRawChildText("Geburtsdatum"),
        firstName = element.getRawChildText("Vorname"),
        lastName = element.getRawChildText("Nachname"),
        gender = element.getRawChildText("Geschlecht"),
        address = getStreetAddress(element.firstChild("StrassenAdresse")),
    )

    private fun getStreetAddress(element: Element) = EgkStreetAddress(
        street = element.getRawChildText("Strasse"),
        houseNumber = element.getRawChildText("Hausnummer"),
        zip = element.getRawChildText("Postleitzahl"),
        city = element.getRawChildText("Ort"),
        additionalAddressInfo = element.getRawChildTextOrNull("Anschriftenzusatz"),
        country = getCountry(element.firstChild("Land")),
    )

    private fun getCountry(element: Element) = EgkCountry(
        nationCode = element.getRawChildText("Wohnsitzlaendercode"),
    )
}

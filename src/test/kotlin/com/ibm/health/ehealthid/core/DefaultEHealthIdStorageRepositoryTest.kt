/*
 * Checks two parts of the storage repository. The installation id is created once and read back by
 * a second repository on the same preferences. The identification JSON is decoded into the
 * four-fields subtype by its method field.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.preferences.InMemoryPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultEHealthIdStorageRepositoryTest {
    @Test
    fun theInstallationIdIsReadBackAfterARestart() {
        val preferences = InMemoryPreferences()
        // The first repository generates the id and stores it in the shared preferences.
        val first = DefaultEHealthIdStorageRepository(preferences).appInstallationId
        // A new process reads the id the first one stored.
        assertEquals(first, DefaultEHealthIdStorageRepository(preferences).appInstallationId)
    }

    @Test
    fun aRunningFourFieldsIdentificationReadsItsFourFieldsData() {
        val json = """{"method": "four-fields", "identid": "1", "four-fields-data": {"firstname": "Erika",
            "lastname": "Mustermann", "date-of-birth": "1970-01-01", "vsnr": "A123456789"}}"""
        // The "method" value selects the four-fields subtype; any other subtype would make the
        // cast throw ClassCastException.
        val ident = defaultJson.decodeFromString(RunningIdent.serializer(), json) as RunningIdent.RunningFourFields
        // The hyphenated JSON keys map onto properties such as firstName.
        assertEquals("Erika", ident.data?.firstName)
    }
}

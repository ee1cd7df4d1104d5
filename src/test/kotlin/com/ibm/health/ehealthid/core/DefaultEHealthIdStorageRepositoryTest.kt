package com.ibm.health.ehealthid.core

import com.ibm.health.common.utils.preferences.InMemoryPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultEHealthIdStorageRepositoryTest {
    @Test
    fun theInstallationIdIsReadBackAfterARestart() {
        val preferences = InMemoryPreferences()
        val first = DefaultEHealthIdStorageRepository(preferences).appInstallationId
        // A new process reads the id the first one stored.
        assertEquals(first, DefaultEHealthIdStorageRepository(preferences).appInstallationId)
    }
}

/*
 * Checks the preferences API on the in-memory store. It covers byte arrays, removal by writing
 * null, a Boolean property delegate with a default, and clear. It also checks JSON-serialized
 * values through JsonSerializedPreferences wrapped around the same kind of store.
 */
package com.ibm.health.common.utils.preferences

import com.ibm.health.common.serialization.json.JsonSerializedPreferences
import com.ibm.health.common.serialization.json.defaultJson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesTest {
    @Test
    fun valuesRoundTripAndNullRemoves() {
        val prefs = InMemoryPreferences()
        prefs.putByteArray("bytes", byteArrayOf(1, -2, 3))
        assertArrayEquals(byteArrayOf(1, -2, 3), prefs.getByteArrayOrNull("bytes"))
        // Writing null removes the key rather than storing an empty value.
        prefs.putByteArray("bytes", null)
        assertFalse("bytes" in prefs)

        // The delegate reads the default while the key is absent and writes through to the store
        // on assignment.
        var flag by prefs.delegateBoolean("flag", defaultValue = true)
        assertTrue(flag)
        flag = false
        assertEquals(false, prefs.getBooleanOrNull("flag"))
        prefs.clear()
        // clear removes every key, including "flag".
        assertTrue(prefs.all.isEmpty())
    }

    @Test
    fun jsonPreferencesStoreSerializableValues() {
        // Values are encoded as JSON with defaultJson and stored in the wrapped in-memory store.
        val json = JsonSerializedPreferences(InMemoryPreferences(), defaultJson)
        // A missing key returns the given default.
        assertEquals(listOf(7), json.get("list", listOf(7)))
        json.put("list", listOf(1, 2))
        assertEquals(listOf(1, 2), json.get("list", emptyList<Int>()))
        // Putting null removes the entry, so getOrNull reads null afterwards.
        json.put<List<Int>>("list", null)
        assertEquals(null, json.getOrNull<List<Int>>("list"))
    }
}

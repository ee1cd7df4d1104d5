/*
 * Checks that restorable wrappers survive Java serialization. A registered mapper must still
 * compute after a round trip. A screen-flow restorable must hand back the very same object. A
 * RestorableValue subclass must be rebuilt through its constructor.
 */
package com.ibm.health.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class RestorableTest {
    /**
     * Serializes the receiver to a byte array and reads it back, so only state that can be rebuilt
     * from the stream survives.
     */
    private fun <T> T.roundTrip(): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(this) } }.toByteArray()
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }


    @Test
    fun mapperAndScreenFlowValueSurviveSerialization() {
        // The mapper's function comes back working: 21 doubled gives 42.
        assertEquals(42, doubler.roundTrip().instance(21))
        val value = Any()
        val restorable = value.toScreenFlowRestorable()
        // assertSame requires the identical instance, not an equal copy.
        assertSame(value, restorable.roundTrip().instance)
    }

    /**
     * The constructor's 7 is the value the restored instance must report.
     */
    class Counter : RestorableValue<Int>(7)

    companion object {
        /**
         * Registration runs once, when the companion is first used, under the string key given
         * here.
         */
        private val doubler = RestorableMapper.register("RestorableTest.doubler") { x: Int -> x * 2 }
    }

    @Test
    fun restorableValueIsRebuiltByItsConstructor() {
        assertEquals(7, Counter().roundTrip().instance)
    }
}

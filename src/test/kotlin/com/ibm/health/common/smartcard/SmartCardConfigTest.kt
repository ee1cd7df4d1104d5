/*
 * Pins the validator's verdicts for a new card PIN. Five and nine digits are refused, six to eight
 * accepted, and a sequential or repeated-digit PIN is refused even at a valid length.
 */
package com.ibm.health.common.smartcard

import org.junit.Assert.assertEquals
import org.junit.Test

class SmartCardConfigTest {
    @Test
    fun `the new card PIN must have 6 to 8 digits and not be trivial`() {
        val validator = smartCardDeps.pinSecureValidator
        val verdicts = listOf("13579", "135792", "1357924", "13579246", "135792468", "123456", "111111")
            .associateWith(validator::isPinSecure)
        assertEquals(
            mapOf("13579" to false, "135792" to true, "1357924" to true, "13579246" to true, "135792468" to false, "123456" to false, "111111" to false),
            verdicts,
        )
    }
}

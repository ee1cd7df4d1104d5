/*
 * Declares a suspending startup check parameterised only by closability.
 */
package com.ibm.health.ehealthid.ui

interface EHealthIdStartupChecksFlow {
    suspend fun check(isClosable: Boolean)
}

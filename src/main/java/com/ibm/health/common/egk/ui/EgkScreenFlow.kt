/*
 * Suspending entry points for eGK PIN change and unblock screen sequences, where one unblock
 * overload takes a CAN.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav

interface EgkScreenFlow {
    suspend fun changePin()
    suspend fun changePinCombined()
    suspend fun unblockPin(can: String, canNav: BackNav)
    suspend fun unblockPin()
}

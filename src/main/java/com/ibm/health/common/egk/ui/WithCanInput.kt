/*
 * Adapts withCan to take the CAN before the navigation; the block may receive null for either.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations
import com.ibm.health.common.ui.navigation.BackNav

internal suspend fun <O : SmartCardOperations, T> BaseEgkScreenFlow<O>.withCanInput(nav: BackNav, can: String, block: suspend (nav: BackNav?, can: String?) -> T): T = withCan(can, nav, block)

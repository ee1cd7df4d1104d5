/*
 * Holds a SmartCardRepository together with an IsoDep NFC tag connection as one value.
 */
package com.ibm.health.common.egk

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.SmartCardRepository

data class SmartCardRepositoryData(
    val repository: SmartCardRepository,
    val isoDep: IsoDep,
)

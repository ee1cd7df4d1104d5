/*
 * Public entry point for card operations: changing and unblocking the PIN, reading the
 * certificate, global data object and personal data, signing, and closing. create builds a
 * repository from an opened SmartCardSession. create and checkPinQuality share one native PIN
 * checker, which is made lazily.
 */
package com.ibm.epa.smartcard

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.model.error.ValidationException

interface SmartCardRepository {

    suspend fun changePin(
        nfcConnection: IsoDep,
        can: String,
        currentPin: String,
        newPin: String,
        newPinConfirmation: String
    )

    suspend fun unblockPin(
        nfcConnection: IsoDep,
        can: String,
        puk: String,
        newPin: String,
        newPinConfirmation: String
    )

    suspend fun readCertificate(can: String): ByteArray

    suspend fun readGlobalDataObject(can: String): ByteArray

    suspend fun readPersonalData(can: String): ByteArray

    suspend fun sign(can: String, pin: String, data: ByteArray): ByteArray

    suspend fun close()

    companion object {
        // Created on the first call to create or checkPinQuality and reused after that;
        // constructing it loads the native library.
        private val nativeWrapperLazy = lazy { NativeEgkUtilsWrapperImpl() }

        fun create(session: SmartCardSession): SmartCardRepository =
                SmartCardRepositoryImpl(session, nativeWrapperLazy.value)

        // Returns false only for ValidationException; any other exception thrown by the native
        // check propagates to the caller.
        fun checkPinQuality(pin: String): Boolean = try {
            nativeWrapperLazy.value.checkPinQuality(pin)
            true
        } catch (e: ValidationException) {
            false
        }
    }
}

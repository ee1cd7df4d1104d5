/*
 * Card-level operations over an NFC IsoDep connection. Every operation suspends, and most take the
 * CAN. open builds the concrete session from a PACE channel, a card type mapper, a native gzip
 * inflater and a BER-TLV codec.
 */
package com.ibm.epa.smartcard

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.internal.BerTlvCodec
import com.ibm.epa.smartcard.internal.PaceCardSession
import com.ibm.epa.smartcard.mapper.CardTypeMapper
import com.ibm.epa.smartcard.model.CardStatus
import com.ibm.epa.smartcard.model.CardType
import com.ibm.epa.smartcard.model.Version
import java.io.Closeable

interface SmartCardSession : Closeable {
    suspend fun verifyPin(can: String, pin: String)
    suspend fun pinStatus(can: String): CardStatus
    suspend fun readPersonalData(can: String): ByteArray
    suspend fun readCardType(): CardType
    suspend fun changePin(can: String, currentPin: String, newPin: String)
    suspend fun resetPinRetryCounter(can: String, puk: String, newPin: String)
    suspend fun sign(can: String, data: ByteArray): ByteArray
    suspend fun readCertificate(can: String): ByteArray
    suspend fun readCardVersion(): Version
    suspend fun readGlobalDataObject(can: String): ByteArray
    /**
     * Overrides Closeable.close so the declaration has no checked exception;
     * SmartCardRepositoryImpl.close forwards here.
     */
    override fun close()

    companion object {

        // Makes a new native PACE client for each opened session and gives the same IsoDep to both
        // PaceCardSession and IsoDepSmartCardSession; two separate BerTlvCodec instances are
        // created.
        suspend fun open(nfcConnection: IsoDep): SmartCardSession = IsoDepSmartCardSession(
                PaceCardSession(nfcConnection,
                        NativePaceClientWrapperImpl(),
                        BerTlvCodec()),
                CardTypeMapper(),
                NativeGzipWrapperImpl(),
                BerTlvCodec(),
                nfcConnection)
    }

}

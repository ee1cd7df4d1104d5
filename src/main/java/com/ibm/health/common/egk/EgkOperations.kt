package com.ibm.health.common.egk

import com.ibm.health.common.smartcard.SmartCardOperations

/**
 * Instances from EgkImpl.withConnection are closed once that block returns, so they must not be
 * kept or used afterwards. Each call takes the card's CAN.
 */
interface EgkOperations : SmartCardOperations {
    /**
     * Reads the ICCSN of the card.
     *
     * @param can The CAN of the card.
     * @return [ByteArray] with ICCSN.
     */
    suspend fun readICCSN(can: String): ByteArray

    /**
     * Reads personal data from the card.
     *
     * @param can The CAN of the card.
     * @return The personal data ([EgkPersonalData]).
     */
    suspend fun readPersonalData(can: String): EgkPersonalData

    /**
     * Reads digital identity.
     *
     * @param can The CAN of the card.
     * @return The certificate.
     */
    suspend fun readCertificate(can: String): ByteArray

    /**
     * Signs data using digital identity.
     *
     * @param can The CAN of the card.
     * @param pin The PIN to access digital identity.
     * @param data The data to sign.
     * @return Signed data.
     */
    suspend fun sign(can: String, pin: String, data: ByteArray): ByteArray
}

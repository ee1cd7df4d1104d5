/*
 * Checks input and card state, then delegates to SmartCardSession. Each card operation runs inside
 * mapToSmartCardException. PIN, PUK and confirmation checks run before any session call, so
 * invalid input stops before the session is used. A successful PIN verification in sign is
 * remembered for the lifetime of this object.
 */
package com.ibm.epa.smartcard

import android.nfc.tech.IsoDep
import com.ibm.epa.smartcard.model.CardType
import com.ibm.epa.smartcard.model.Version
import com.ibm.epa.smartcard.model.error.InvalidCardException
import com.ibm.epa.smartcard.model.error.OutdatedCardException
import com.ibm.epa.smartcard.model.error.PinMismatchException
import com.ibm.epa.smartcard.model.error.ValidationException
import com.ibm.epa.smartcard.model.error.mapToSmartCardException

internal class SmartCardRepositoryImpl(
        private val session: SmartCardSession,
        private val pinQualityChecker: NativeEgkUtilsWrapper
) : SmartCardRepository {

    /**
     * Certificates are read only from cards whose version compares at or above 4.3.0, using
     * Version's ordering.
     */
    private val minimumCardVersion: Version = Version(4, 3, 0)

    /**
     * Set only after session.verifyPin returns without throwing and never reset, so later sign
     * calls on this instance skip verification whatever PIN or CAN they pass.
     */
    private var pinVerified = false

    private suspend fun verifyPin(can: String, pin: String) {
        if (!pinVerified) {
            // Example: a 5-digit PIN throws here before the card is contacted, while PINs of 6, 7
            // or 8 characters go on to the session.
            if (pin.length < 6 || pin.length > 8) {
                throw ValidationException("PIN needs to have 6 to 8 digits")
            }
            session.verifyPin(can, pin)
            // Reached only if the session accepted the PIN, so a failed verification is attempted
            // again on the next sign.
            pinVerified = true
        }
    }

    override suspend fun changePin(nfcConnection: IsoDep, can: String, currentPin: String, newPin: String, newPinConfirmation: String) {
        mapToSmartCardException {
            // Runs before the confirmation comparison, so a PIN that fails the quality check is
            // reported even when the confirmation also differs.
            pinQualityChecker.checkPinQuality(newPin)
            if (newPin != newPinConfirmation) {
                throw PinMismatchException("The PIN and PIN confirmation do not match.")
            }
            session.changePin(can, currentPin, newPin)
        }
    }

    override suspend fun close() {
        session.close()
    }

    override suspend fun readCertificate(can: String): ByteArray =
            mapToSmartCardException {
                // Type and version are checked first, so a non-eGK or outdated card fails before
                // the certificate read uses the CAN.
                if (session.readCardType() != CardType.EGK) {
                    throw InvalidCardException("Card is not an eGK.")
                }
                val cardVersion = session.readCardVersion()
                if (cardVersion < minimumCardVersion) {
                    throw OutdatedCardException("required >= $minimumCardVersion, given $cardVersion")
                }
                session.readCertificate(can)
            }

    override suspend fun readGlobalDataObject(can: String): ByteArray =
            mapToSmartCardException {
                session.readGlobalDataObject(can)
            }

    override suspend fun readPersonalData(can: String): ByteArray =
            mapToSmartCardException {
                when {
                    session.readCardType() != CardType.EGK -> {
                        throw InvalidCardException("Card is not an eGK.")
                    }
                    else -> session.readPersonalData(can)
                }
            }

    override suspend fun sign(can: String, pin: String, data: ByteArray): ByteArray =
            mapToSmartCardException {
                // On the first call this object must be given a valid PIN; after that, the cached
                // flag lets signing proceed directly.
                verifyPin(can, pin)
                session.sign(can, data)
            }

    override suspend fun unblockPin(nfcConnection: IsoDep, can: String, puk: String, newPin: String, newPinConfirmation: String) {
        mapToSmartCardException {
            // Example: a 3-digit PUK fails here before the new PIN is judged; lengths 4 through 12
            // pass.
            if (puk.length < 4 || puk.length > 12) {
                throw ValidationException("PUK must have 4 to 12 digits")
            }
            pinQualityChecker.checkPinQuality(newPin)
            if (newPin != newPinConfirmation) {
                throw PinMismatchException("The PIN and PIN confirmation do not match.")
            }
            // Passes the PUK and the new PIN together to the session's retry-counter reset.
            session.resetPinRetryCounter(can, puk, newPin)
        }
    }
}

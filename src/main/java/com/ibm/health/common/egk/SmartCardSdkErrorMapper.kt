/*
 * Translates exceptions from the smart card SDK, Android NFC and Java security into the app's own
 * SmartCard* exception types. Each translation carries over the SDK debug description, error code
 * or remaining attempt count. Throwables that match no branch are returned unchanged.
 * withSmartCardExceptionMapping wraps a block so that any non-fatal failure leaves through this
 * mapper, while fatal ones are rethrown untouched.
 */
package com.ibm.health.common.egk

import android.nfc.TagLostException
import com.ensody.reactivestate.isFatal
import com.ibm.epa.smartcard.model.error.CardRevokedException
import com.ibm.epa.smartcard.model.error.CardTerminatedException
import com.ibm.epa.smartcard.model.error.ClientErrorException
import com.ibm.epa.smartcard.model.error.InternalErrorException
import com.ibm.epa.smartcard.model.error.InvalidCardException
import com.ibm.epa.smartcard.model.error.InvalidSigningDataLengthException
import com.ibm.epa.smartcard.model.error.OutdatedCardException
import com.ibm.epa.smartcard.model.error.PinBlockedException
import com.ibm.epa.smartcard.model.error.PinMismatchException
import com.ibm.epa.smartcard.model.error.UnknownSmartCardResponseException
import com.ibm.epa.smartcard.model.error.ValidationException
import com.ibm.epa.smartcard.model.error.WrongCanException
import com.ibm.epa.smartcard.model.error.WrongPinException
import com.ibm.epa.smartcard.model.error.WrongPukException
import com.ibm.health.common.smartcard.SmartCardClientException
import com.ibm.health.common.smartcard.SmartCardInternalException
import com.ibm.health.common.smartcard.SmartCardInvalidException
import com.ibm.health.common.smartcard.SmartCardInvalidSigningDataLengthException
import com.ibm.health.common.smartcard.SmartCardOutdatedException
import com.ibm.health.common.smartcard.SmartCardPinBlockedException
import com.ibm.health.common.smartcard.SmartCardPinMismatchException
import com.ibm.health.common.smartcard.SmartCardRevokedException
import com.ibm.health.common.smartcard.SmartCardTagLostException
import com.ibm.health.common.smartcard.SmartCardTerminatedException
import com.ibm.health.common.smartcard.SmartCardUnknownResponseException
import com.ibm.health.common.smartcard.SmartCardValidationException
import com.ibm.health.common.smartcard.SmartCardWrongCanException
import com.ibm.health.common.smartcard.SmartCardWrongPinException
import com.ibm.health.common.smartcard.SmartCardWrongPukException

/**
 * The when branches are tested top to bottom and the first match wins. The mapper only builds and
 * returns the new exception; throwing it is up to the caller.
 */
fun mapSDKException(e: Throwable): Throwable {
    return when (e) {
        is ValidationException -> SmartCardValidationException(e.debugDescription)
        is CardTerminatedException -> SmartCardTerminatedException(e.debugDescription)
        is InvalidCardException -> SmartCardInvalidException(e.debugDescription)
        is CardRevokedException -> SmartCardRevokedException(e.debugDescription)
        is InvalidSigningDataLengthException -> SmartCardInvalidSigningDataLengthException(e.debugDescription)
        is OutdatedCardException -> SmartCardOutdatedException(e.debugDescription)
        is PinBlockedException -> SmartCardPinBlockedException(e.debugDescription)
        is PinMismatchException -> SmartCardPinMismatchException(e.debugDescription)
        is UnknownSmartCardResponseException -> SmartCardUnknownResponseException(e.errorCode)
        is WrongCanException -> SmartCardWrongCanException(e.debugDescription)
        is WrongPinException -> SmartCardWrongPinException(e.remainingAttempts)
        is WrongPukException -> SmartCardWrongPukException(e.remainingAttempts)
        is TagLostException -> SmartCardTagLostException()
        is InternalErrorException -> {
            // This is an exact string comparison. Any other description, even one with extra text
            // or different case, becomes SmartCardInternalException.
            if (e.debugDescription == "Tag was lost.") {
                SmartCardTagLostException(e.debugDescription)
            } else {
                SmartCardInternalException(e.debugDescription)
            }
        }
        is ClientErrorException -> SmartCardClientException(e.debugDescription)
        is SecurityException -> {
            // An "out of date" security error is treated as a lost tag
            if (e.message?.contains("is out of date") == true) {
                // This is a substring check on the message. A null message makes the comparison
                // false, so the exception is returned unchanged.
                SmartCardTagLostException(e.message)
            } else {
                // The original SecurityException object itself is returned, so the caller rethrows
                // it as-is.
                e
            }
        }
        else -> e
    }
}

/**
 * On success the block's value is returned unchanged. Only exceptions thrown while the block runs
 * are mapped.
 */
internal fun <T> withSmartCardExceptionMapping(block: () -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        // Throwables that isFatal classifies as fatal skip the mapping and propagate as thrown.
        if (e.isFatal()) {
            throw e
        }
        // The mapper may return e itself, so unmatched errors are rethrown as the same object, not
        // wrapped.
        throw mapSDKException(e)
    }
}

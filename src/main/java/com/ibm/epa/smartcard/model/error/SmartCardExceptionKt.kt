/*
 * Translates failures from a suspending card operation into the SmartCardException hierarchy,
 * returning the operation's result unchanged when it succeeds. A caught CardException is routed
 * through a when over PaceCardSession error families, each with a nested when that picks the
 * public exception. The chosen exception is then thrown, so after a CardException the function
 * never returns normally. Mapped exceptions that take a description get the simple class name of
 * the card error, for example "PinBlocked".
 */
@file:JvmName("SmartCardExceptionKt")

package com.ibm.epa.smartcard.model.error

import android.nfc.TagLostException
import com.ibm.epa.smartcard.internal.CardException
import com.ibm.epa.smartcard.internal.PaceCardSession

/**
 * Runs [operation] and maps card errors to [SmartCardException] subclasses.
 */
suspend fun <T> mapToSmartCardException(operation: suspend () -> T): T {
    // Catch order matters: each specific type must precede the Exception catch, or it would be
    // wrapped as InternalErrorException.
    try {
        return operation.invoke()
    } catch (e: SmartCardException) {
        // already mapped, rethrown unchanged instead of being wrapped below
        throw e
    } catch (e: TagLostException) {
        // rethrown unchanged
        throw e
    } catch (e: CardException) {
        // The try is used as an expression, and only this branch yields a value; that
        // CardException is what the let below receives, while every other branch throws.
        e
    } catch (e: Exception) {
        // any other exception is wrapped into InternalErrorException
        throw InternalErrorException(e.message, e)
    }.let { timeOutException ->
        val debugDescription = timeOutException.javaClass.simpleName

        // There is no else branch, so this when must cover every CardException subtype to compile,
        // and a new card error kind needs a mapping here.
        throw when (timeOutException) {
            is PaceCardSession.PasswordError -> {
                // Unsupported, locked or missing password files mean an unusable card; an
                // invalidated file means the card is revoked.
                when (timeOutException) {
                    is PaceCardSession.PasswordError.InstructionNotSupported,
                    is PaceCardSession.PasswordError.CardLocked,
                    is PaceCardSession.PasswordError.FileNotFound,
                    -> InvalidCardException(debugDescription)

                    is PaceCardSession.PasswordError.FileInvalidated -> CardRevokedException(
                        debugDescription
                    )
                }
            }
            is PaceCardSession.FolderError -> {
                // Folder errors split into card problems (not found, wrong length, security
                // status) and request-side faults reported as internal.
                when (timeOutException) {
                    is PaceCardSession.FolderError.FolderNotFound,
                    is PaceCardSession.FolderError.WrongLength,
                    is PaceCardSession.FolderError.SecurityStatusNotSatisfied,
                    -> InvalidCardException(debugDescription)

                    is PaceCardSession.FolderError.WrongParameters,
                    is PaceCardSession.FolderError.FileFull,
                    is PaceCardSession.FolderError.WrongP1P2,
                    -> InternalErrorException(debugDescription)
                }
            }
            is PaceCardSession.PinError -> {
                // A retry warning carries the card's counter into
                // WrongPinException.remainingAttempts, so a counter of 2 becomes 2 remaining
                // attempts; PinInvalid maps to PinBlockedException, while PinBlocked maps to
                // InvalidCardException.
                when (timeOutException) {
                    is PaceCardSession.PinError.RetryCounterWarning -> WrongPinException(timeOutException.retryCounter)
                    is PaceCardSession.PinError.PinBlocked -> InvalidCardException(debugDescription)
                    is PaceCardSession.PinError.PinRejected -> ValidationException("Wrong PIN length")
                    is PaceCardSession.PinError.PinNotChanged -> InternalErrorException(debugDescription)
                    is PaceCardSession.PinError.PinInvalid -> PinBlockedException()
                    is PaceCardSession.PinError.PinSecurityError -> InvalidCardException(debugDescription)
                }
            }
            is PaceCardSession.CertificateError -> {
                // An unverified certificate rejects the card; an invalid certificate is treated as
                // an internal fault.
                when (timeOutException) {
                    is PaceCardSession.CertificateError.CertificateUnverified -> InvalidCardException(
                        debugDescription
                    )
                    is PaceCardSession.CertificateError.CertificateInvalid -> InternalErrorException(
                        debugDescription
                    )
                }
            }
            is PaceCardSession.PukError -> {
                // A PUK retry warning becomes WrongPukException with the counter; PukSecurityError
                // yields a ValidationException with the fixed text "Wrong PIN length", and
                // PukNotFound means a terminated card.
                when (timeOutException) {
                    is PaceCardSession.PukError.PukInvalid -> InternalErrorException(debugDescription)
                    is PaceCardSession.PukError.PukRetryCounterWarning -> WrongPukException(
                        timeOutException.retryCounter
                    )
                    is PaceCardSession.PukError.PukBlocked,
                    is PaceCardSession.PukError.PukNotSupported,
                    -> InvalidCardException(debugDescription)

                    is PaceCardSession.PukError.PukSecurityError -> ValidationException("Wrong PIN length")
                    is PaceCardSession.PukError.PukNotFound -> CardTerminatedException()
                }
            }
            is PaceCardSession.FileSelectError -> {
                // Not found is reported as a wrong CAN, blocked as terminated and unsupported as
                // invalid; the remaining four cases are internal.
                when (timeOutException) {
                    is PaceCardSession.FileSelectError.FileSelectUnsupported -> InvalidCardException(
                        debugDescription
                    )
                    is PaceCardSession.FileSelectError.FileSelectBlocked -> CardTerminatedException(
                        debugDescription
                    )
                    is PaceCardSession.FileSelectError.FileSelectNotFound -> WrongCanException()
                    is PaceCardSession.FileSelectError.FileSelectRejected,
                    is PaceCardSession.FileSelectError.FileSelectSecurityError,
                    is PaceCardSession.FileSelectError.FileSelectNotAllowed,
                    is PaceCardSession.FileSelectError.FileSelectWrongData,
                    -> InternalErrorException(debugDescription)
                }
            }
            is PaceCardSession.KeyError -> {
                // Rejected or locked keys make the card invalid; unsupported, missing or invalid
                // keys are internal faults.
                when (timeOutException) {
                    is PaceCardSession.KeyError.KeyRejected,
                    is PaceCardSession.KeyError.KeyLocked,
                    -> InvalidCardException(debugDescription)
                    is PaceCardSession.KeyError.KeyNotSupported,
                    is PaceCardSession.KeyError.KeyNotFound,
                    is PaceCardSession.KeyError.KeyInvalid,
                    -> InternalErrorException(debugDescription)
                }
            }
            is PaceCardSession.SecretError -> {
                // Blocked becomes PinBlockedException and a retry warning becomes
                // WrongPinException with the counter; invalid is internal, and the rest mark the
                // card invalid.
                when (timeOutException) {
                    is PaceCardSession.SecretError.SecretBlocked -> PinBlockedException()
                    is PaceCardSession.SecretError.SecretSecurityError,
                    is PaceCardSession.SecretError.SecretNotSupported,
                    is PaceCardSession.SecretError.SecretRejected,
                    -> InvalidCardException(debugDescription)
                    is PaceCardSession.SecretError.SecretInvalid -> InternalErrorException(
                        debugDescription
                    )
                    is PaceCardSession.SecretError.SecretRetryCounterWarning -> WrongPinException(
                        timeOutException.retryCounter
                    )
                }
            }
            is PaceCardSession.ResetError -> {
                // A rejected reset marks the card invalid; a blocked reset is an internal fault.
                when (timeOutException) {
                    is PaceCardSession.ResetError.ResetRejected -> InvalidCardException(debugDescription)
                    is PaceCardSession.ResetError.ResetBlocked -> InternalErrorException(
                        debugDescription
                    )
                }
            }
        }
    }
}

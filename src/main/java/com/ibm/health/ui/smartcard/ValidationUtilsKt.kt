/*
 * Builds InputValidators that check digit-only input against an exact length or a range of
 * lengths.
 */
@file:JvmName("ValidationUtilsKt")

package com.ibm.health.ui.smartcard

import com.ibm.health.common.ui.navigation.InputValidator
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.isCorrectDigitFormat

/**
 * Turns a single length into a one-value range, so 6 becomes 6..6.
 */
fun numberInputValidator(inputLength: Int, errorId: UiString): InputValidator =
    numberInputValidator((inputLength..inputLength), errorId)


/**
 * takeIf returns errorId when the format check fails and null when it passes.
 */
fun numberInputValidator(inputLength: IntRange, errorId: UiString): InputValidator =
    InputValidator { input ->
        errorId.takeIf { !input.isCorrectDigitFormat(inputLength) }
    }

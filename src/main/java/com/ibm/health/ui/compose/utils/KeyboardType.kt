/*
 * Chooses how a text field shows its input from its keyboard type: Password and NumberPassword are
 * masked, while every other type shows plain text.
 */
package com.ibm.health.ui.compose.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

public fun KeyboardType.isPassword(): Boolean = this in setOf(KeyboardType.Password, KeyboardType.NumberPassword)

public fun KeyboardType.defaultVisualTransformation(): VisualTransformation = when {
    isPassword() -> PasswordVisualTransformation()
    else -> VisualTransformation.None
}

/**
 * Reads only keyboardType, so any other option settings have no effect on the result.
 */
public fun KeyboardOptions.defaultVisualTransformation(): VisualTransformation = keyboardType.defaultVisualTransformation()

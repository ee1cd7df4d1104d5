package com.ibm.health.ui.smartcard

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString

/** Wraps a literal text (not a resource) as a [UiString]. */
fun String.toUiStringLiteral(): UiString = toUiString()

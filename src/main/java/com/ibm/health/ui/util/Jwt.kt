/*
 * Reads the kvnr claim from a JWS case-insensitively, failing when absent, and returns it
 * uppercased.
 */
package com.ibm.health.ui.util

import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.serialization.json.getCaseInsensitive
import kotlinx.serialization.json.jsonPrimitive

fun extractKvnr(token: String): String =
    requireNotNull(Jws(token).json.getCaseInsensitive("kvnr")?.jsonPrimitive?.content).uppercase()

package com.ibm.health.ehealthidpar.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds an email that takes precedence over the email from the ID token.
 */
abstract class EHealthIdParEmailRepository {
    /**
     * Null means none is stored, so the token's email is used.
     */
    abstract val email: MutableStateFlow<String?>
}

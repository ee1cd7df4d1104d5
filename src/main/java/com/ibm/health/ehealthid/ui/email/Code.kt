package com.ibm.health.ehealthid.ui.email

/**
 * The verification code the user entered, to be submitted.
 */
data class Code(val code: String) : VerifyEmailResult

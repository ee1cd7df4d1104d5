/*
 * Argument-free singleton result of email verification, asking for the code to be resent.
 */
package com.ibm.health.ehealthid.ui.email

data object ResendCode : VerifyEmailResult

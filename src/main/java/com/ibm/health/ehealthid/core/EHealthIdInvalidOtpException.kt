package com.ibm.health.ehealthid.core

/**
 * OTP provided by user was invalid.
 */
public class EHealthIdInvalidOtpException : RuntimeException()

/*
 * Unchecked exception type with no message or cause, used to signal an unknown QR code.
 */
package com.ibm.health.ehealthid.ui

public class UnknownQrCodeException : RuntimeException()

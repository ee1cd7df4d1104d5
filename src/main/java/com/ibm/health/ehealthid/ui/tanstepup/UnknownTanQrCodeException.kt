/*
 * Signals an unrecognised TAN QR code; it carries no message or cause.
 */
package com.ibm.health.ehealthid.ui.tanstepup

class UnknownTanQrCodeException : RuntimeException()

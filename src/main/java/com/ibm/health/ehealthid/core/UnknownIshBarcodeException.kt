package com.ibm.health.ehealthid.core

/**
 * Thrown for an unknown ISH barcode.
 */
internal class UnknownIshBarcodeException : RuntimeException()

/*
 * Signals undecodable Base64 input, as a kind of IllegalArgumentException.
 */
package com.ibm.health.common.utils.base64

class Base64DecodeException(message: String) : IllegalArgumentException(message)

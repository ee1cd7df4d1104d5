/*
 * Error outcomes, each tied to a fixed integer code.
 */
package com.ibm.health.ui.errorhandling

enum class ErrorResult(val code: Int) {
    GENERAL_ERROR(1000),
    CONNECTION_ERROR(1001),
    SESSION_EXPIRED(1002),
    DEVICE_UNKNOWN(1003),
}

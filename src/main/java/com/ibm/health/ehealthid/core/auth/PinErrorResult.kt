/*
 * Result holding either an Action or a failed PIN attempt, and that attempt may be null.
 */
package com.ibm.health.ehealthid.core.auth

internal sealed interface PinErrorResult<out T> {

    data class Action<out T: com.ibm.health.ehealthid.core.Action>(val action: T) : PinErrorResult<T>
    data class PinError<out T: com.ibm.health.ehealthid.core.Action>(val failedPinAttempt: EHealthIdFailedPinAttempt?) : PinErrorResult<T>

}

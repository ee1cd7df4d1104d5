/*
 * Open restart-flow exception for the register-new-device case, so subclasses can extend it.
 */
package com.ibm.health.ehealthid.core

open class RestartWithRegisterNewDeviceFlowException : BaseRestartFlowException()

/*
 * Open restart-flow exception for the register-user case, so subclasses can extend it.
 */
package com.ibm.health.ehealthid.core

open class RestartWithRegisterUserFlowException : BaseRestartFlowException()

/*
 * Final restart-flow exception that adds no members beyond its base class.
 */
package com.ibm.health.ehealthid.core

class RestartFlowException : BaseRestartFlowException()

/*
 * Restart-flow exception that adds no fields or behaviour of its own.
 */
package com.ibm.health.ehealthid.core

class IdentDeniedException : BaseRestartFlowException()

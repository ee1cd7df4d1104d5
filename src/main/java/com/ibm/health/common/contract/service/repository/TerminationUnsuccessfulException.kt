package com.ibm.health.common.contract.service.repository

/**
 * An exception thrown if a termination attempt was not successful.
 */
class TerminationUnsuccessfulException(cause: Throwable? = null) :
    Exception(cause)

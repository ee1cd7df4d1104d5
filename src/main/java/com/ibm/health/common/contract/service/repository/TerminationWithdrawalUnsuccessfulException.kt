package com.ibm.health.common.contract.service.repository

/**
 * An exception thrown if withdrawing a termination was not successful
 */
class TerminationWithdrawalUnsuccessfulException(cause: Throwable? = null) :
    Exception(cause)

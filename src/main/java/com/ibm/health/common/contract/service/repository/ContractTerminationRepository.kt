package com.ibm.health.common.contract.service.repository

/**
 * A contract termination repository is responsible for terminating contracts and withdrawing terminations.
 *
 */
abstract class ContractTerminationRepository {
    /**
     * Terminate the current contract.
     */
    abstract suspend fun terminateContract()

    /**
     * Withdraw the current termination of the current contract.
     */
    abstract suspend fun withdrawTermination()
}

package com.ibm.health.ehealthid.ui.asyncidentification

/**
 * Pending recognition process result.
 * Enum class lists all possible results for pending recognition process.
 */
enum class PendingResult {
    /**
     * Every pending check ends in exactly one of these three states.
     */
    Cancel, // pending recognition is canceled; nothing should be executed after exit this state
    Identify, // recognition process is finished; identification may be proceeded now
    Refresh // recognition process is still pending; recognition state should be refreshed
}

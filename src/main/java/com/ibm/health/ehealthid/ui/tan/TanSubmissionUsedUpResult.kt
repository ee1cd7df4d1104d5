package com.ibm.health.ehealthid.ui.tan

/**
 * Possible results of the TAN submission used up screen.
 */
internal enum class TanSubmissionUsedUpResult {
    /**
     * Only two outcomes, so a when over this enum needs just these branches.
     */
    Retry,
    Close
}

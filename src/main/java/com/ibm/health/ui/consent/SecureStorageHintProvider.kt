package com.ibm.health.ui.consent

import com.ibm.health.ui.hints.DeactivatableHintOptions

/**
 * Gives the hint about storing exported documents securely that is shown before an export, or null
 * when no hint is shown.
 */
interface SecureStorageHintProvider {
    val secureStorageHint: DeactivatableHintOptions?
}

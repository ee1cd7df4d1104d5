/*
 * Choices offered when the user may discard an edited device name.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

enum class ChangeNameDiscardResult {
    Discard,
    Cancel
}

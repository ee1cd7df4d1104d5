package com.ibm.health.ehealthid.ui.devicemanagement

/**
 * Answer from the remove-device confirmation dialog.
 */
enum class RemoveDeviceResult {
    Remove,
    Cancel
}

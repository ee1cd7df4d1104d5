/*
 * Outcome of the rename screen: the new name, or cancellation.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

sealed class ChangeNameResult {
    class Change(val newName: String): ChangeNameResult()
    class Cancel(val editedDisplayName: String): ChangeNameResult()
}

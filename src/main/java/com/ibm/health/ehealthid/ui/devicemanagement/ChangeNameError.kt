/*
 * Errors that can block a rename, each carrying the message to show.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

import com.ibm.health.common.utils.UiString

sealed class ChangeNameError(
    val stringIdWithArgs: UiString
) {
    class DisplayNameNotUnique(stringIdWithArgs: UiString): ChangeNameError(stringIdWithArgs)
}

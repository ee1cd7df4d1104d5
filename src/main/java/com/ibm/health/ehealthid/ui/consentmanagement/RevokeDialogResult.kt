/*
 * The two choices a revoke dialog returns: cancel or revoke.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

enum class RevokeDialogResult {
    Cancel,
    Revoke
}

/*
 * The two outcomes AccountNotFoundScreen reports: Register from its primary button, Cancel from
 * its secondary button.
 */
package com.ibm.health.ehealthid.ui

enum class AccountNotFoundResult {
    Cancel,
    Register
}

/*
 * Severity levels for the expiry card, picked by getInfoCardType from remaining time.
 */
package com.ibm.health.ehealthid.ui.renewaccess

enum class RenewAccessCardType {
    Warning, Info, Alert
}

/*
 * Two-value result that tells the caller either to continue or to skip.
 */
package com.ibm.health.ehealthid.ui

enum class SkipableResult {
    Continue,
    Skip
}

/*
 * Lists the two answers a close confirmation dialog can give.
 */
package com.ibm.health.common.ui.navigation

public enum class CloseConfirmationResult { Close, KeepOpen }

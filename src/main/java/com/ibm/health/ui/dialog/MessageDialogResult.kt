/*
 * Outcomes a message dialog reports as its screen result.
 */
package com.ibm.health.ui.dialog

enum class MessageDialogResult { POSITIVE, NEGATIVE, NEUTRAL, CANCELLED }

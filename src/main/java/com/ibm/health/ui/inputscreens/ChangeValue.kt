/*
 * Pairs a current string with a new string meant to replace it.
 */
package com.ibm.health.ui.inputscreens

data class ChangeValue(
  val current: String,
  val new: String
)

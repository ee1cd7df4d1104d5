package com.ibm.health.ui.compose.component.checkbox

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.modifierLocalProvider

/**
 * Defaults to null, so consumers with no provider above them get no position.
 */
private val ModifierLocalItemPositionProperties = modifierLocalOf<HuiItemPositionProperties?> { null }

/**
 * Receives the nearest provided position, or null when no provider sits earlier in the chain or in
 * a parent layout.
 */
fun Modifier.consumeItemPositionProperties(
  action: (HuiItemPositionProperties?) -> Unit
): Modifier = this.modifierLocalConsumer { action(ModifierLocalItemPositionProperties.current) }

/**
 * This modifier provides the position of an interactive UI element in a list of elements
 * that belong together, so that it can be announced as "Option x of y".
 *
 * @param itemPositionProperties Position information for the interactive UI element in a series
 * of elements
 */
public fun Modifier.huiItemPositionStateDescription(itemPositionProperties: HuiItemPositionProperties): Modifier =
  modifierLocalProvider(ModifierLocalItemPositionProperties) {
    // itemPosition is zero-based; the state description adds 1 when announcing it.
    itemPositionProperties
  }

/**
 * This modifier provides the position of an interactive UI element in a list of elements
 * that belong together, so that it can be announced as "Option x of y".
 *
 * @param itemPosition Which position in the series of elements does this UI element occupy
 * @param totalItems Total number of items
 */
public fun Modifier.huiItemPositionStateDescription(itemPosition: Int, totalItems: Int): Modifier =
  huiItemPositionStateDescription(HuiItemPositionProperties(itemPosition, totalItems))

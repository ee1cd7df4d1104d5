/*
 * Pairs a user-facing title with a suspending action that produces selected data.
 */
package com.ibm.health.common.plugin

import com.ibm.health.common.utils.UiString

open class DataSelectionAction(val title: UiString, val action: suspend () -> Any?)

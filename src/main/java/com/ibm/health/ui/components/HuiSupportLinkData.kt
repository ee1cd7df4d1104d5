/*
 * Pairs a support link's text and URL strings, serializable so the pair can be passed along.
 */
package com.ibm.health.ui.components

import com.ibm.health.common.utils.UiString
import java.io.Serializable

data class HuiSupportLinkData(val supportLinkTextId: UiString,
                              val supportUrlId: UiString) : Serializable

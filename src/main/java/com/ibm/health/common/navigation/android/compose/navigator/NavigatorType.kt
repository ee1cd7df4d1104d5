/*
 * Lists three navigator kinds: root, overlay and bottom sheet.
 */
package com.ibm.health.common.navigation.android.compose.navigator

enum class NavigatorType {
    ROOT, OVERLAY, BOTTOMSHEET
}

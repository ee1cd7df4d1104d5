package com.ibm.health.ui.compose.component.bottomsheet

/**
 * Called instead of closing a bottom sheet, while registered in a
 * [HuiBottomSheetDismissCallbackRegistry].
 */
public interface HuiBottomSheetDismissCallback {
    public fun onDismiss()
}

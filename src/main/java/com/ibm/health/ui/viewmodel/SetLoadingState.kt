/*
 * Shows the loading dialog for any positive count and hides it otherwise; for example, 3 shows it
 * and 0 hides it.
 */
package com.ibm.health.ui.viewmodel

import com.ibm.health.ui.dialog.HuiLoadingDialogManager

internal suspend fun setLoadingState(
    loadingDialogManager: HuiLoadingDialogManager,
    count: Int,
) {
    loadingDialogManager.setLoading(count > 0)
}

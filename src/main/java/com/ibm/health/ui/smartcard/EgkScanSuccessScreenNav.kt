/*
 * Describes a bottom-sheet success destination that produces no result value. The screen itself
 * comes from ScanSuccessScreenNav, which receives the fixed finish button label and the NFC
 * success icon. Title, the optional description and isSelfClosing (true by default) are passed
 * through unchanged.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.Keep
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.ibmhealth_smartcard.R
import kotlinx.parcelize.Parcelize
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_finish_cta

@Parcelize
public class EgkScanSuccessScreenNav(
  @get:Keep public val title: UiString,
  @get:Keep public val description: UiString? = null,
  @get:Keep public val isSelfClosing: Boolean = true,
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {
  /**
   * Creates a ScanSuccessScreenNav only to call its build(), so the returned screen is set up by
   * that nav.
   */
  override fun build(): ScanSuccessScreen =
    ScanSuccessScreenNav(
        okButtonText = EgkStringId.card_egk_common_finish_cta,
        title = title,
        description = description,
        iconRes = R.drawable.hui_ic_nfc_success_egk,
        isSelfClosing = isSelfClosing,
      )
      .build()
}

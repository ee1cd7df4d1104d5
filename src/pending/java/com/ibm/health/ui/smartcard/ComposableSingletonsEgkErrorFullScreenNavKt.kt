package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ui.compose.component.links.legalLinksForPreview
import com.ibm.health.ui.navigation.HuiScreenWithResult
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_wrong_record_id_exception_message
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_wrong_record_id_exception_title

object `ComposableSingletons$EgkErrorFullScreenNavKt` {
    internal val lambda_1: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        // Wrong-record-id error with Retry. Unlike the bottom-sheet variant, this screen also
        // takes legal links and a result handler, whose results are dropped here.
        val err = CommonErrorPresentation(
            EgkStringId.card_egk_error_wrong_record_id_exception_title,
            EgkStringId.card_egk_error_wrong_record_id_exception_message,
            Retry
        )
        val lastLegalLinks = legalLinksForPreview
        val onResult = { _: HuiScreenWithResult<*> -> }
        val onResultHolder = MockRestorable(onResult)

        return@lambdaFuncRef EgkErrorFullScreenNav(err, lastLegalLinks, onResultHolder).build().Content()
    }
}

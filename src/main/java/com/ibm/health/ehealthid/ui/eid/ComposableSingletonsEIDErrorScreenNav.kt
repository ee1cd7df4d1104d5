/*
 * Holds two composable lambdas that are created once and reused. One shows the legal links. The
 * other renders the error screen navigation, set up with the wrong-card headline and subline.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable

import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_scan_id_wrong_card_headline
import uistrings.com.ibm.health.ehealthid.card_eid_scan_id_wrong_card_subline

internal object ComposableSingletonsEIDErrorScreenNav {
    @kotlin.jvm.JvmField
    internal val lambda1: @Composable () -> Unit = {
        EHealthIdLegalLinks()
    }

    /**
     * The presentation gets the headline ID, then the subline ID, then Retry. The navigation is
     * rebuilt each time this runs.
     */
    @kotlin.jvm.JvmField
    internal val lambda2: @Composable () -> Unit = {
        EIDErrorScreenNav(CommonErrorPresentation(
            EHealthIdStringId.card_eid_scan_id_wrong_card_headline,
            EHealthIdStringId.card_eid_scan_id_wrong_card_subline,
            Retry,
        )).build().Content()
    }
}

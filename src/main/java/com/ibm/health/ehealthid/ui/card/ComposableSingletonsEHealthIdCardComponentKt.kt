/*
 * Holds seven fixed composable lambdas, each rendering EHealthIdCardComponent with a different mix
 * of kvnr, identification method, expiry date and ACR level. Every lambda passes testReferenceDate
 * as the reference date, and any non-null expiry date is derived from it by a day offset.
 */
package com.ibm.health.ehealthid.ui.card

import androidx.compose.runtime.Composable
import com.ibm.health.common.datetime.toJavaZonedDateTime
import com.ibm.health.common.datetime.toKotlinZonedDateTime
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel

internal object ComposableSingletonsEHealthIdCardComponentKt {
  /**
   * Positional arguments follow the order kvnr, identifiedBy, expiryDate, referenceDate, acrLevel,
   * as the named call in lambda_6 shows. Here identifiedBy is null and the expiry date equals the
   * reference date.
   */
  internal val lambda_1: @Composable () -> Unit = {
    EHealthIdCardComponent("A123456789",
        null,
        testReferenceDate,
        testReferenceDate,
        HuiHealthIdAcrLevel.Base)
  }
  internal val lambda_2: @Composable() () -> Unit = {
    EHealthIdCardComponent("A123456789",
        EHealthIdUserInfo.IdentifiedBy.EGK,
        testReferenceDate,
        testReferenceDate,
        HuiHealthIdAcrLevel.Extended)
  }
  internal val lambda_3: @Composable() () -> Unit = {
    EHealthIdCardComponent("A123456789",
        EHealthIdUserInfo.IdentifiedBy.EGK,
        testReferenceDate,
        testReferenceDate,
        HuiHealthIdAcrLevel.Complete)
  }
  /**
   * Days are added by converting to the Java zoned type and back: eight days past the reference
   * date here, forty in lambda_5.
   */
  internal val lambda_4: @Composable() () -> Unit = {
    EHealthIdCardComponent("A123456789",
        EHealthIdUserInfo.IdentifiedBy.EID,
        testReferenceDate.toJavaZonedDateTime().plusDays(8).toKotlinZonedDateTime(),
        testReferenceDate,
        HuiHealthIdAcrLevel.Complete)
  }
  internal val lambda_5: @Composable() () -> Unit = {
    EHealthIdCardComponent("A123456789",
        EHealthIdUserInfo.IdentifiedBy.PostIdent,
        testReferenceDate.toJavaZonedDateTime().plusDays(40).toKotlinZonedDateTime(),
        testReferenceDate,
        HuiHealthIdAcrLevel.Complete)
  }
  /**
   * Only case where both kvnr and identifiedBy are null.
   */
  internal val lambda_6: @Composable() () -> Unit = {
    EHealthIdCardComponent(kvnr = null,
        identifiedBy = null,
        expiryDate = testReferenceDate.toJavaZonedDateTime().plusDays(40).toKotlinZonedDateTime(),
        referenceDate = testReferenceDate,
        acrLevel = HuiHealthIdAcrLevel.Complete)
  }
  /**
   * Expiry date is null here.
   */
  internal val lambda_7: @Composable() () -> Unit = {
    EHealthIdCardComponent("A123456789",
        EHealthIdUserInfo.IdentifiedBy.PostIdent,
        null,
        testReferenceDate,
        HuiHealthIdAcrLevel.Complete)
  }
}

/*
 * Screens for DeleteEHealthIdFlow: a confirmation the flow reads as Abort or Continue, then a
 * success screen.
 */
package com.ibm.health.ehealthid.ui.account

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.ResultNav

interface DeleteEHealthIdNavigator {
    fun confirmDeletion(): ResultNav<Abortable>
    fun deletionSuccess(): ResultNav<Unit>
}

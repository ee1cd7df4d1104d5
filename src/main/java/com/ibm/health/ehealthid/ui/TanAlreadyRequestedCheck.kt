package com.ibm.health.ehealthid.ui

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator

import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the error that a TAN has already been requested for the given TAN process.
 *
 * @return Returns the tanProcess object once the error message has been shown to the user.
 * @exception ExitScreenFlowException when the user aborts the error view.
 */
private suspend fun EHealthIdIdentificationFlow.showTanAlreadyRequestedError(
    flow: StateFlow<FlexibleDateTime>,
    tanProcess: IdentType?,
): IdentType? {
    // Only a TAN identificator or a running TAN yields a type; any other ident or a null process
    // leaves it null, and the error is still shown.
    val tanProcessType = when (tanProcess) {
        is IdentType.NewIdent -> (tanProcess.identificator as? EHealthIdIdentificator.TAN)?.details?.type
        is IdentType.Running -> (tanProcess.ident as? RunningIdent.RunningTan)?.type
        null -> null
    }

    val result = tanNavigator.tanIdentificatorAlreadyRequestedError(flow, tanProcessType).show()
    // Any result other than Abort continues the flow, returning the process unchanged.
    if (result is Abort) {
        throw ExitScreenFlowException()
    }

    return tanProcess
}

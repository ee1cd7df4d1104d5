package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.EIdAction
import com.ibm.health.ehealthid.core.EhidNestedAction
import com.ibm.health.ehealthid.ui.eid.EIDFlowType
import io.ktor.http.Url
import kotlin.jvm.internal.Ref

// Logs in via the eID flow; a forced flow type is used only once and then cleared.
internal suspend fun EHealthIdIdentificationFlow.nestedActionLoginResult(
    idpUrl: Url,
    action: EhidNestedAction,
    flowVariant: EHealthIdAuthFlowVariant<Action>,
    forceEIDFlowType: Ref.ObjectRef<EIDFlowType?>
) = eIDFlow.login(
    idpUrl,
    (action as EIdAction).eIDSession,
    action.consentHost,
    action.consent,
    flowVariant,
    forceEIDFlowType.element.also {
        // The value is read before the reference is cleared, so this login still gets the forced
        // type and the next login through the same reference gets null.
        forceEIDFlowType.element = null
    }
)

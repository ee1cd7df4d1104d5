/*
 * Models the server action that offers identification methods, decoded from JSON with custom
 * serializers for the method list and errors. Reading identificators drops the FAKE method unless
 * test mode is on. It then turns each remaining method into an identificator, attaching EID or TAN
 * details from methodDetails, or four-fields data, where the method needs them. The getter
 * re-reads the global config and rebuilds the list on each access.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.core.authoption.IdentificationMethodListSerializer
import com.ibm.health.ehealthid.core.authoption.IdentificationMethodSerializer
import com.ibm.health.ehealthid.eHealthIdDeps
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Chosen when the JSON action field is select-ident; omitted optional fields fall back to null or
 * empty lists.
 */
@Serializable
@SerialName("select-ident")
@JsonClassDiscriminator("action")
data class SelectIdentificator(
    @Serializable(with = IdentificationMethodListSerializer::class)
    val methods: List<EHealthIdIdentificationMethod>,
    @SerialName("error_method")
    @Serializable(with = IdentificationMethodSerializer::class)
    override val errorMethod: EHealthIdIdentificationMethod? = null,
    @SerialName("error_description")
    @Serializable(with = EhidIdentificatorMethodErrorSerializer::class)
    val identMethodError: EhidIdentMethodError? = null,
    @SerialName("four-fields-data") val fourFieldsData: FourFieldsData? = null,
    @SerialName("method-details")
    val methodDetails: List<MethodDetails> = emptyList(),
    @SerialName("ident-cases")
    val runningIdents: List<RunningIdent> = emptyList()
) : EhidCommonAction, SelectAuthMethodAction {
    /**
     * Null unless the decoded error is an EhidMethodError; evaluated once, on first access.
     */
    override val methodError by lazy { identMethodError as? EhidMethodError }

    // The fake identification method is only offered in test mode.
    val identificators get() =
        methods
            .run {
                // Checked on each read, so a change of test mode shows on the next access.
                if (eHealthIdDeps.config.isTestModeEnabled()) {
                    this
                } else {
                    filter { it != EHealthIdIdentificationMethod.FAKE }
                }
            }
            .withDetails(this)
}

/**
 * Keeps order and count. For EID or TAN the first details entry of that type is used, else null,
 * so methods [EID, TAN] with only a TanDetails entry give EID(null) and TAN with those details.
 */
private fun List<EHealthIdIdentificationMethod>.withDetails(
    action: SelectIdentificator
): List<EHealthIdIdentificator> = map { method ->
    when (method) {
        is EHealthIdIdentificationMethod.ALVI -> EHealthIdIdentificator.ALVI
        is EHealthIdIdentificationMethod.Nect -> EHealthIdIdentificator.Nect
        is EHealthIdIdentificationMethod.PostIdent -> EHealthIdIdentificator.PostIdent
        is EHealthIdIdentificationMethod.EID ->
            EHealthIdIdentificator.EID(action.methodDetails
                .filterIsInstance<MethodDetails.EidDetails>().firstOrNull())
        is EHealthIdIdentificationMethod.EGK -> EHealthIdIdentificator.EGK
        is EHealthIdIdentificationMethod.EmailWithOtp -> EHealthIdIdentificator.EmailWithOtp
        is EHealthIdIdentificationMethod.FAKE -> EHealthIdIdentificator.FAKE
        is EHealthIdIdentificationMethod.FourFields ->
            EHealthIdIdentificator.FourFields(action.fourFieldsData)
        is EHealthIdIdentificationMethod.TAN ->
            EHealthIdIdentificator.TAN(action.methodDetails
                .filterIsInstance<MethodDetails.TanDetails>().firstOrNull())
    }
}

/*
 * Sorts identification options into step-up categories, matches running identifications to
 * identification methods and drives the choice of an identification at the server. The top-level
 * extensions turn a SelectIdentificator into IdentType entries, with running ones first, and group
 * them into Extended and Complete. ALVI, four fields and e-mail OTP options throw when they are
 * grouped. In EHealthIdIdentificationFlow, selectIdentificator shows either a registration screen
 * or the step-up screen. selectIdent asks the server for the next action for a chosen IdentType,
 * and when that answer is a nested action, handleNestedAction passes it to the matching sub-flow.
 * forceEIDFlowType is one reference shared across these calls, so a later eID login can see a
 * value set earlier.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.MethodDetails
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.SelectIdentificator
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.AlviAction
import com.ibm.health.ehealthid.core.AskDeviceInformation
import com.ibm.health.ehealthid.core.AskInsuranceNumber
import com.ibm.health.ehealthid.core.AskTan
import com.ibm.health.ehealthid.core.AskVsnr
import com.ibm.health.ehealthid.core.AsyncIdentification
import com.ibm.health.ehealthid.core.EIdAction
import com.ibm.health.ehealthid.core.EgkAction
import com.ibm.health.ehealthid.core.EhidNestedAction
import com.ibm.health.ehealthid.core.EmailAction
import com.ibm.health.ehealthid.core.FourFieldsRegistration
import com.ibm.health.ehealthid.core.deviceinfo.LocalDeviceInformationRepository
import com.ibm.health.ehealthid.ui.asyncidentification.AsyncIdentificationFlow
import com.ibm.health.ehealthid.ui.egk.EHealthIdChallengeFlow
import com.ibm.health.ehealthid.ui.eid.EIDActionRepository
import com.ibm.health.ehealthid.ui.eid.EIDFlow
import com.ibm.health.ehealthid.ui.eid.EIDFlowType
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.email.EmailFlow
import com.ibm.health.ehealthid.ui.insurancenumber.InsuranceNumberFlow
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanNavigator
import com.ibm.health.ehealthid.ui.tanstepup.TanStepUpFlow
import com.ibm.health.ehealthid.ui.vsnr.VsnrFlow
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/** Grouping of [IdentType] into categories. */
fun List<IdentType>.getCategoriesForIdentType(): Map<StepUpCategory, List<IdentType>> = groupBy { it.getCategoriesForIdentType() }

/** Return the [StepUpCategory] for a given [IdentType] */
fun IdentType.getCategoriesForIdentType(): StepUpCategory {
    // Running idents are classified by their running kind and new ones by their identificator, so
    // TAN lands in Extended and eID in Complete whichever way it arrives.
    return when (this) {
        is IdentType.NewIdent -> {
            identificator.getCategory()
        }
        is IdentType.Running -> {
            ident.getCategoriesForRunningIdent()
        }
    }
}

/** Grouping of [EHealthIdIdentificator] into categories. */
fun List<EHealthIdIdentificator>.getCategories(): Map<StepUpCategory, List<EHealthIdIdentificator>> = groupBy { it.getCategory() }

/**
 * Return the [StepUpCategory] for a given [EHealthIdIdentificator]
 */
fun EHealthIdIdentificator.getCategory(): StepUpCategory {
    // ALVI, four fields and e-mail OTP throw IllegalStateException, so a list holding any of them
    // must not reach getCategories or the step-up grouping.
    return when (this) {
        is EHealthIdIdentificator.Nect -> StepUpCategory.Extended
        is EHealthIdIdentificator.PostIdent -> StepUpCategory.Complete
        is EHealthIdIdentificator.EGK -> StepUpCategory.Complete
        is EHealthIdIdentificator.EID -> StepUpCategory.Complete
        is EHealthIdIdentificator.ALVI -> error("Alvi not possible for a step up")
        is EHealthIdIdentificator.FAKE -> StepUpCategory.Complete
        is EHealthIdIdentificator.FourFields -> error("Four fields not possible for a step up")
        is EHealthIdIdentificator.TAN -> StepUpCategory.Extended
        is EHealthIdIdentificator.EmailWithOtp -> error("Email with otp not possible for a step up")
    }
}

/** Grouping of [RunningIdent] into categories. */
fun List<RunningIdent>.getCategoriesForRunningIdent(): Map<StepUpCategory, List<RunningIdent>> = groupBy { it.getCategoriesForRunningIdent() }

/**
 * Return the [StepUpCategory] for a given [RunningIdent]
 */
fun RunningIdent.getCategoriesForRunningIdent(): StepUpCategory {
    // Four fields and e-mail OTP throw IllegalStateException here as well; eID maps to Complete
    // and TAN to Extended, the same categories as their new identificators.
    return when (this) {
        is RunningIdent.RunningEid -> StepUpCategory.Complete
        is RunningIdent.RunningFourFields -> error("Four fields not possible for a step up")
        is RunningIdent.RunningTan -> StepUpCategory.Extended
        is RunningIdent.RunningEmailOtp -> error("Email otp not possible for a step up")
    }
}

/**
 * Only the identificator's identificationMethod is used for the match; no other field of the
 * identificator plays a part.
 */
private fun List<RunningIdent>.getRunningIdentForIdentificator(identificator: EHealthIdIdentificator): RunningIdent? {
    return getRunningIdent(identificator.identificationMethod)
}

@Suppress("ComplexMethod", "SpreadOperator", "LongParameterList")
internal fun List<RunningIdent>.getRunningIdent(method: EHealthIdIdentificationMethod): RunningIdent? {
    // Matches by subtype only, and the first running ident whose kind fits the method type is
    // returned. With two RunningTan entries, the second is never returned. The result is null if
    // nothing fits or the list is empty.
    return firstOrNull {
        when (it) {
            is RunningIdent.RunningEid -> method is EHealthIdIdentificationMethod.EID
            is RunningIdent.RunningTan -> method is EHealthIdIdentificationMethod.TAN
            is RunningIdent.RunningFourFields -> method is EHealthIdIdentificationMethod.FourFields
            is RunningIdent.RunningEmailOtp -> method is EHealthIdIdentificationMethod.EmailWithOtp
        }
    }
}

/**
 * Get the [EHealthIdAcrLevel] of the highest available [RunningIdent]
 */
fun List<RunningIdent>.highestOrNull(): EHealthIdAcrLevel? {
    // Four fields carries no stored level and always counts as PKV_LOA_LOW. The result is the
    // largest level in EHealthIdAcrLevel's comparison order, or null for an empty list.
    return maxOfOrNull {
        when (it) {
            is RunningIdent.RunningEid -> it.acrLevel
            is RunningIdent.RunningFourFields -> EHealthIdAcrLevel.PKV_LOA_LOW
            is RunningIdent.RunningTan -> it.acrLevel
            is RunningIdent.RunningEmailOtp -> it.acrLevel
        }
    }
}

internal fun EHealthIdIdentificationMethod.getIdentificator(identificators: List<EHealthIdIdentificator>): EHealthIdIdentificator? {
    // Methods are compared with equals; the first matching identificator is returned, or null if
    // none matches.
    return identificators.firstOrNull { it.identificationMethod == this }
}

/** Convert a [SelectIdentificator] to a list of [IdentType] */
fun SelectIdentificator.getAvailableIdents(): List<IdentType> {
    return getAvailableIdents(runningIdents = runningIdents, identificators = identificators)
}

/**
 * Get All available [IdentType]
 */
fun getAvailableIdents(
    runningIdents: List<RunningIdent>,
    identificators: List<EHealthIdIdentificator>
): List<IdentType> {
    // Running identifications are placed before new ones, and groupBy keeps element order, so in
    // each category running entries stay ahead of new ones.
    val running = runningIdents.map { IdentType.Running(it) }
    val newOnes = identificators.map { IdentType.NewIdent(it) }
    return running + newOnes
}

/**
 * Get the [TanType] of an [IdentType], if it is a TAN identification.
 */
fun IdentType.getTanType(): TanType? {
    return when (this) {
        is IdentType.NewIdent -> (identificator as? EHealthIdIdentificator.TAN)?.details?.type
        is IdentType.Running -> (ident as? RunningIdent.RunningTan)?.type
    }
}

/**
 * The identification engine: offers the identification methods of a [SelectIdentificator], selects
 * the chosen one at the server and runs the nested action the server answers with (eID, eGK or ALVI
 * challenge, TAN, async identification, four fields, e-mail, insurance number, VSNR, device
 * information) through the flow for it. Its steps stand in the files beside it.
 */
public class EHealthIdIdentificationFlow internal constructor(
    private val state: EHealthIdFlowSavedState,
    internal val authRepo: com.ibm.health.ehealthid.core.auth.EHealthIdAuthRepository,
    internal val eIDActionRepository: EIDActionRepository,
    internal val localDeviceInformationRepo: LocalDeviceInformationRepository,
    private val loadingNavigator: LoadingNavigator,
    egkErrorNavigator: EgkErrorNavigator,
    userMismatchNavigator: UserMismatchNavigator,
    private val nfcSettingsNavigator: NfcSettingsNavigator?,
    internal val eIDNavigator: EIDNavigator,
    internal val availableIdentsNavigator: AvailableIdentsNavigator,
    private val stepUpNavigator: StepUpNavigator,
    internal val tanNavigator: TanNavigator,
    internal val challengeFlow: EHealthIdChallengeFlow,
    private val asyncIdentificationFlow: AsyncIdentificationFlow,
    private val fourFieldsRegistrationFlow: FourFieldsRegistrationFlow,
    private val emailFlow: EmailFlow,
    private val userRegistrationNavigator: UserRegistrationNavigator,
    private val deviceRegistrationNavigator: DeviceRegistrationNavigator,
    internal val eIDFlow: EIDFlow,
    private val insuranceNumberFlow: InsuranceNumberFlow,
    private val vsnrFlow: VsnrFlow,
    private val tanStepUpFlow: TanStepUpFlow,
    private val nfcProvider: NfcProvider,
    private val closeAction: SideAction<Unit>,
) : EhidBaseFlow(egkErrorNavigator, userMismatchNavigator) {

    /** An eID flow type that the next eID login must use; it is used once and then cleared. */
    private val forceEIDFlowType = Ref.ObjectRef<EIDFlowType?>()

    /** Runs the flow of a nested action and returns the action the server answers with after it. */
    internal suspend fun <T : Action> handleNestedAction(
        idpUrl: Url?,
        action: EhidNestedAction,
        flowVariant: EHealthIdAuthFlowVariant<T>,
    ): T {
        // A null URL throws IllegalArgumentException before any sub-flow starts.
        val url = requireNotNull(idpUrl)
        // The when has no else branch, so every EhidNestedAction case must be listed. The eID
        // branch gets the shared forceEIDFlowType reference rather than its value, so the login
        // can read a forced type and clear it for later calls.
        return when (action) {
            is EIdAction -> nestedActionNextAction(
                nestedActionLoginResult(url, action, flowVariant, forceEIDFlowType),
                flowVariant,
            )
            is EgkAction, is AlviAction -> nfcSettingsNavigator.withNfcHint(nfcProvider) {
                // The eGK and ALVI challenge runs inside withNfcHint with the NFC provider; the
                // nfcSettingsNavigator receiver is nullable.
                identifyChallenge(url, action, flowVariant)
            }
            is AskTan -> tanStepUpFlow.start(url, action, flowVariant.mapper)
            is AsyncIdentification ->
                asyncIdentificationFlow.identify(url, action.method, action.payload, flowVariant.mapper)
            is FourFieldsRegistration -> fourFieldsRegistrationFlow.start(url, action, flowVariant.mapper)
            is EmailAction -> emailFlow.handleEmailAction(url, action, flowVariant.mapper)
            is AskInsuranceNumber ->
                insuranceNumberFlow.askInsuranceNumber(url, action.insuranceNumber, flowVariant.mapper)
            is AskVsnr -> vsnrFlow.askVsnr(url, action, flowVariant.mapper)
            // AskDeviceInformation is matched as a single object, not by type. The device
            // information is sent while a loading screen shows.
            AskDeviceInformation -> loadingNavigator.loading().showWhile { sendDeviceInformation(url, flowVariant) }
        }
    }

    /**
     * Shows the identification methods of [action]: registrations pick one identificator, a login
     * (step up) picks a category first and then a new or running identification of it.
     */
    internal suspend fun <T : Action> selectIdentificator(
        idpUrl: Url?,
        action: SelectIdentificator,
        flowVariant: EHealthIdAuthFlowVariant<T>,
    ): T {
        // Method selection errors are handled first, before the URL is checked for null.
        handleMethodSelectionErrors(action, flowVariant)
        val url = requireNotNull(idpUrl)
        // The identificators are wrapped in a MutableStateFlow so the selection screens receive
        // them as observable state.
        val identificators = MutableStateFlow(action.identificators)
        // The result of this when is cast to T without a check, so each branch must yield the
        // action type of flowVariant.
        return when (flowVariant) {
            is AuthVariant.RegistrationVariant.UserRegistration ->
                userRegistrationNavigator.selectRegistrationIdentificator(identificators).show(false) {
                    StartIdentSelectionNewIdent(this@EHealthIdIdentificationFlow, url, flowVariant)(this, it)
                }
            is AuthVariant.RegistrationVariant.DeviceRegistration ->
                deviceRegistrationNavigator.selectRegistrationIdentificator(identificators, flowVariant.resetReason)
                    .show(false) {
                        // The device registration screen returns a nullable result here; a null
                        // result throws IllegalArgumentException.
                        StartIdentSelectionNewIdent(this@EHealthIdIdentificationFlow, url, flowVariant)(this, requireNotNull(it))
                    }
            else -> {
                // Any variant other than the two registrations counts as a step up. didStepUp is
                // set in the saved state before the screen shows and is not reset in this method.
                state.didStepUp = true
                // Example: a running TAN plus new EID and Nect identificators give Extended =
                // [Running(RunningTan), NewIdent(Nect)] and Complete = [NewIdent(EID)]. An ALVI
                // identificator in the action would throw here.
                val grouped = action.getAvailableIdents().getCategoriesForIdentType()
                // orEmpty turns a category with no options into an empty list, so both fields of
                // AvailableCategories are always set.
                val categories = MutableStateFlow(
                    AvailableCategories(
                        extended = grouped[StepUpCategory.Extended].orEmpty(),
                        complete = grouped[StepUpCategory.Complete].orEmpty(),
                    ),
                )
                // The explanation screen gets the categories state; its result goes, together with
                // that same state, to StartIdentSelectionCategory with null as its first argument.
                stepUpNavigator.stepUpExplanation(categories).show(false) {
                    StartIdentSelectionCategory(null, this@EHealthIdIdentificationFlow, categories, url, flowVariant)(this, it)
                }
            }
        } as T
    }

    /** Selects [type] and runs what the server answers with; [nav] returns to the choice. */
    internal suspend fun <T : Action> handleSelection(
        type: IdentType,
        idpUrl: Url,
        flowVariant: EHealthIdAuthFlowVariant<T>,
        nav: BackNav,
    ): T = selectIdent(type, idpUrl, flowVariant, nav, type is IdentType.Running)

    /**
     * isRecurring chooses the path. When it is true, identType is treated as a Running ident. When
     * it is false, the code casts identType to NewIdent without a check, and a Running value would
     * throw ClassCastException; handleSelection keeps the two consistent.
     */
    internal suspend fun <T : Action> selectIdent(
        identType: IdentType,
        idpUrl: Url,
        flowVariant: EHealthIdAuthFlowVariant<T>,
        methodNav: BackNav,
        isRecurring: Boolean,
    ): T {
        val nextAction: T = when {
            // A running ident is selected behind a loading screen, and the server's reply becomes
            // the next action.
            isRecurring -> loadingNavigator.loading().showWhile {
                selectIdentRunningNextAction(idpUrl, identType, flowVariant)
            }
            else -> when (val identificator = (identType as IdentType.NewIdent).identificator) {
                is EHealthIdIdentificator.TAN ->
                    tanStepUpFlow.selectAuthMethod(idpUrl, identificator, flowVariant.mapper)
                is EHealthIdIdentificator.AsyncIdentificator ->
                    asyncIdentificationFlow.selectAuthMethod(idpUrl, identificator, flowVariant.mapper)
                else -> loadingNavigator.loading().showWhile {
                    // Other new identificators are selected behind a loading screen. TAN and async
                    // identificators, above, go to their own flows with the identificator and the
                    // mapper instead.
                    selectIdentNextAction(idpUrl, identType, flowVariant)
                }
            }
        }
        // A nested reply is run at once through handleNestedAction with the same URL and variant,
        // so the caller receives the action that follows the sub-flow; any other reply is returned
        // as it is.
        return if (nextAction is EhidNestedAction) handleNestedAction(idpUrl, nextAction, flowVariant) else nextAction
    }
}

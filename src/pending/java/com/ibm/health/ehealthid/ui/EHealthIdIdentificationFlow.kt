package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.MethodDetails
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.SelectIdentificator
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel

/** Grouping of [IdentType] into categories. */
fun List<IdentType>.getCategoriesForIdentType(): Map<StepUpCategory, List<IdentType>> = groupBy { it.getCategoriesForIdentType() }

/** Return the [StepUpCategory] for a given [IdentType] */
fun IdentType.getCategoriesForIdentType(): StepUpCategory {
    // Both branches can throw for kinds that are not allowed for a step up.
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
    // Nect and TAN map to Extended, and the other allowed kinds to Complete. ALVI, FourFields and
    // EmailWithOtp throw IllegalStateException, so a list holding any of them makes getCategories
    // fail.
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
    // RunningFourFields and RunningEmailOtp throw IllegalStateException, so a list or IdentType
    // holding them fails when grouped.
    return when (this) {
        is RunningIdent.RunningEid -> StepUpCategory.Complete
        is RunningIdent.RunningFourFields -> error("Four fields not possible for a step up")
        is RunningIdent.RunningTan -> StepUpCategory.Extended
        is RunningIdent.RunningEmailOtp -> error("Email otp not possible for a step up")
    }
}

private fun List<RunningIdent>.getRunningIdentForIdentificator(identificator: EHealthIdIdentificator): RunningIdent? {
    return getRunningIdent(identificator.identificationMethod)
}

@Suppress("ComplexMethod", "SpreadOperator", "LongParameterList")
internal fun List<RunningIdent>.getRunningIdent(method: EHealthIdIdentificationMethod): RunningIdent? {
    // Only the subtype of the method is compared, not its fields, so the first running ident of
    // that kind wins. Returns null when none matches or the list is empty.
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
    // Returns null for an empty list. Otherwise it compares by EHealthIdAcrLevel's natural
    // ordering, and RunningFourFields always counts as PKV_LOA_LOW.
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
    // Uses equality and returns the first match, or null when no identificator has this method.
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
    val running = runningIdents.map { IdentType.Running(it) }
    val newOnes = identificators.map { IdentType.NewIdent(it) }
    // Running idents come first, then new ones, each in input order. For example, 2 running and 3
    // new give 5 entries.
    return running + newOnes
}

/**
 * Get the [TanType] of an [IdentType], if it is a TAN identification.
 */
fun IdentType.getTanType(): TanType? {
    // Returns null for any non-TAN ident, and also when the TAN details are null.
    return when (this) {
        is IdentType.NewIdent -> (identificator as? EHealthIdIdentificator.TAN)?.details?.type
        is IdentType.Running -> (ident as? RunningIdent.RunningTan)?.type
    }
}

/*
 * Declares the known consent types as extension properties on ConsentType's companion, so callers
 * write ConsentType.DATA_PRIVACY. The JvmName pins the Java facade class to ConsentTypeKt. Each
 * getter builds a new instance on every read. Because ConsentType is a data class, == compares the
 * wrapped string and works as expected, but identity checks with === would fail.
 */
@file:JvmName("ConsentTypeKt")

package com.ibm.health.common.consent.model

val ConsentType.Companion.DATA_PRIVACY: ConsentType
  get() = ConsentType("DATA-PRIVACY")

val ConsentType.Companion.TERMS_AND_CONDITIONS: ConsentType
  get() = ConsentType("TERMS-AND-CONDITIONS")

val ConsentType.Companion.EPA_DATA_PRIVACY_LIGHT: ConsentType
  get() = ConsentType("EPA-DATA-PRIVACY-LIGHT")

val ConsentType.Companion.EPA_TERMS_AND_CONDITIONS_LIGHT: ConsentType
  get() = ConsentType("EPA-TERMS-AND-CONDITIONS-LIGHT")

val ConsentType.Companion.USAGE_AGREEMENT: ConsentType
  get() = ConsentType("USAGE-AGREEMENT")

val ConsentType.Companion.CORE_DATA_AGREEMENT: ConsentType
  get() = ConsentType("CORE-DATA-AGREEMENT")

val ConsentType.Companion.CORE_DATA_AGREEMENT_REPRESENTATIVE: ConsentType
  get() = ConsentType("CORE-DATA-AGREEMENT-REPRESENTATIVE")

val ConsentType.Companion.ALVI: ConsentType
  get() = ConsentType("ALVI")

val ConsentType.Companion.IMPRINT: ConsentType
  get() = ConsentType("IMPRINT")

val ConsentType.Companion.SENTRY: ConsentType
  get() = ConsentType("SENTRY")

/**
 * Block-bodied getters behave the same as the expression-bodied ones above.
 */
val ConsentType.Companion.PROCEDURE: ConsentType
  get(){
    return ConsentType("PROCEDURE")
  }

val ConsentType.Companion.IMMUNIZATION: ConsentType
  get(){
    return ConsentType("IMMUNIZATION")
  }

val ConsentType.Companion.MEDICATION_PLAN: ConsentType
  get(){
    return ConsentType("MEDICATION-PLAN")
  }

val ConsentType.Companion.CHARGCONS: ConsentType
  get(){
    return ConsentType("CHARGCONS")
  }

val ConsentType.Companion.KVNR_DSE: ConsentType
  get(){
    return ConsentType("KVNR-DSE")
  }

val ConsentType.Companion.KVNR_DISCLOSURE: ConsentType
  get(){
    return ConsentType("KVNR-DISCLOSURE")
  }

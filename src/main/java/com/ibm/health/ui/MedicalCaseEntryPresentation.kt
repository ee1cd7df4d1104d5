package com.ibm.health.ui

/**
 * One tag shown by [HuiMedicalCase]: the [tag] text, and the [entryId] its click reports.
 */
data class MedicalCaseEntryPresentation(
    val tag: String,
    val entryId: String,
)

package com.ibm.ibmhealth.consents.ui

import androidx.compose.ui.tooling.preview.Preview

/** Preview set of the consent sheets and screens: one preview on a background. */
@Preview(showBackground = true)
annotation class PreviewConsentParameterSet

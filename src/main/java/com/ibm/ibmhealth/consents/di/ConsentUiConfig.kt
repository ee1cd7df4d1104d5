package com.ibm.ibmhealth.consents.di

import com.ibm.health.common.android.utils.androidDeps
import com.ibm.health.common.consent.di.ConsentManagementConfig
import com.ibm.health.common.utils.AssetReader
import com.ibm.ibmhealth.consents.navigation.ConsentNavigators

/**
 * Interface defining dependencies needed by this module, in order to get properly UI-implemented.
 */
interface ConsentUiConfig : ConsentManagementConfig {

    /**
     * Assets are read through the locale-respecting context from androidDeps by default, and
     * implementers may override this.
     */
    override fun assetReader(): AssetReader =
        AssetReader(androidDeps.localeRespectingContext)

    fun consentNavigators(): ConsentNavigators
}

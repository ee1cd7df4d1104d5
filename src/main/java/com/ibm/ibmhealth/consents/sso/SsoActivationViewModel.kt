/*
 * Reports the user's single sign-on choice by setting the Boolean as this screen's navigation
 * result.
 */
package com.ibm.ibmhealth.consents.sso

import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.ViewModelContext

class SsoActivationViewModel(
    context: ViewModelContext<Boolean>
) : BaseViewModel<Boolean>(context) {

    fun enableSso(enabled: Boolean) {
        screenNavigator.setResult(enabled)
    }
}

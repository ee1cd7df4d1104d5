/*
 * Wraps eHealth ID login as an Activity Result contract. The optional ACR values and the
 * isClosable flag become a login navigation intent that opens without animation, and the launched
 * screen's result code becomes a Boolean.
 */
package com.ibm.health.ehealthid.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues

/**
 * A contract used for integrating 'login' with eHealth ID functionality into a given application.
 */
class EHealthIdAuthContract(
    val isClosable: Boolean = true
) : ActivityResultContract<EHealthIdAcrValues?, Boolean>() {

    override fun createIntent(context: Context, input: EHealthIdAcrValues?): Intent = EHealthIdAuthActivityNav.Login(
        isClosable,
        input
    ).toIntent(context).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    /**
     * Only RESULT_OK counts as success, so cancellation or any other code yields false, and the
     * returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}

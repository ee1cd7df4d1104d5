/*
 * Holds a restorable back action that ends the given result screen with a BackNavigationException
 * failure.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.RestorableValue
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure

class EHealthIdBackTrigger : RestorableValue<(HuiScreenWithResult<*>) -> Unit>(
    {
        it.setScreenFailure(BackNavigationException())
    }
)

/*
 * Base for bottom sheet fragments that hold common links; it resolves the navigator again through
 * findNavigator on every access.
 */
package com.ibm.health.ui.bottomsheet.simple

import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.ui.links.CommonLinksContainer

abstract class HuiLegalBottomSheetFragment : HuiBottomSheetFragment(), CommonLinksContainer {
    override val navigator: Navigator
        get() = findNavigator()
}

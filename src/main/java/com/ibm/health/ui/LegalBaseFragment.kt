package com.ibm.health.ui

import androidx.annotation.LayoutRes
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.ui.links.CommonLinksContainer

/**
 * Base class for fragments that represent legal content with Links.
 *
 * Note: This [LegalBaseFragment] is a [CommonLinksContainer].
 */
abstract class LegalBaseFragment(@LayoutRes contentLayoutId: Int = 0) : CommonBaseFragment(contentLayoutId),
    CommonLinksContainer {
    /**
     * Looked up again on every access through findNavigator, so no navigator reference is kept on
     * the fragment.
     */
    override val navigator: Navigator
        get() = findNavigator()

    /**
     * Explicitly selects the CommonLinksContainer implementation for collecting the link buttons.
     */
    override val linkViews: List<HuiAppCompatButtonLink> get() = super<CommonLinksContainer>.linkViews
}

/*
 * Lets implementers supply a link view group and an optional navigator, and derives their link
 * buttons from that group's children.
 */
package com.ibm.health.ui.links

import android.view.ViewGroup
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.ui.HuiAppCompatButtonLink
import com.ibm.health.ui.util.getChildren

internal interface CommonLinksContainer {

    /**
     * linkViews filters this group's children on every read and never caches them, so added or
     * removed buttons show up right away.
     */
    val linkContainer: ViewGroup

    val navigator: Navigator?

    val linkViews: List<HuiAppCompatButtonLink>
        get() = linkContainer.getChildren().filterIsInstance<HuiAppCompatButtonLink>()
}

/*
 * Declares how a detail view header receives its texts, popup menu items with their click handler,
 * and an optional back button listener, once for an activity host and once for a fragment host.
 */
package com.ibm.health.ui.detailview.header.config

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ibm.health.ui.detailview.header.EgaDetailViewHeader
import com.ibm.health.ui.popupmenu.EgaPopupMenu

interface DetailHeaderConfigurer {

    /**
     * Because header comes after parameters with defaults, callers that skip the menu arguments
     * must pass header and the host by name.
     */
    fun configure(
        configuration: DetailHeaderConfiguration,
        menuItems: List<EgaPopupMenu.Item> = emptyList(),
        menuItemActions: (EgaPopupMenu.Item) -> Unit = {},
        header: EgaDetailViewHeader,
        activity: AppCompatActivity,
        listener: EgaDetailViewHeader.BackButtonListener? = null
    )

    fun configure(
        configuration: DetailHeaderConfiguration,
        menuItems: List<EgaPopupMenu.Item> = emptyList(),
        menuItemActions: (EgaPopupMenu.Item) -> Unit = {},
        header: EgaDetailViewHeader,
        fragment: Fragment,
        listener: EgaDetailViewHeader.BackButtonListener? = null
    )
}

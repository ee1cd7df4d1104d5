package com.ibm.health.ehealthid.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Navigation to the get in touch screen
 */
public interface GetInTouchNavigator {

    /**
     * Returns the get in touch screen
     */
    public fun getInTouch(): ResultNav<Abortable>

}

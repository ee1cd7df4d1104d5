/*
 * Declares a single suspending start call taking an overview title and a consent filter.
 */
package com.ibm.health.common.consent.ui

import com.ibm.health.common.utils.UiString

public interface UserConsentsScreenFlow {

    public suspend fun start(
        overviewTitle: UiString,
        filter: ConsentFilter
    )
}

/*
 * Extension properties on CommonStringId, each wrapping an R.string id and its resource name as
 * key into a singular UiString.
 */
package uistrings.com.ibm.health.common

import com.ibm.health.common.common.utils.R
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId

/**
 * The getter runs on every read and stores nothing.
 */
public val CommonStringId.common_authentication_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.common_authentication_error_title, "common_authentication_error_title"))

public val CommonStringId.common_authentication_error_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.common_authentication_error_description, "common_authentication_error_description"))

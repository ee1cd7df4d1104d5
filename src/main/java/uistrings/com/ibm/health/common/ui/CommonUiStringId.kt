/*
 * Declares an empty singleton object marked with the InternalPublicApi annotation.
 */
package uistrings.com.ibm.health.common.ui

import com.ibm.health.common.annotations.InternalPublicApi

@InternalPublicApi
public object CommonUiStringId

/*
 * Declares an empty singleton object marked with the InternalPublicApi annotation.
 */
package uistrings.com.ibm.health.common.egk.ui

import com.ibm.health.common.annotations.InternalPublicApi

@InternalPublicApi
public object EgkStringId

/*
 * Declares an empty singleton object marked with the InternalPublicApi annotation.
 */
package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi

@InternalPublicApi
public object EHealthIdStringId

/*
 * Empty object that serves only as the receiver for string-accessor extension properties.
 */
package uistrings.com.ibm.health.common

import com.ibm.health.common.annotations.InternalPublicApi

@InternalPublicApi
public object CommonStringId

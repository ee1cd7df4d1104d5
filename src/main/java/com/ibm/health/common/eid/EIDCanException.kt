/*
 * EIDException subtype that always carries a non-null message string.
 */
package com.ibm.health.common.eid

class EIDCanException(message: String) : EIDException(message)

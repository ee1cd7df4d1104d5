/*
 * Holds a preferred string plus alternatives, with values listing the preferred one first.
 */
package com.ibm.health.common.utils

import java.io.Serializable

private class Types(val preferred: String, rest: List<String>):Serializable {
    constructor(preferred:String, vararg rest: String): this(preferred, rest.toList())

    val values = listOf(preferred) + rest
}

/*
 * Holds a user's optional profile fields, each null by default, in an immutable data class marked
 * java.io.Serializable.
 */
package com.ibm.health.common.utils

import java.io.Serializable

import kotlinx.datetime.LocalDate

data class UserInfo(
    val displayName: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val kvnr: String? = null,
    val email: String? = null,
    val ik: String? = null,
    val birthdate: LocalDate? = null,
    val identifiedBy: String? = null,
) : Serializable

/*
 * Carries a person's identity attributes, plus how they were identified and authenticated, and
 * converts them to the shared UserInfo type.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.utils.UserInfo
import java.io.Serializable
import kotlinx.datetime.LocalDate

data class EHealthIdUserInfo(
  val userName: String?,
  val givenName: String?,
  val familyName: String?,
  val kvnr: String?,
  val contractId: String?,
  val email: String?,
  val ik: String?,
  val birthdate: LocalDate?,
  val identifiedBy: IdentifiedBy?,
  val acrLevel: EHealthIdAcrLevel?,
  val amr: List<AmrAuth>
) : Serializable {
  enum class IdentifiedBy(val value: String) : Serializable {
    EGK("egk"),
    EID("eid"),
    PostIdent("post-ident");

    companion object {
      /**
       * Matches the string value, not the constant name, so "post-ident" gives PostIdent; any
       * unknown string gives null.
       */
      fun fromString(value: String): IdentifiedBy? {
        return entries.find { it.value == value }
      }
    }
  }

  /**
   * contractId, acrLevel and amr are not passed on; identifiedBy goes in as its string value.
   */
  fun toUserInfo() = UserInfo(
    userName,
    givenName,
    familyName,
    kvnr,
    email,
    ik,
    birthdate,
    identifiedBy?.value
  )
}

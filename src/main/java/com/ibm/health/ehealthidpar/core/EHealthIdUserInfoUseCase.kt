/*
 * Exposes user info as an observable StateFlow whose value may be null.
 */
package com.ibm.health.ehealthidpar.core

import kotlinx.coroutines.flow.StateFlow

abstract class EHealthIdUserInfoUseCase {
  abstract val userInfo: StateFlow<EHealthIdUserInfo?>
}

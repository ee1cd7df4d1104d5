/*
 * Supplies platform services for the eHealth ID configuration, building the string resolver, NFC
 * provider and facet ID from the application that a subclass provides, while the FIDO repository
 * comes from eHealthIdWLDeps.
 */
package com.ibm.health.ehealthid.config

import android.app.Application

import com.ensody.reactivestate.MutableFlow
import com.ibm.health.common.eid.AndroidEIDService
import com.ibm.health.common.eid.EIDService
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.auth.FidoAuthRepository
import com.ibm.health.ui.util.NfcProviderImpl

import kotlinx.coroutines.flow.Flow

abstract class EHealthIdWLConfig : EHealthIdConfig() {
  abstract val application: Application

  /**
   * Calculated on first read and then kept, so application must already be available by then.
   */
  open val nevisFacetId: String by lazy { FacetIdCalculator.calculateFacetId(application) }

  override fun uiStringResolver(): UiStringResolver = UiStringResolver(application)

  internal val mutableUserInteractionEvents: MutableFlow<Unit> by lazy { MutableFlow() }
  /**
   * Same instance as mutableUserInteractionEvents, exposed only as a read-only Flow.
   */
  override val userInteractionEvents: Flow<Unit> by lazy { mutableUserInteractionEvents }

  override fun nfcProvider(): NfcProvider = NfcProviderImpl(application)

  override fun eIDService(): EIDService = AndroidEIDService()

  override fun fidoAuthRepo(): FidoAuthRepository = eHealthIdWLDeps.fidoAuthRepo

}

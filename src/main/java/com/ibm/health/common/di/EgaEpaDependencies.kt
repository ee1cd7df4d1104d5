package com.ibm.health.common.di

import com.ibm.health.common.authentication.ConsentRequiredActionHandler
import com.ibm.health.common.authentication.ConsentRequiredActionNavigator
import com.ibm.health.common.authentication.DataPrivacyToVersionsMapper
import com.ibm.health.common.authentication.requiredaction.CombinedRequiredActionParser
import com.ibm.health.common.authentication.TermsAndConditionsToVersionsMapper

/**
 * Dependency container for eGA/ePA components.
 */
class EgaEpaDependencies {

	/**
	 * Touches the version mappers so that their initialization runs as soon as this container is created.
	 */
	init {
		// Bare reads kept only to trigger initialization; dropping them would defer it to the
		// first use of either mapper.
		TermsAndConditionsToVersionsMapper
		DataPrivacyToVersionsMapper
	}

	/**
	 * Each call builds a new handler with its own CombinedRequiredActionParser; nothing is cached.
	 */
	fun consentRequiredActionHandler(consentNavigator: ConsentRequiredActionNavigator): ConsentRequiredActionHandler =
		ConsentRequiredActionHandler(
			consentNavigator,
			CombinedRequiredActionParser()
		)

}

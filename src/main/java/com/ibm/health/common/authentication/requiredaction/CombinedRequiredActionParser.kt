/*
 * Binds the generic parser to CombinedRequiredAction and its name-resolving companion.
 */
package com.ibm.health.common.authentication.requiredaction

class CombinedRequiredActionParser : BaseRequiredActionParser<CombinedRequiredAction>(CombinedRequiredAction)

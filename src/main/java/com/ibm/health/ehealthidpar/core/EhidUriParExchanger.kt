/*
 * Declares one suspending operation that turns a URL into a string.
 */
package com.ibm.health.ehealthidpar.core

interface EhidUriParExchanger {
  suspend fun exchangeUriPar(url: String): String
}

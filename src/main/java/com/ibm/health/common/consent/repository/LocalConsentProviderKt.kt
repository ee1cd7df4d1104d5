/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.ibm.health.common.consent.repository

class LocalConsentProviderKt

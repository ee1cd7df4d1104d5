/*
 * Marks a suspending no-argument function returning whether document export consent is granted.
 */
package com.ibm.health.ui.consent

interface IsDocumentExportConsentGranted : suspend () -> Boolean

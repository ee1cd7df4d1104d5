/*
 * Lists the ways an exported document is handed over.
 */
package com.ibm.health.ui.consent

enum class DocumentExportType {
    OPEN, SHARE, EXPORT
}

/*
 * Choices returned after a failed identification: close or get in touch.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

enum class IdentificationFailedResult {
    Close,
    GetInTouch
}

/*
 * Lists the sharing purposes a LogEntry can record; values serialize by name.
 */
package com.ibm.health.ui.logging

import com.ibm.health.common.annotations.KeepFields

enum class SharingPurpose : KeepFields {
    EPA_TO_EGA_DOCX,
    MEDICATION_PLAN,
    EXTERNAL
}

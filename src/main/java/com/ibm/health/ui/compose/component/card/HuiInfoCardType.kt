/*
 * Six info-card kinds. @Keep stops code shrinking from removing or renaming this enum.
 */
package com.ibm.health.ui.compose.component.card

import androidx.annotation.Keep

@Keep
enum class HuiInfoCardType {
    Info,
    Warning,
    Success,
    Error,
    Reference,
    Highlight,
    ;
}

/*
 * Three health-ID authorization levels, declared in the order Base, Extended, Complete.
 */
package com.ibm.health.ui.compose.component.card

enum class HuiHealthIdAcrLevel {
    Base,
    Extended,
    Complete,
}

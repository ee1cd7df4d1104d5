/*
 * Names the three PIN variants that EIDNavigator.pinVariantSelection can return.
 */
package com.ibm.health.ehealthid.ui.eid

enum class EIDPinVariant {
    Pin, TransportPin, NoPin,
}

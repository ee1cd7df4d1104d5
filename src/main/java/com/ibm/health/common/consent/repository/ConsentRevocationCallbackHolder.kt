/*
 * Keeps an ordered, mutable list of revocation callbacks, added or removed singly or in bulk, and
 * answers which callbacks declare support for a given consent type.
 */
package com.ibm.health.common.consent.repository

import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.ui.ConsentRevocationCallback

class ConsentRevocationCallbackHolder {
    private val revocationCallbacks = mutableListOf<ConsentRevocationCallback>()

    fun add(callback: ConsentRevocationCallback) {
        revocationCallbacks.add(callback)
    }

    /**
     * Removes only the first matching entry, while removeAll drops every occurrence.
     */
    fun remove(callback: ConsentRevocationCallback) {
        revocationCallbacks.remove(callback)
    }

    fun addAll(callbacks: Collection<ConsentRevocationCallback>) {
        revocationCallbacks.addAll(callbacks)
    }

    fun removeAll(callbacks: Collection<ConsentRevocationCallback>) {
        revocationCallbacks.removeAll(callbacks)
    }

    /**
     * Builds a fresh list in registration order, keeping duplicates, and gives an empty list when
     * no callback supports the type.
     */
    fun get(consentType: ConsentType) = buildList {
        revocationCallbacks.forEach { callback ->
            if(callback.supportedConsentTypes.contains(consentType)) {
                add(callback)
            }
        }
    }

    operator fun contains(callback: ConsentRevocationCallback) = callback in revocationCallbacks
}

/*
 * Safely casts any object to RefreshListener, yielding null when it doesn't implement it.
 */
package com.ibm.health.ui.bottomsheet

internal object RefreshListenerFinder : (Any) -> RefreshListener? {
    override fun invoke(it: Any): RefreshListener? = it as? RefreshListener
}

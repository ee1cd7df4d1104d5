/*
 * Declares one suspending entry point for changing the default login option.
 */
package com.ibm.health.ehealthid.ui

public interface ChangeDefaultLoginOptionFlow {
    public suspend fun changeDefaultLoginOption()
}

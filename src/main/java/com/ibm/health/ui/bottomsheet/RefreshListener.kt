package com.ibm.health.ui.bottomsheet

/** A screen that reloads its data when a sheet shown above it asks for it. */
interface RefreshListener {
    fun onRequestRefresh()
}

package com.ibm.health.ui.permission

/**
 * Marks a view that asks the user for runtime permissions. Its users call no members of it.
 */
interface PermissionHandler

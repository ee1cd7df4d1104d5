package com.ibm.health.ui.util

/** The app has no activity that the launcher could start. */
class LauncherActivityNotFoundException : IllegalStateException("No launcher activity found")

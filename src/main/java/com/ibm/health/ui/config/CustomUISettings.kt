package com.ibm.health.ui.config

/** Settings an app can change in the toolkit's behaviour. */
interface CustomUISettings {
    /** Whether leaving the app for an external link is confirmed in a dialog; null counts as true. */
    val showExternalLinkDialog: Boolean?
}

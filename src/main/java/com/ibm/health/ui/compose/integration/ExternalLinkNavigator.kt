package com.ibm.health.ui.compose.integration

/**
 * Interface to define functions to perform some external actions such as dialling to a number,
 * opening URLs, or send emails.
 */
interface ExternalLinkNavigator {

    /**
     * Dial [number] and open that number in the phone call app.
     */
    fun dial(number: String)

    /**
     * Opens [url] in an external application.
     *
     * Behaviour upon failure is an implementation detail of the specific implementation of this
     * interface.
     *
     * @param isDialogSuppressed a boolean indicating whether the confirmation dialog shown before
     * leaving the app should be suppressed.  Defaults to false.
     *
     * @param onPerformAction an action to perform when the user has performed this action.
     * Defaults to doing nothing.
     */
    fun openExternalLink(
        url: String,
        isDialogSuppressed: Boolean = false,
        onPerformAction: () -> Unit = {}
    )

    /**
     * Sends an email to [email].
     */
    fun openEmail(email: String)

    /**
     * Sends an sms to [number].
     */
    fun sendSms(number: String)
}

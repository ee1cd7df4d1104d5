package com.ibm.health.ui.dialog

import com.ibm.health.ui.navigation.FragmentNavWithResult
import kotlinx.parcelize.Parcelize

/**
 * Navigation class for the message dialog.
 *
 * @param dialog a message dialog
 */
@Parcelize
class MessageDialogFragmentNav(val dialog: MessageDialog) :
    FragmentNavWithResult<MessageDialogResult>(MessageDialogFragment::class)

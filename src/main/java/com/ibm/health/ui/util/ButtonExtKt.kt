/*
 * Turns an AppCompatButton into a phone-call link. It shows the number without twine tags, sets
 * the accessibility texts, and dials that same cleaned number on click.
 */
package com.ibm.health.ui.util

import androidx.appcompat.widget.AppCompatButton
import com.ibm.health.ui.config.huiDeps
import com.ibm.ibmhealth_ui_common.R

fun AppCompatButton.setCallAction(phoneNumber: String) {
    val number = phoneNumber.removeTwineTags()
    text = number
    contentDescription = getString(R.string.hui_phone_number_a11y, number)
    setRoleDescriptionAndActionHint(
        getString(R.string.hui_link_element_a11y),
        getString(R.string.hui_call_action_a11y)
    )
    setOnClickListener { huiDeps.externalLinkNavigator().dial(number) }
}

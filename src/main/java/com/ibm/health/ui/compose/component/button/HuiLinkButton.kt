/*
 * Builds underlined text links for a web URL, an email address, an SMS, a phone call or a custom
 * action. Each public entry point cleans its text, picks a LinkType, and builds a closure over the
 * theme's external link navigator. It then delegates to Base, which renders HuiButton.Text and
 * adds button semantics. The navigator is fetched during composition, and the closure calls it
 * only when the link is clicked.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.ibm.health.ui.compose.common.hasKeyboardFocusBorder
import com.ibm.health.ui.compose.integration.ExternalLinkNavigator
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.util.removeTwineTags

object HuiLinkButton {
  /**
   * Every group is anchored to the start and optional, so at most one leading prefix is removed.
   * For example, "tel:555" becomes "555", while "mailto:tel:5" becomes "tel:5" because the second
   * ^ cannot match after position 0.
   */
  private val protocolPrefixRegex = Regex(pattern = "(^mailto:)?(^sms:)?(^tel:)?")

  @Composable
  fun Custom(
      modifier: Modifier = Modifier,
      text: String,
      onClick: () -> Unit,
      linkType: LinkType,
      textStyle: TextStyle = HuiTheme.typography.h7,
      enabled: Boolean = true,
  ) =
      Base(
          modifier = modifier,
          text = text.clear(),
          textStyle = textStyle,
          linkType = linkType,
          enabled = enabled,
          action = onClick,
      )

  @Composable
  fun Url(
      modifier: Modifier = Modifier,
      text: String,
      link: String,
      textStyle: TextStyle = HuiTheme.typography.h7,
      enabled: Boolean = true,
  ) {
    val navigator = HuiTheme.integrations.externalLinkNavigator()
    Base(
        modifier = modifier,
        text = text.clear(),
        textStyle = textStyle,
        linkType = LinkType.LinkBrowser,
        enabled = enabled,
        action = { navigator.openExternalLink(link.removeTwineTags()) },
    )
  }

  @Composable
  fun Email(
      modifier: Modifier = Modifier,
      emailAddress: String,
      enabled: Boolean = true,
  ) {
    // The same cleaned value is shown and passed to openEmail, so "mailto:a@b" displays and sends
    // "a@b".
    val address = emailAddress.clear()
    val navigator = HuiTheme.integrations.externalLinkNavigator()
    Base(
        modifier = modifier,
        text = address,
        textStyle = HuiTheme.typography.h7,
        linkType = LinkType.Mail,
        enabled = enabled,
        action = { navigator.openEmail(address) },
    )
  }

  @Composable
  fun Sms(
      modifier: Modifier = Modifier,
      phoneNumber: String,
      enabled: Boolean = true,
  ) {
    // As with email, the cleaned number is both the label and the recipient.
    val number = phoneNumber.clear()
    val navigator = HuiTheme.integrations.externalLinkNavigator()
    Base(
        modifier = modifier,
        text = number,
        textStyle = HuiTheme.typography.h7,
        linkType = LinkType.Sms,
        enabled = enabled,
        action = { navigator.sendSms(number) },
    )
  }

  @Composable
  fun Call(
      modifier: Modifier = Modifier,
      text: String? = null,
      phoneNumber: String,
      enabled: Boolean = true,
  ) {
    val number = phoneNumber.clear()
    val navigator = HuiTheme.integrations.externalLinkNavigator()
    Base(
        modifier = modifier,
        text = text ?: number,
        textStyle = HuiTheme.typography.h7,
        linkType = LinkType.Call,
        enabled = enabled,
        action = { navigator.dial(number) },
    )
  }

  @Composable
  private fun Base(
      modifier: Modifier = Modifier,
      text: String,
      linkType: LinkType,
      textStyle: TextStyle = HuiTheme.typography.h7,
      enabled: Boolean = true,
      action: () -> Unit,
  ) {
    val context = LocalContext.current
    HuiButton.Text(
        modifier =
            modifier.semantics {
              this.role = Role.Button
              // A custom accessibility click action, labelled from a string resource, is added
              // only when the link type defines an action label. Otherwise the button's default
              // semantics apply.
              linkType.actionLabel?.let { strId ->
                onClick(label = context.getString(strId)) {
                  action()
                  true
                }
              }
              // Marks the node so a keyboard focus border can be drawn for it.
              hasKeyboardFocusBorder = true
            },
        label = text,
        style = textStyle,
        decoration = TextDecoration.Underline,
        enabled = enabled,
        onClick = action,
    )
  }

  // Strips twine tags, then any leading mailto:/sms:/tel: prefix.
  private fun String.clear() = protocolPrefixRegex.replace(removeTwineTags(), "")
}

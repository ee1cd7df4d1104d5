package com.ibm.ibmhealth.consents.ui

import android.text.Spanned
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.IMPRINT
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.navigation.android.NavigatorOwner
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ui.HuiFsCheckbox
import com.ibm.health.ui.HuiFsParagraph
import com.ibm.health.ui.links.CommonLinksContainer
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.util.getClickableSpanned
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator
import com.ibm.ibmhealth.consents.toConsentType
import com.ibm.ibmhealth.consents.di.consentUiDeps

/**
 * Sets the [LegalLinkItem]s as click listener support to the [CommonLinksContainer].
 */
internal fun CommonLinksContainer.setLegalLinks(
    items: List<LegalLinkItem> = consentUiDeps.consentUiLegalLinks()
) {
    // The navigator is built once, and every custom-action click on these buttons shares it.
    val navigator = consentUiDeps.consentTextNavigator(this.navigator!!)
    // Items are matched to buttons by position. With 3 buttons and 2 items, the third button is
    // hidden. Items beyond the button count are ignored.
    linkViews.forEachIndexed { index, huiAppCompatButtonLink ->
        val item = items.getOrNull(index)
        // A button is shown only when it has an item, so a button left over from an earlier call
        // with more items is hidden again.
        huiAppCompatButtonLink.isVisible = item != null
        item?.let { legalLinkItem ->
            val context = huiAppCompatButtonLink.context
            val label = UiStringResolver(context).getString(legalLinkItem.label)

            when (val action = legalLinkItem.action) {
                is LegalLinkItem.Action.Url -> huiAppCompatButtonLink.setUrlAction(label, action.url)
                is LegalLinkItem.Action.Custom -> huiAppCompatButtonLink.setCustomAction(
                    label,
                    LinkType.LinkApp
                ) {
                    // A legal link that maps to any other consent type does nothing when clicked.
                    when (action.legalLink.toConsentType()) {
                        ConsentType.DATA_PRIVACY -> navigator.openDataPrivacy()
                        ConsentType.TERMS_AND_CONDITIONS -> navigator.openTermsAndConditions()
                        ConsentType.IMPRINT -> navigator.openImprint()
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Sets the text with Terms and Conditions link support.
 */
fun HuiFsCheckbox.setTextWithTermsAndConditionsLink(label: String) {
    text = this.getLegalSpanned(label) { it.openTermsAndConditions() }
}

/**
 * Sets the text with Data Privacy link support.
 */
fun HuiFsCheckbox.setTextWithDataPrivacyLink(label: String) {
    text = this.getLegalSpanned(label) { it.openDataPrivacy() }
}

/**
 * Sets the text with Data Privacy link support.
 */
fun HuiFsParagraph.setTextWithDataPrivacyLink(@StringRes labelKey: Int) {
    val label = context.getString(labelKey)
    text = this.getLegalSpanned(label) { it.openDataPrivacy() }
}

private fun View.getLegalSpanned(
    label: String,
    listener: (consentTextNavigator: ConsentTextNavigator) -> Unit
): Spanned {
    // The view's context must implement NavigatorOwner, or this cast throws ClassCastException.
    val navigatorOwner = context as NavigatorOwner
    val consentTextNavigator = consentUiDeps.consentTextNavigator(navigatorOwner.navigator)
    // The navigator is looked up when the text is set, not when it is clicked.
    return label.getClickableSpanned(onClick = { listener.invoke(consentTextNavigator) })
}

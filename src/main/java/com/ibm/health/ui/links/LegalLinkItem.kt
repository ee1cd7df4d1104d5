package com.ibm.health.ui.links

import com.ibm.health.common.utils.UiString
import java.io.Serializable

/**
 * Represents a link that can contain url or other logic, has a text and handles interactions.
 *
 * @param label The text label of the link.
 * @param action What happens on the click event.
 */
public data class LegalLinkItem(val label: UiString, val action: Action) : Serializable {

    /**
     * Constructor for the [Action.Url] implementation.
     *
     * @param label The text label of the link.
     * @param url The url to be opened.
     */
    public constructor(label: UiString, url: String) : this(label, Action.Url(url))

    /**
     * Constructor for the [Action.Custom] implementation.
     *
     * @param label The text label of the link.
     * @param legalLinkType The link for the legal type to be opened.
     */
    public constructor(label: UiString, legalLinkType: LegalLink) : this(label, Action.Custom(legalLinkType))

    /**
     * Defines what a link does. Handle different interactions.
     */
    public sealed class Action : Serializable {

        /**
         * Navigates to the provided link url.
         */
        public class Url(public val url: String) : Action()

        /**
         * Custom implementation when the link is interacted.
         */
        public class Custom(public val legalLink: LegalLink) : Action()
    }
}

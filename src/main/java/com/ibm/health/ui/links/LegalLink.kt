package com.ibm.health.ui.links

import java.io.Serializable

/**
 * Custom implementation of [LegalLinkItem.Action.Custom]. Enables the user to add in app actions to a legal link item.
 */
public sealed interface LegalLink : Serializable

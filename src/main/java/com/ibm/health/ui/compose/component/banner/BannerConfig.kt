package com.ibm.health.ui.compose.component.banner

import androidx.compose.ui.graphics.Color

/**
 * Contains the properties that must be provided to a [HuiBanner].
 */
interface BannerConfig	 {

    /**
     * The text to show in the banner.  This may contain inline markup such as:
     *
     *      "<b>bold</b> <i>italic</i> <u>underline</u>"
     */
    val text: String

    /**
     * The content description of the banner, read aloud by assistive services.
     */
    val contentDescription: String?

    /**
     * The onClick handler for the banner.
     */
    val onClick: (() -> Unit)?

    /**
     * The background color of the banner.
     */
    val backgroundColor: Color
}

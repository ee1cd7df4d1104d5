/*
 * Defines the app's text styles and derives a Material `Typography` from them, so Material
 * components and custom components share one set of fonts and sizes. Each style defaults to the
 * two-weight font family, with its size and line height fixed per level. The `materialTransform`
 * lambda then maps a subset of these styles onto Material's slots once, when the object is
 * constructed.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ibm.ibmhealth_ui_common.R

/**
 * All headings from h1 to h8 are SemiBold and shrink step by step, from 34sp over 44sp line height
 * down to 12sp over 16sp. The body styles have no explicit weight. `body4`, `support` and
 * `indicator` are built from a plain `TextStyle` rather than `AUTO_HYPHENATION`. Because defaults
 * can read earlier parameters, overriding `defaultFontFamily` also changes every style after it
 * that isn't itself overridden.
 */
data class HuiTypography internal constructor(

    internal val colors: HuiColors,

    // Font Tokens
    val defaultFontFamily: FontFamily = FontFamily(
        Font(R.font.ega_text),
        Font(R.font.ega_text_semibold, FontWeight.SemiBold)
    ),

    val h1: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 34.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 44.sp,
    ),
    val h2: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 36.sp,
    ),
    val h3: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 32.sp,
    ),
    val h4: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 26.sp,
    ),
    val h5: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 24.sp,
    ),
    val h6: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 24.sp,
    ),
    val h7: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 21.sp,
    ),
    val h8: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = defaultFontFamily,
        lineHeight = 16.sp,
    ),
    val body1: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 16.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 24.sp,
    ),
    val body2: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 14.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 20.sp,
    ),
    val body3: TextStyle = AUTO_HYPHENATION.copy(
        fontSize = 12.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 16.sp,
    ),
    val body4: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 12.sp,
    ),
    val support: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 16.sp,
    ),
    val indicator: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = defaultFontFamily,
        lineHeight = 16.sp,
    ),
    // Uses the styles given to this constructor, not those of the passed instance
    val materialTransform: (HuiTypography) -> Typography = {
        Typography(
            defaultFontFamily = defaultFontFamily,
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h4 = h4,
            h5 = h5,
            h6 = h6,
            body1 = body1,
            body2 = body2,
            button = h7,
            caption = support,
            overline = support,
        )
    }
) {
    // `material` is computed once and is not part of equals or hashCode. `copy()` passes the old
    // `materialTransform` along, so `copy(h1 = x)` still maps the previous h1 unless a new
    // transform is supplied. The styles `h8`, `body3`, `body4` and `indicator` never reach
    // `material`, and its subtitle slots keep Material's defaults.
    val material = materialTransform(this)
}

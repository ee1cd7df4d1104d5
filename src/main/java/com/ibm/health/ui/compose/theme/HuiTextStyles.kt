package com.ibm.health.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak

/** Base of the heading styles: words may be hyphenated and lines break as in a paragraph. */
internal val AUTO_HYPHENATION = TextStyle(hyphens = Hyphens.Auto, lineBreak = LineBreak.Paragraph)

/** The same style in the light font weight. */
fun TextStyle.light(): TextStyle = copy(fontWeight = FontWeight.Light)

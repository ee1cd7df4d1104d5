package com.ibm.health.ui.compose.utils

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

/** Filler text of [words] words for previews, from Compose's own LoremIpsum source. */
fun loremIpsumOf(words: Int = 500): String = LoremIpsum(words).values.joinToString(" ")

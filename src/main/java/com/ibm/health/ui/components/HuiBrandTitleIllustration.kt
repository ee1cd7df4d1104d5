package com.ibm.health.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * The brand's illustration above a status screen's title. Decorative, so it has no content
 * description.
 */
@Composable
fun HuiBrandTitleIllustration(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = CommonR.drawable.hui_brand_title_illustration),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

package com.ibm.health.ehealthid.ui.eid

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Preview(name = "Light Mode", showSystemUi = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES, showSystemUi = true)
@Composable
fun EIDCanScreen_Preview() {
    HuiPreviewTheme(false) {
        // This preview fills 4 of the 6 code places ("1234" with codeSize = 6), which shows a
        // partly entered CAN.
        EIDCanSheet(
            header = { Header(stringResource(R.string.s_eidanw_can_header_title)) {} },
            diameter = 169.dp,
            lineWidth = 4.dp,
            displayPer = 0.7f,
            onCancel = {},
            codeSize = 6,
            secondaryButtonText = stringResource(R.string.s_idp_common_cancel),
            description = "CAN has six digits and can be found in the lower right of the front of your ID card",
            initialTextFieldValue = TextFieldValue("1234")
        )
    }
}

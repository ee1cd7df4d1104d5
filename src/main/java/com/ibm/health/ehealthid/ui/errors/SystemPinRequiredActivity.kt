/*
 * Holds the flow until the device has a PIN or passcode. It shows a status screen with a button
 * that opens the system security settings, but only when some app can handle that intent. It
 * returns RESULT_OK once a passcode is found. onResume checks again each time the activity comes
 * to the foreground, which covers the user coming back from settings, and onActivityResult
 * finishes early if settings report success. The back press callback does nothing, so back
 * navigation cannot leave this screen.
 */
package com.ibm.health.ehealthid.ui.errors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import com.ibm.health.common.security.android.checks.isPassCodeAvailable
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.getBottomLinksSlot
import com.ibm.health.ui.CommonBaseActivity
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.HuiComposeView
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_operating_system_too_old_cta
import uistrings.com.ibm.health.ehealthid.s_idp_common_security_requirements_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_error_no_devicepin_sub_title

/**
 * Activity which requires the user to set up a personal device Pin / Passcode
 */
internal class SystemPinRequiredActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Prevent Back navigation from exiting this screen */
        onBackPressedDispatcher.addCallback {}
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        // resolveActivity gives null when no app handles the settings action; the button then has
        // no label, and its action does nothing.
        val isIntentResolvable = intent.resolveActivity(packageManager) != null
        val baseContent = HuiComposeView {
            HuiStatusComponent(
                titleId = EHealthIdStringId.s_idp_common_security_requirements_header_title,
                messageId = EHealthIdStringId.s_idp_error_no_devicepin_sub_title,
                bottomViewSlot = getBottomLinksSlot(),
                headerIconId = R.drawable.ehealthid_ic_health_id_user_blocked,
                primaryButtonLabelId = if (isIntentResolvable) {
                    EHealthIdStringId.s_idp_common_operating_system_too_old_cta
                } else null,
                primaryAction = {
                    if (isIntentResolvable) startActivityForResult(intent, 0)
                }
            )
        }
        this.setContentView(baseContent)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume after onCreate, so a device that already has a
        // passcode finishes right away.
        if (isPassCodeAvailable(this)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the code passed to startActivityForResult in primaryAction.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

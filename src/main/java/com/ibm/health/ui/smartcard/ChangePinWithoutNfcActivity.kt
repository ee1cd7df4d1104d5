/*
 * Activity that shows a fixed layout: onCreate inflates the binding, sets up the frame view's
 * toolbar for this activity and passes the frame's banner container to the shared banner handler.
 * It reads no extras and sets no result.
 */
package com.ibm.health.ui.smartcard

import android.os.Bundle
import com.ibm.health.ui.CommonBaseActivity
import com.ibm.health.ui.config.huiDeps
import com.ibm.ibmhealth_smartcard.databinding.HuiSettingsChangePinWithoutNfcBinding

class ChangePinWithoutNfcActivity : CommonBaseActivity() {

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        HuiSettingsChangePinWithoutNfcBinding.inflate(layoutInflater)
    }

    /**
     * Read from huiDeps on first use, not when the activity is constructed.
     */
    private val bannerHandler by lazy {
        huiDeps.bannerHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            epaChangePinFrameView.setupToolbar(this@ChangePinWithoutNfcActivity)
            bannerHandler.configureActionHeaderBanner(
                epaChangePinFrameView.getBannerContainer(),
                this@ChangePinWithoutNfcActivity
            )
        }
    }
}

/*
 * Provides the content view for a Material snackbar, inflating its layout directly into itself and
 * letting callers set the message, the icon and the background by resource. It implements
 * ContentViewCallback with empty animation hooks, so the content is never animated separately from
 * the snackbar.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.ibm.health.ui.databinding.EgaHuiNotificationSnackbarViewBinding

class NotificationSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    private val binding: EgaHuiNotificationSnackbarViewBinding =
        EgaHuiNotificationSnackbarViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
    }

    fun setText(message: String) {
        binding.egaSnackbarText.text = message
    }

    fun setIcon(iconResource: Int) {
        binding.egaSnackbarIcon.setImageResource(iconResource)
    }

    fun setBackground(backgroundResource: Int) {
        binding.egaSnackbarRootView.setBackgroundResource(backgroundResource)
    }

    /**
     * The content has no entry animation of its own.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // Intentionally left blank
    }

    /**
     * The content has no exit animation of its own.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        // Intentionally left blank
    }
}

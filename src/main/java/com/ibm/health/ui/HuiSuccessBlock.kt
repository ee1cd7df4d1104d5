/*
 * Shows a success panel with a title, a subtitle and an animation view, inflated into this
 * ConstraintLayout with a fixed background and equal padding on every side. Text comes from the
 * ega_title and ega_subtitle XML attributes at construction or from the title and subtitle
 * properties later, and the animation replays whenever the view is made visible.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaHuiSuccessBlockBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.ibmhealth_ui_common.R as comIbmBxUiR

class HuiSuccessBlock @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding = EgaHuiSuccessBlockBinding.inflate(LayoutInflater.from(context), this)

  private var titleValue = ""
  var title: String
    get() = binding.egaSuccessBlockTitle.text as String
    set(value) {
      titleValue = value
      binding.egaSuccessBlockTitle.setOrHideIfEmpty(value)
    }

  private var subtitleValue = ""
  var subtitle: String
    get() = binding.egaSuccessBlockSubtitle.text as String
    set(value) {
      subtitleValue = value
      binding.egaSuccessBlockSubtitle.setOrHideIfEmpty(value)
    }

  init {
    @Suppress("LeakingThis")
    setBackgroundResource(R.drawable.ega_success_block_bg)
    val padding = resources.getDimensionPixelSize(comIbmBxUiR.dimen.ega_grid_two)
    setPadding(padding, padding, padding, padding)
    if (attrs != null) {
      // A null string means the attribute was not given, so the matching setter is skipped for it.
      attrs.readAttributes(R.styleable.HuiSuccessBlock, context) {
        getString(R.styleable.HuiSuccessBlock_ega_title)?.also { title = it }
        getString(R.styleable.HuiSuccessBlock_ega_subtitle)?.also { subtitle = it }
      }
    }
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // Replays on every call with VISIBLE, even when the view is already visible; other values only
    // change visibility.
    if (visibility == View.VISIBLE) {
      binding.egaDetailSuccessAnimation.playAnimation()
    }
  }
}

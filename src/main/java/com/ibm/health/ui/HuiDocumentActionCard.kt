/*
 * Builds an action card from a generated binding and keeps references to its title, subtitle, icon
 * and badge views. The initial title, subtitle and icon come from XML attributes at construction,
 * and the public setters write to those same views later.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ibm.health.common.android.utils.localizedFormat
import com.ibm.health.ui.databinding.EgaCommonComponentActionCardBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.toVisibility

class HuiDocumentActionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  internal val titleTextView: TextView
  internal val subtitleTextView: TextView
  internal val iconImageView: ImageView
  internal val badgeCountTextView: TextView

  init {
    val binding =
        EgaCommonComponentActionCardBinding.inflate(LayoutInflater.from(context), this)

    titleTextView = binding.egaActionCardTitle
    subtitleTextView = binding.egaActionCardSubtitle
    iconImageView = binding.egaActionCardIcon
    badgeCountTextView = binding.egaActionCardMessageCountText

    // Skipped when the card is built from code. Each attribute is applied only when present,
    // through the same setters that callers use.
    attrs?.let {
      it.readAttributes(R.styleable.EgaActionCard, context) {
        getString(R.styleable.EgaActionCard_ega_title)?.let(::setTitle)
        getString(R.styleable.EgaActionCard_ega_subtitle)?.let(::setSubtitle)
        getDrawable(R.styleable.EgaActionCard_ega_icon)?.let(::setIcon)
      }
    }
  }

  fun setTitle(title: String) {
    titleTextView.text = title
  }

  fun setSubtitle(subtitle: String) {
    subtitleTextView.text = subtitle
  }

  fun setIcon(drawable: Drawable?) {
    iconImageView.setImageDrawable(drawable)
  }

  /**
   * Visibility follows count >= 0. For example, -1 hides the badge by toVisibility's rule, while 0
   * shows it with the localized text for zero. The text is set in either case.
   */
  fun setBadgeCount(count: Int) {
    badgeCountTextView.visibility = (count >= 0).toVisibility()
    badgeCountTextView.text = count.localizedFormat()
  }

  fun setClickAction(action: (View) -> Unit) {
    setOnClickListener(action)
  }
}

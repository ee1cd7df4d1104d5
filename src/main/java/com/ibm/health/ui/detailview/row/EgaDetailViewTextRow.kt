/*
 * Builds a detail-view text row: a title, an optional title info text, a subtitle and an optional
 * info image, inflated from a binding. Every text setter that changes the title or the subtitle
 * rebuilds the row's content description, so the spoken summary follows what is shown.
 * setFocusBehaviour decides focus. A linkable row lets the screen reader stop on its parts and
 * styles the subtitle as a link. Otherwise the row is one focusable unit. The phone, mail, SMS and
 * website setters hook a click on the subtitle to the external link navigator.
 */
package com.ibm.health.ui.detailview.row

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.databinding.EgaCommonBaseTextRowBinding
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setRoleDescription
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.health.ui.R as UiR
import com.ibm.ibmhealth_ui_common.R

class EgaDetailViewTextRow : ConstraintLayout, EgaTextRow {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = EgaCommonBaseTextRowBinding.inflate(LayoutInflater.from(context), this)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Start and end padding given in XML (relative or absolute) is kept, and only zero falls
        // back to the border inset. For example, paddingStart 8dp stays, while no horizontal
        // padding gives ega_content_inset_horizontal_with_border on both sides. Top and bottom
        // stay as inflated.
        val start = when {
            paddingStart != 0 -> paddingStart
            paddingLeft != 0 -> paddingLeft
            else -> context.resources.getDimensionPixelSize(R.dimen.ega_content_inset_horizontal_with_border)
        }
        val end = when {
            paddingEnd != 0 -> paddingEnd
            paddingRight != 0 -> paddingRight
            else -> context.resources.getDimensionPixelSize(R.dimen.ega_content_inset_horizontal_with_border)
        }
        setPaddingRelative(
            start,
            paddingTop,
            end,
            paddingBottom
        )
        layoutParams = params
        if (attrs != null) {
            attrs.readAttributes(UiR.styleable.EgaDetailViewTextRow, context) {
                getString(UiR.styleable.EgaDetailViewTextRow_ega_title)?.let { title ->
                    setTitle(title)
                }
                getString(UiR.styleable.EgaDetailViewTextRow_ega_text)?.let { subtitle ->
                    setValue(subtitle)
                }
                getString(UiR.styleable.EgaDetailViewTextRow_ega_info)?.let { info ->
                    setTitleInfo(info)
                }

                // ega_link defaults to false, so a row gets the linkable focus setup only when the
                // XML asks for it.
                val isLinkable = getBoolean(UiR.styleable.EgaDetailViewTextRow_ega_link, false)
                setFocusBehaviour(isLinkable)

                // Without the ega_title_style attribute, the default style EgaText_Header_3 is
                // applied. A resolved id of 0 skips the call and keeps the layout's own
                // appearance.
                val titleStyle = getResourceId(UiR.styleable.EgaDetailViewTextRow_ega_title_style, UiR.style.EgaText_Header_3)
                if (titleStyle != 0) TextViewCompat.setTextAppearance(binding.egaDetailTitle, titleStyle)
            }
        } else {
            setFocusBehaviour(false) // xml set the focus - this is needed if the view is generated in code with EgaDetailViewTextRow(context)
        }
    }

    /**
     * Shared factory that setSubtitle uses to wrap text that is not already Editable.
     */
    private val editableFactory = Editable.Factory.getInstance()
    private val binding: EgaCommonBaseTextRowBinding

    /**
     * Sets the color of the title and subtitle to the color that is given by the resource id.
     */
    fun setTextColor(@ColorRes colorRes: Int) {
        binding.egaDetailTitle.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.egaDetailSubtitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitleOrHide(title: String?) {
        // A blank or null title changes only the visibility and leaves the old text in place, and
        // updateContentDesc still reads that text.
        if (!title.isNullOrBlank()) {
            binding.egaDetailTitle.text = title
            binding.egaDetailTitle.visibility = View.VISIBLE
        } else {
            // The title keeps its space as INVISIBLE. A later non-blank title sets the text and
            // makes it visible again.
            binding.egaDetailTitle.visibility = View.INVISIBLE
        }
        updateContentDesc()
    }

    /**
     * Adapts the subtitle view so that it can accomodate an info image (drawable)
     * to display next to the subtitle text. If null, this removes the image.
     */
    fun setSubtitleInfoDrawableOrHide(@DrawableRes drawableId: Int?) {
        if (drawableId != null) {
            binding.egaDetailSubtitleInfoImage.visibility = View.VISIBLE
            binding.egaDetailSubtitleInfoImage.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
            // Make sure the minimum bottom padding so there's room to display the info
            // image by the subtitle.
            val bottomPaddingAtLeast = binding.egaDetailSubtitle.paddingBottom.coerceAtLeast(context.resources.getDimension(R.dimen.ega_grid_half).toInt())
            binding.egaDetailSubtitleContainer.setPadding(
                binding.egaDetailSubtitle.paddingStart,
                binding.egaDetailSubtitle.paddingTop,
                binding.egaDetailSubtitle.paddingEnd,
                bottomPaddingAtLeast
            )
        } else {
            // The container padding set in the branch above is left unchanged here.
            binding.egaDetailSubtitleInfoImage.visibility = View.GONE
            binding.egaDetailSubtitleInfoImage.setImageDrawable(null)
        }
    }

    fun setTitleInactive() {
        binding.egaDetailTitle.setTextColor(ContextCompat.getColor(context, R.color.ega_hui_onBackground70))
    }

    override fun setTitle(title: String) {
        binding.egaDetailTitle.text = title
        updateContentDesc()
    }

    override fun setTitle(title: Int) {
        setTitle(context.getString(title))
    }

    override fun setValue(value: String) {
        setSubtitle(value, null)
    }

    override fun setValue(value: Int) {
        setSubtitle(context.getString(value), null)
    }

    fun setValueOrHide(value: CharSequence?, contentDescription: String? = null){
        // This hides or shows the whole row, not just the subtitle. A blank value gives GONE and
        // leaves the old subtitle text untouched.
        visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE

        if (!value.isNullOrBlank()){
            setSubtitle(value, contentDescription)
        }
    }

    fun setValueOrHide(value: Int?){
        // Unlike the CharSequence overload, this has no blank check: any non-null id is resolved
        // and shown.
        if (value == null){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            setValue(value)
        }
    }

    private fun setFocusBehaviour(isLinkable: Boolean) {
        // The row is not keyboard-focusable in either mode. Only the descendant and screen-reader
        // settings differ.
        isFocusable = false
        // Linkable mode lets the title, title info and subtitle each take screen-reader focus
        // after the row's children. The subtitle alone gets keyboard focus, bold accent styling, a
        // link role and a highlight foreground.
        if (isLinkable) {
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            ViewCompat.setScreenReaderFocusable(binding.egaDetailTitle, true)
            ViewCompat.setScreenReaderFocusable(binding.egaDetailTitleInformation, true)
            ViewCompat.setScreenReaderFocusable(binding.egaDetailSubtitle, true)

            binding.egaDetailTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.egaDetailTitleInformation.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.egaDetailSubtitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.egaDetailSubtitle.setRoleDescription(R.string.hui_link_element_a11y)
            with(binding.egaDetailSubtitle) {
                setTypeface(this.typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.ega_hui_brandAccent70))
                isFocusable = true
                foreground = ContextCompat.getDrawable(context, UiR.drawable.ega_keyboard_highlight_selector)
            }
        } else {
            // Blocking descendants makes the row a single stop, which reads the content
            // description built by updateContentDesc.
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            ViewCompat.setScreenReaderFocusable(this, true)
            ViewCompat.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
    }

    /**
     * Each link setter returns Unit and replaces any earlier click listener on the subtitle, so
     * only the last call is active.
     */
    fun setPhoneListener(number: String) = setLinkListenerWithHint(
        R.string.hui_link_call_hint_a11y_android,
    ) { huiDeps.externalLinkNavigator().dial(number) }

    fun setMailListener(email: String) = setLinkListenerWithHint(
        R.string.hui_link_mail_hint_a11y_android,
    ) { huiDeps.externalLinkNavigator().openEmail(email) }

    fun setSmsListener(sms: String) = setLinkListenerWithHint(
        R.string.hui_link_sms_hint_a11y_android,
    ) { huiDeps.externalLinkNavigator().sendSms(sms) }

    fun setWebsiteListener(site: String) = setLinkListenerWithHint(
        R.string.hui_open_action_browser_a11y,
    ) { huiDeps.externalLinkNavigator().openExternalLink(site) }

    private fun setLinkListenerWithHint(
        @StringRes hintRes: Int,
        listener: View.OnClickListener,
    ) {
        // The click and the link role with its action hint both go on the subtitle only, not on
        // the whole row.
        binding.egaDetailSubtitle.setOnClickListener(listener)
        binding.egaDetailSubtitle.setRoleDescriptionAndActionHint(R.string.hui_link_element_a11y, hintRes)
    }

    override fun setTitleInfo(time: String?) {
        // A null or blank text hides the info view with GONE, so it takes no space, and leaves its
        // old text in place.
        if (!time.isNullOrBlank()) {
            binding.egaDetailTitleInformation.text = time
            binding.egaDetailTitleInformation.visibility = View.VISIBLE
        } else {
            binding.egaDetailTitleInformation.visibility = View.GONE
        }
    }

    fun setLinkable(isLinkable: Boolean) {
        setFocusBehaviour(isLinkable)
    }

    private fun setSubtitle(subtitle: CharSequence, contentDescription: String?) {
        // An Editable input is used as it is; anything else is wrapped through the shared factory.
        binding.egaDetailSubtitle.text = (subtitle as? Editable) ?: editableFactory.newEditable(subtitle)
        // Passing null clears any earlier override, so updateContentDesc falls back to the
        // subtitle text.
        binding.egaDetailSubtitle.contentDescription = contentDescription

        updateContentDesc()
    }

    private fun updateContentDesc() {
        val titleSection = binding.egaDetailTitle.text.takeIfNotBlank()?.let {
            "$it: "
        }
        // The subtitle's own content description takes priority over its text. For example, title
        // "Phone", subtitle "123" and no description give "Phone: 123". With a description "call
        // 123", the result is "Phone: call 123". Without a title section, only the subtitle part
        // remains.
        val subtitleSection = binding.egaDetailSubtitle.contentDescription.takeIfNotBlank() ?: binding.egaDetailSubtitle.text
        binding.root.contentDescription = titleSection.orEmpty() + subtitleSection
    }
}

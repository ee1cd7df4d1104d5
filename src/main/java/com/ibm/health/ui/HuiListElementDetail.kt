/*
 * A compound list row with a title, optional info texts, up to three subtitles, a status text and
 * a status icon, inflated from a binding into this layout. Every text property goes through the
 * setText and getText helpers by view id. setText inflates a ViewStub placeholder on the first
 * non-blank value, hides the view on a blank value, and getText reports empty text as null. Init
 * assigns the XML attributes through these properties and only then wires the title and subtitle
 * end constraints, because those constraints depend on whether the info texts ended up non-null.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ibm.health.ui.databinding.EgaCommonComponentDetailedListBinding

class HuiListElementDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout so the child ids used with findViewById below resolve inside it.
     */
    private val binding: EgaCommonComponentDetailedListBinding =
        EgaCommonComponentDetailedListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter stores the drawable before calling setIcon, because setIcon reads it back from
     * this field.
     */
    var status: Drawable? = null
        set(value) {
            field = value
            setIcon(R.id.ega_component_detailed_list_status, value)
        }

    init {
        // attrs may be null, which leaves every string null. setText treats null as hide.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiListElementDetail,
            0, 0
        )
        array.apply {
            title = getString(R.styleable.HuiListElementDetail_ega_title)
            titleInformation = getString(R.styleable.HuiListElementDetail_ega_title_information)
            subtitle = getString(R.styleable.HuiListElementDetail_ega_subtitle)
            subtitleInformation =
                getString(R.styleable.HuiListElementDetail_ega_subtitle_information)
            subtitle2 = getString(R.styleable.HuiListElementDetail_ega_subtitle2)
            subtitle3 = getString(R.styleable.HuiListElementDetail_ega_subtitle3)
            textStatus = getString(R.styleable.HuiListElementDetail_ega_text_status)
            status = getDrawable(R.styleable.HuiListElementDetail_ega_status)
            // The title stays single-line when the attribute is absent.
            binding.egaComponentDetailedListTitle.isSingleLine =
                getBoolean(R.styleable.HuiListElementDetail_ega_title_single_line, true)
        }
        array.recycle()
        // Must run after the text properties are assigned. Changing titleInformation or
        // subtitleInformation later does not re-run these.
        setTitleConstraint()
        setSubtitleConstraint()
    }

    private fun setTitleConstraint() {
        val title = R.id.ega_component_detailed_list_title
        // The getter returns null for empty text or for a stub that is still uninflated. For
        // example, with no ega_title_information attribute, the title's end attaches to the status
        // text.
        val endId = if (titleInformation != null)
            R.id.ega_component_detailed_list_title_information
        else
            R.id.ega_component_detailed_list_text_status
        applyConstraintEndToStartOf(title, endId)
    }

    private fun setSubtitleConstraint() {
        val subtitle = R.id.ega_component_detailed_list_subtitle
        val endId = if (subtitleInformation != null)
            R.id.ega_component_detailed_list_subtitle_information
        else
            R.id.ega_component_detailed_list_text_status
        applyConstraintEndToStartOf(subtitle, endId)
    }

    private fun applyConstraintEndToStartOf(startId: Int, endId: Int) {
        // The dimension is converted to whole pixels, truncating any fraction.
        val margin = context.resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_two).toInt()
        val constraintSet = ConstraintSet()
        val parent = this
        // Cloning copies the current constraints of every child, so connect changes only this one
        // edge. Each call clones again, so the subtitle call keeps the title's change.
        constraintSet.clone(parent)
        constraintSet.connect(
            startId,
            ConstraintSet.END,
            endId,
            ConstraintSet.START,
            margin
        )
        constraintSet.applyTo(parent)
    }

    var title: String?
        get() = binding.egaComponentDetailedListTitle.text.toString()
        set(value) {
            binding.egaComponentDetailedListTitle.text = value
        }

    var titleColor: Int?
        get() = getTextColor(R.id.ega_component_detailed_list_title)
        set(value) {
            value?.let {
                setTextColor(R.id.ega_component_detailed_list_title, value)
            }
        }

    var titleInformation: String?
        get() = getText(R.id.ega_component_detailed_list_title_information)
        set(value) = setText(R.id.ega_component_detailed_list_title_information, value)

    var subtitle: String?
        get() = getText(R.id.ega_component_detailed_list_subtitle)
        set(value) = setText(R.id.ega_component_detailed_list_subtitle, value)

    var subtitleColor: Int?
        get() = getTextColor(R.id.ega_component_detailed_list_subtitle)
        set(value) {
            value?.let {
                setTextColor(R.id.ega_component_detailed_list_subtitle, value)
            }
        }

    var subtitleInformation: String?
        get() = getText(R.id.ega_component_detailed_list_subtitle_information)
        set(value) = setText(R.id.ega_component_detailed_list_subtitle_information, value)

    var subtitle2: String?
        get() = getText(R.id.ega_component_detailed_list_subtitle2)
        set(value) = setText(R.id.ega_component_detailed_list_subtitle2, value)

    var subtitle2Color: Int?
        get() = getTextColor(R.id.ega_component_detailed_list_subtitle2)
        set(value) {
            value?.let {
                setTextColor(R.id.ega_component_detailed_list_subtitle2, value)
            }
        }

    var subtitle3: String?
        get() = getText(R.id.ega_component_detailed_list_subtitle3)
        set(value) = setText(R.id.ega_component_detailed_list_subtitle3, value)

    var subtitle3Color: Int?
        get() = getTextColor(R.id.ega_component_detailed_list_subtitle3)
        set(value) {
            value?.let {
                setTextColor(R.id.ega_component_detailed_list_subtitle3, value)
            }
        }

    var textStatus: String?
        get() = getText(R.id.ega_component_detailed_list_text_status)
        set(value) = setText(R.id.ega_component_detailed_list_text_status, value)

    private fun getText(id: Int): String? {
        val view = this.findViewById<View>(id)
        // An uninflated ViewStub is not a TextView, so the cast yields null and so does the
        // getter.
        val textView = view as? TextView
        return textView?.text?.toString()?.ifEmpty { null }
    }

    // A still unexpanded ViewStub is only inflated once there is text to show
    private fun setText(id: Int, value: String?) {
        // Throws if the id is not in this layout.
        val view = this.findViewById<View>(id)!!
        // Blank strings such as spaces count as absent: the view is hidden and its text cleared.
        if (view is ViewStub && value != null && value.isNotBlank()) {
            view.inflate()
            // Looked up again by id, because inflating removes the stub from the hierarchy.
            this.findViewById<TextView>(id)!!.text = value
        } else if (value != null && value.isNotBlank()) {
            view.visibility = View.VISIBLE
            (view as? TextView)?.text = value
        } else {
            // A stub here is only marked GONE and stays uninflated.
            view.visibility = View.GONE
            (view as? TextView)?.text = null
        }
    }

    /**
     * Returns null when the id is not a TextView, for example an uninflated stub.
     */
    fun getTextColor(id: Int): Int? {
        val view = this.findViewById<View>(id)
        val textView = view as? TextView
        return textView?.currentTextColor
    }

    /**
     * The value goes straight to TextView.setTextColor as a color int. It is not resolved as a
     * resource.
     */
    fun setTextColor(id: Int, colorRes: Int) {
        val view = this.findViewById<View>(id)
        (view as? TextView)?.setTextColor(colorRes)
    }

    /**
     * On the first call a stub is inflated whatever the value. Later calls switch visibility on
     * null. The drawable shown is read from the status field.
     */
    private fun setIcon(id: Int, value: Drawable?) {
        val view = this.findViewById<View>(id)!!
        if (view is ViewStub) {
            view.inflate()
            this.findViewById<ImageView>(id)!!.setImageDrawable(status)
        } else if (value == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            this.findViewById<ImageView>(id)!!.setImageDrawable(status)
        }
    }
}

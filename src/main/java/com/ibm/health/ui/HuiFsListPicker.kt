/*
 * Selectable list row with a title, two optional subtitles, a checked or unchecked icon, and a
 * count view exposed to subclasses. Every text change rebuilds the root's content description from
 * the title, a shared element label and both subtitles. The title's own content description
 * replaces its text when not blank. A subtitle that is still a ViewStub is inflated on its first
 * non-blank value, and blank values hide the subtitle.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.databinding.EgaCommonComponentFsListPickerBinding

/**
 * Form elements to pick one or more values out of a list of options
 */
open class HuiFsListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        EgaCommonComponentFsListPickerBinding.inflate(LayoutInflater.from(context), this, true)

    protected val pickerCount get() = binding.egaComponentFsListPickerCount

    /**
     * Set title
     */
    var title: String?
        get() = pickerTitle.text.toString()
        set(value) {
            pickerTitle.text = value
            updateAccessibilityDescription()
        }

    /**
     * Set first subtitle
     */
    var subtitle1: String?
        get() = getSubtitle(R.id.ega_component_fs_list_picker_subtitle1)
        set(value) {
            setSubtitle(R.id.ega_component_fs_list_picker_subtitle1, value)
            updateAccessibilityDescription()
        }

    /**
     * Set second subtitle
     */
    var subtitle2: String?
        get() = getSubtitle(R.id.ega_component_fs_list_picker_subtitle2)
        set(value) {
            setSubtitle(R.id.ega_component_fs_list_picker_subtitle2, value)
            updateAccessibilityDescription()
        }

    /**
     * Set check state
     */
    var isChecked: Boolean = false
        set(checked) {
            // The icon is swapped on each assignment, but the initial false never runs this
            // setter, so the layout's own icon shows until the first assignment.
            if (checked) {
                pickerIcon.setImageResource(R.drawable.ega_ic_line_selection_checked)
            } else {
                pickerIcon.setImageResource(R.drawable.ega_ic_line_selection_unchecked)
            }
            field = checked
        }

    init {
        // pickerTitle is a getter without a backing field, and binding is already set, so it can
        // be used here before its declaration.
        updateAccessibilityDescription()
    }

    private val pickerTitle get() = binding.egaComponentFsListPickerTitle
    private val pickerIcon get() = binding.egaComponentFsListPickerIcon

    /**
     * Set title with accessibility label
     * @param title title text
     * @param contentDescription accessibility label of the title
     */
    fun setTitle(title: String, contentDescription: String?) {
        pickerTitle.text = title
        pickerTitle.contentDescription = contentDescription
        updateAccessibilityDescription()
    }

    private fun setSubtitle(resId: Int, subtitle: String?) {
        // The !! requires both subtitle ids to exist in the inflated layout.
        val view = findViewById<View>(resId)!!
        if (view is ViewStub && !subtitle.isNullOrBlank()) {
            // Inflating replaces the stub, and the new view is then looked up by the same id, so
            // the stub's layout must carry that id.
            view.inflate()
            findViewById<TextView>(resId)!!.text = subtitle
        } else if (!subtitle.isNullOrBlank()) {
            view.visibility = View.VISIBLE
            (view as? TextView)?.text = subtitle
        } else {
            // A blank or null value hides the view; a stub that has not yet been inflated simply
            // stays gone.
            view.visibility = View.GONE
            (view as? TextView)?.text = null
        }
        updateAccessibilityDescription()
    }

    private fun getSubtitle(resId: Int): String? {
        // Returns null while the subtitle is still a ViewStub, because a stub is not a TextView.
        return (findViewById<View>(resId) as? TextView)?.text?.toString()
    }

    private fun updateAccessibilityDescription() {
        // A non-blank contentDescription given through setTitle takes the place of the title text.
        val title = pickerTitle.contentDescription.takeIfNotBlank() ?: (title ?: "")
        val element = context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_header_element_a11y)
        // For example, title "Fever" with subtitle1 null and subtitle2 "Today" gives "Fever :
        // <element label> :  Today", with two spaces before Today.
        binding.root.contentDescription = "$title : $element : ${subtitle1 ?: ""} ${subtitle2 ?: ""}"
    }
}

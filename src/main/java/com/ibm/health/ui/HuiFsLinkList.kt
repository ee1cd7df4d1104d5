/*
 * Row view for a link to a sub page, holding a title, a subtitle and an icon from a view binding.
 * In layout-editor preview (isInEditMode) the title and subtitle views are neither written nor
 * read, and the getters return an empty string. The assigned strings are also kept in private
 * fields. The colour setters apply their value to the views at once, and XML attributes feed all
 * four properties during init.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ibm.health.ui.databinding.EgaCommonComponentFsLinkListBinding
import com.ibm.health.ui.util.setOrHideIfEmpty

/**
 * Form element to show a Link to switch to a sub page
 */
class HuiFsLinkList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Keeps the last assigned title, including in edit mode.
     */
    private var titleValue: String? = null
    var title: String?
        get() { return if (!isInEditMode) linkListTitle.text.toString() else "" }
        set(value) {
            this.titleValue = value
            if (!isInEditMode){
                this.linkListTitle.text = value
            }
        }

    /**
     * Initialised before init, so the setters called from setupAttributes can reach the views.
     */
    private val binding = EgaCommonComponentFsLinkListBinding.inflate(LayoutInflater.from(context), this, true)

    private var subtitleValue:String? = null
    var subtitle:String?
        get() {return if(!isInEditMode) linkListSubtitle.text.toString() else "" }
        set(value) {
            subtitleValue = value
            if(!isInEditMode){
                this.linkListSubtitle.setOrHideIfEmpty(value,  linkListSubtitle)
            }
        }

    /**
     * The initial value bypasses the setter, so the icon is tinted only once the setter runs. init
     * does that only when attrs is non-null.
     */
    var iconColor : Int = ContextCompat.getColor(context, defaultIconColor)
        set(value) {
            field = value
            linkListIcon.setColorFilter(value)
        }
    var titleTextColor: Int = ContextCompat.getColor(context, defaultTextColor)
        set(value) {
            field = value
            linkListTitle.setTextColor(value)
        }

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // A view built in code without attrs skips this block, so its views keep their layout
        // colours.
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.HuiFsLinkList, 0, 0)
            // Title and subtitle are assigned only when present, while both colours are always
            // assigned, falling back to the defaults.
            typedArray.getString(R.styleable.HuiFsLinkList_ega_title)?.let { title = it }
            typedArray.getString(R.styleable.HuiFsLinkList_ega_subtitle)?.let { subtitle = it }
            iconColor = typedArray.getColor(R.styleable.HuiFsLinkList_ega_icon_color, ContextCompat.getColor(context, defaultIconColor))
            titleTextColor = typedArray.getColor(R.styleable.HuiFsLinkList_ega_title_color, ContextCompat.getColor(context, defaultTextColor))
            typedArray.recycle()
        }
    }

    internal val linkListTitle get() = binding.egaComponentFsLinkListTitle
    internal val linkListSubtitle get() = binding.egaComponentFsLinkListSubtitle
    internal val linkListIcon get() = binding.egaComponentFsLinkListIcon

    companion object {
        private val defaultIconColor = com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground70
        private val defaultTextColor = com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground
    }
}

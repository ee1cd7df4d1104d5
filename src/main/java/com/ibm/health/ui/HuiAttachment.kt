/*
 * A LinearLayout widget that shows a header row and a list of attachment rows. The header holds a
 * left title and an optional right info label, and the rows are filled from either slim
 * attachments or full attachment descriptions. The init block inflates the binding, marks the left
 * title as an accessibility heading and applies the title and info from XML attributes. Each fill
 * method clears the container before inflating one preview row per item, so calling it again
 * replaces the rows. Slim rows send taps to the shared onClickListener property, while full rows
 * carry their own callbacks, which receive this view.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updatePadding
import com.ibm.health.ui.databinding.EgaCommonAttachmentBinding
import com.ibm.health.ui.databinding.EgaCommonAttachmentPreviewBinding
import com.ibm.health.ui.util.accessibilityConvertToBtn
import com.ibm.health.ui.util.readAttributes
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.toVisibility

class HuiAttachment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init. The TextView and LinearLayout accessors below read through it, so they
     * only work after the inflate step in init has run.
     */
    private val binding: EgaCommonAttachmentBinding
    internal val leftTitle: TextView
        get() = binding.egaAttachmentTypeLeftTitle
    internal val rightTitle: TextView
        get() = binding.egaAttachmentRightTitle
    internal val attachmentType: LinearLayout
        get() = binding.egaAttachmentType
    internal val attachmentContainer: LinearLayout
        get() = binding.egaAttachmentsContainer

    /**
     * Read at tap time, not when rows are built. Assigning it after setSlimAttachments still takes
     * effect, and while it is null, taps on slim rows do nothing.
     */
    var onClickListener: ((slimAttachment: SlimAttachment) -> Unit)? = null

    init {
        binding = EgaCommonAttachmentBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setupAccessibility()

        // Attributes are read only when attrs is non-null. A missing ega_info leaves the info
        // label and the header visibility unchanged.
        attrs?.readAttributes(R.styleable.HuiAttachment, context) {
            getString(R.styleable.HuiAttachment_ega_title)?.let { leftTitle.text = it }
            getString(R.styleable.HuiAttachment_ega_info)?.let { setInfoLabel(it) }
        }
    }

    private fun setupAccessibility() {
        leftTitle.setAccessibilityHeading()
    }

    /**
     * A null or blank label hides the right title through toVisibility. The header row is still
     * made visible, so the left title keeps showing.
     */
    fun setInfoLabel(label: String?) {
        rightTitle.visibility = (!label.isNullOrBlank()).toVisibility()
        rightTitle.text = label
        attachmentType.visibility = View.VISIBLE
    }

    fun setSlimAttachments(
        attachments: List<SlimAttachment>,
        useDocumentTitle: Boolean = false
    ) {
        // Clearing first makes each call replace earlier rows. An empty list leaves the container
        // empty.
        attachmentContainer.removeAllViews()
        for (attachment in attachments) {
            val rowBinding = EgaCommonAttachmentPreviewBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                attachmentContainer,
                true
            )
            // The icon is chosen from the extension string. FileType values with no matching
            // IconType, such as XML, TIF, TIFF and PKCS7MIME, therefore fall to UNKNOWN and show
            // the page drawable.
            val iconType = IconType.getIconType(attachment.fileType.extension)
            rowBinding.egaAttachmentImage.setIconType(iconType)
            // Non-PDF files get a generic photo title unless the document title is requested
            val attachmentTitle = if (attachment.fileType == FileType.PDF || useDocumentTitle) {
                // For example, a JPG named scan.jpg shows the shared photo string. With
                // useDocumentTitle set to true, it shows scan.jpg instead.
                attachment.fileName
            } else {
                rowBinding.root.context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_document_foto_title_common)
            }
            rowBinding.egaAttachmentFilename.text = attachmentTitle
            rowBinding.root.setOnClickListener { onClickListener?.invoke(attachment) }
            // Slim rows have no secondary action, so their action icon is always hidden.
            rowBinding.egaAttachmentActionIcon.visibility = View.GONE
            rowBinding.root.accessibilityConvertToBtn()
        }
    }

    /**
     * Replaces only the root view's top padding with the ega_grid_three dimension. The pixel value
     * is truncated by toInt.
     */
    fun removeExtraTopSpacing() {
        binding.egaCommonAttachmentRootView.apply {
            updatePadding(
                top = resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_three).toInt()
            )
        }
    }

    /**
     * The header shows only if at least one title is non-blank. For example, ("Results", null)
     * sets both texts, so the right title becomes empty. If both titles are blank, the header is
     * hidden and the earlier texts stay in place.
     */
    fun setAttachmentType(type: AttachmentType) {
        val hasTitle = if (type.leftTitle.isNullOrBlank() && type.rightTitle.isNullOrBlank()) {
            false
        } else {
            leftTitle.text = type.leftTitle
            rightTitle.text = type.rightTitle
            true
        }
        attachmentType.visibility = hasTitle.toVisibility()
    }

    /**
     * These rows ignore the onClickListener property. Both the row tap and the action tap go to
     * each Attachment's own callbacks.
     */
    fun setAttachments(attachments: List<Attachment>) {
        attachmentContainer.removeAllViews()

        attachments.forEach { attachment ->
            val rowBinding = EgaCommonAttachmentPreviewBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                attachmentContainer,
                true
            )
            rowBinding.egaAttachmentImage.setIconType(attachment.icon)
            rowBinding.egaAttachmentFilename.setFilename(attachment.fileName)
            // The tap handler is attached to the file container, not to the row root.
            rowBinding.egaAttachmentFileContainer.setAttachmentAction(attachment.onClickListener)
            rowBinding.egaAttachmentActionIcon.setActionIcon(
                attachment.actionIcon,
                attachment.onActionClickListener
            )
            rowBinding.root.accessibilityConvertToBtn()
        }
    }

    /**
     * The when covers every subclass of the sealed IconType, so adding a subclass requires a new
     * branch here. PDF and UNKNOWN share the page drawable.
     */
    private fun ImageView.setIconType(type: IconType) {
        when (type) {
            IconType.UNKNOWN -> setImageResource(R.drawable.ega_common_document_page)
            IconType.PDF -> setImageResource(R.drawable.ega_common_document_page)
            IconType.PNG,
            IconType.JPG,
            IconType.JPEG,
            IconType.GIF,
            IconType.WEBP -> setImageResource(R.drawable.ega_common_document_photo)
        }
    }

    /**
     * When actionIcon is null, the icon is hidden and the action callback is never attached.
     */
    private fun ImageView.setActionIcon(actionIcon: ActionIcon?, action: (HuiAttachment) -> Unit) {
        if (actionIcon != null) {
            this.setImageDrawable(ResourcesCompat.getDrawable(resources, actionIcon.icon, null))
            // The color is applied as a color filter over the drawable, so the ActionIcon ids must
            // name a valid drawable, color and string.
            this.setColorFilter(ResourcesCompat.getColor(resources, actionIcon.color, null))
            this.contentDescription = context.getString(actionIcon.contentDescription)
            this.setOnClickListener { action(this@HuiAttachment) }
        } else {
            this.visibility = View.GONE
        }
    }

    private fun TextView.setFilename(fileName: String) {
        this.text = fileName
    }

    /**
     * With a null container, no listener is set and nothing fails.
     */
    private fun ViewGroup?.setAttachmentAction(onClickListener: (HuiAttachment) -> Unit) {
        this?.setOnClickListener { onClickListener(this@HuiAttachment) }
    }

    data class AttachmentType(val leftTitle: String?, val rightTitle: String?)

    data class ActionIcon(
        @DrawableRes val icon: Int,
        @ColorRes val color: Int,
        @StringRes val contentDescription: Int
    )

    data class Attachment(
        val icon: IconType,
        val actionIcon: ActionIcon?,
        val fileName: String,
        val onClickListener: (HuiAttachment) -> Unit,
        val onActionClickListener: (HuiAttachment) -> Unit
    )

    /**
     * This view does not read documentId. It reaches callers through the SlimAttachment passed to
     * onClickListener.
     */
    data class SlimAttachment(val documentId: String, val fileType: FileType, val fileName: String)

    sealed class FileType(val extension: String) {
        object PNG : FileType("png")
        object JPEG : FileType("jpeg")
        object JPG : FileType("jpg")
        object GIF : FileType("gif")
        object PDF : FileType("pdf")
        object XML : FileType("xml")
        object TIF : FileType("tif")
        object TIFF : FileType("tiff")
        object WEBP : FileType("webp")
        object PKCS7MIME: FileType("pkcs7mime")
        object UNKNOWN : FileType("")
    }

    sealed class IconType(val rawType: String) {
        object PNG : IconType("png")
        object JPEG : IconType("jpeg")
        object JPG : IconType("jpg")
        object GIF : IconType("gif")
        object PDF : IconType("pdf")
        object WEBP : IconType("webp")
        object UNKNOWN : IconType("")

        companion object {

            /**
             * lowercase() ignores the device locale, so "PDF" and "Pdf" both match PDF. Any other
             * extension, such as "tif" or "xml", yields UNKNOWN.
             */
            fun getIconType(extension: String): IconType {
                return when (extension.lowercase()) {
                    PDF.rawType -> PDF
                    PNG.rawType -> PNG
                    JPG.rawType -> JPG
                    JPEG.rawType -> JPEG
                    GIF.rawType -> GIF
                    WEBP.rawType -> WEBP
                    else -> UNKNOWN
                }
            }
        }
    }
}

package com.ibm.health.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.ibm.ibmhealth_ui_common.R

/**
 * The crop frame drawn over the document image in [CropView]: four corner points, keyed 0 top
 * left, 1 top right, 2 bottom left, 3 bottom right, joined by lines. A corner can be dragged.
 * Points are in pixels of the shown image.
 */
class PolygonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var points: Map<Int, Point> = emptyMap()
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = 0xFF2196F3.toInt()
    }
    private val touchRadius = 24 * resources.displayMetrics.density
    private var dragged: Int? = null

    init {
        setWillNotDraw(false)
    }

    /** Keys [points] by corner: each point's side of the points' centre decides its corner. */
    fun getOrderedPoints(points: List<Point>): Map<Int, Point> {
        if (points.size != 4) return points.withIndex().associate { it.index to it.value }
        val centerX = points.sumOf { it.x } / 4f
        val centerY = points.sumOf { it.y } / 4f
        val ordered = mutableMapOf<Int, Point>()
        points.forEach {
            val key = (if (it.y > centerY) 2 else 0) + (if (it.x > centerX) 1 else 0)
            ordered.putIfAbsent(key, it)
        }
        return if (ordered.size == 4) ordered.toSortedMap() else points.withIndex().associate { it.index to it.value }
    }

    /** [CropView] makes this view larger than the image by this offset, centred on it. */
    private fun offset() = resources.getDimension(R.dimen.ega_grid_four) / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val corners = listOf(0, 1, 3, 2).mapNotNull { points[it] }
        if (corners.size != 4) return
        val dx = offset()
        val dy = offset()
        corners.forEachIndexed { index, from ->
            val to = corners[(index + 1) % corners.size]
            canvas.drawLine(from.x + dx, from.y + dy, to.x + dx, to.y + dy, paint)
            canvas.drawCircle(from.x + dx, from.y + dy, touchRadius / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x - offset()
        val y = event.y - offset()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragged = points.entries
                    .filter { Math.hypot((it.value.x - x).toDouble(), (it.value.y - y).toDouble()) <= touchRadius }
                    .minByOrNull { Math.hypot((it.value.x - x).toDouble(), (it.value.y - y).toDouble()) }
                    ?.key
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> dragged?.let {
                points = points + (it to Point(x.toInt(), y.toInt()))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged = null
        }
        return super.onTouchEvent(event)
    }
}

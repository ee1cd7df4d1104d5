/*
 * Builds a transient bar that appears at the top of a CoordinatorLayout, filled in from a string
 * resource and optional drawable resources. The resource constructor first delegates to the layout
 * constructor, which styles the outer view and sets the duration, and then sets the text, plus the
 * icon and background when they are given.
 */
package com.ibm.health.ui

import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class HuiNotificationSnackbar : BaseTransientBottomBar<HuiNotificationSnackbar> {

    constructor(
        parentCoordinatorLayout: CoordinatorLayout,
        contentView: NotificationSnackbarView,
        @StringRes notificationMessageResId: Int,
        @DrawableRes notificationIconResId: Int? = null,
        @DrawableRes notificationBackgroundResId: Int? = null,
        duration: Int = Snackbar.LENGTH_SHORT
    ) : this(parentCoordinatorLayout, contentView, duration) {
        val message = contentView.resources.getString(notificationMessageResId)
        contentView.setText(message)
        notificationIconResId?.let { contentView.setIcon(it) }
        notificationBackgroundResId?.let { contentView.setBackground(it) }
    }

    constructor(
        parent: CoordinatorLayout,
        content: NotificationSnackbarView,
        duration: Int
    ) : super(parent, content, content) {
        view.apply {
            // The outer view is made transparent and padded vertically by the ega_grid_one
            // dimension, so only the content view's own background shows.
            setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
            )
            val dp8 = resources.getDimension(
                com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one
            ).toInt()
            setPadding(
                0,
                dp8,
                0,
                dp8
            )
            // Show the snackbar at the top of the coordinator layout
            val params = layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            layoutParams = params
        }
        setDuration(duration)
    }
}

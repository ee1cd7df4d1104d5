/*
 * Shows a list of UiString items in a RecyclerView, each in a TextView inflated from the settings
 * pane item layout. At bind time the text is resolved through the context's UiString resolver. A
 * tap passes the item at that row back to the SettingsClickListener.
 */
package com.ibm.health.ui.settings

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.common.android.utils.getUiStringResolver
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.R
import com.ibm.health.ui.util.inflate

class SettingsPaneAdapter(
    val items: List<UiString>,
    val listener: SettingsClickListener,
    val context: Context
) : RecyclerView.Adapter<SettingsPaneAdapter.ViewHolder>() {
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    interface SettingsClickListener {
        fun onItemClicked(item: UiString)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = parent.inflate(R.layout.ega_common_settings_pane_item) as TextView
        return ViewHolder(textView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.run {
            // The string is resolved each time the row is bound, so notifyDataSetChanged resolves
            // all texts again.
            text = context.getUiStringResolver().getString(items[position])

            // The lambda captures position at bind time, so a tap reports whichever item was at
            // that index when the row was last bound.
            setOnClickListener {
                listener.onItemClicked(items[position])
            }
        }
    }
}

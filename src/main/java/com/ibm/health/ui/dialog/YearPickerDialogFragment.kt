/*
 * Lets the user pick a year from minYear to maxYear inclusive and reports it, together with the
 * month and day of the starting date, to an OnDateSetListener. newInstance checks the range and
 * stores the date and bounds as arguments. onCreateDialog inflates the layout, sets the title to
 * the starting year and builds the list through setupList. NumericListAdapter owns the selection
 * index: a tap moves it, re-highlights the rows and updates the title, and the OK button reads it
 * through getSelectedNumber. The listener lives only in a field set by setListener, not in the
 * arguments.
 */
package com.ibm.health.ui.dialog

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ibm.health.common.android.utils.localizedFormat
import com.ibm.health.ui.R
import com.ibm.health.ui.util.argument
import java.time.LocalDate

class YearPickerDialogFragment : DialogFragment() {

    private lateinit var listAdapter: NumericListAdapter

    /**
     * While this is null, OK closes the dialog without reporting a year.
     */
    private var listener: DatePickerDialog.OnDateSetListener? = null

    private val date: LocalDate by argument(ARG_DATE)
    private val minYear: Int by argument(ARG_MIN_YEAR)
    private val maxYear: Int by argument(ARG_MAX_YEAR)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the view is handed to the dialog builder; the
        // SuppressLint covers the null root.
        val dialog = activity?.layoutInflater?.inflate(R.layout.ega_year_picker_dialog, null)
        val title = dialog?.findViewById<TextView>(R.id.ega_year_picker_title)

        title?.text = localizedFormat(date.year)
        setupList(dialog, title)

        // Falls back to the default dialog when the fragment has no context.
        return context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.EgaHuiRoundedCornersDialogTheme)
                .setView(dialog)
                .setPositiveButton(context.getText(com.ibm.ibmhealth_ui_common.R.string.hui_ok_common)) { _, _ ->
                    listener?.onDateSet(
                        null,
                        listAdapter.getSelectedNumber(),
                        date.monthValue,
                        date.dayOfMonth
                    )
                }
                .setNegativeButton(context.getText(com.ibm.ibmhealth_ui_common.R.string.hui_cancel_common)) { _, _ ->
                    this.dialog?.cancel()
                }
                .create()
                .doOnShow { setAccessibilityHeadingOnTitle() }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    private fun setupList(dialog: View?, title: TextView?) {
        val recyclerView = dialog?.findViewById<RecyclerView>(R.id.ega_year_picker_list)
        // One row per year with both bounds included; for example, 2000..2010 gives 11 rows.
        val dataset = (minYear..maxYear).toList()
        // A tap updates the title at once, while the OK button reads the adapter's selection
        // later.
        listAdapter = NumericListAdapter(dataset, date.year) { selectedYear ->
            title?.text = localizedFormat(selectedYear)
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        val index = dataset.indexOf(date.year)
        // Targets two rows past the selected year, clamped to the last row, so scrolling also
        // brings rows after the selection into view. With 2000..2010 (size 11), year 2005 has
        // index 5, which is below 9, so the position is 7. Year 2009 has index 9, equal to size
        // minus 2, so the position is 10. Year 2010 has index 10 and stays at 10.
        val newPosition = if (index < (dataset.size - 2)) index + 2 else if (index == (dataset.size - 2)) index + 1 else index
        // Posted 200 ms later on the current thread's looper, so the scroll runs after this method
        // and onCreateDialog have returned.
        Handler().postDelayed({
            recyclerView?.scrollToPosition(newPosition)
        }, 200)
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    companion object {

        private const val ARG_DATE = "ARG_DATE"
        private const val ARG_MIN_YEAR = "ARG_MIN_YEAR"
        private const val ARG_MAX_YEAR = "ARG_MAX_YEAR"

        fun newInstance(date: LocalDate, minYear: Int, maxYear: Int): YearPickerDialogFragment {
            // Throws IllegalArgumentException when the date's year lies outside the bounds, which
            // also guarantees that the adapter finds the starting year.
            require(date.year in minYear..maxYear) { "${date.year} is not between $minYear and $maxYear" }
            return YearPickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DATE, date)
                    putInt(ARG_MIN_YEAR, minYear)
                    putInt(ARG_MAX_YEAR, maxYear)
                }
                // Back presses and outside taps leave the dialog open; the Cancel button calls
                // cancel explicitly.
                this.isCancelable = false
            }
        }
    }

    /**
     * Shows a list of numbers with one highlighted row and remembers which position is selected.
     */
    class NumericListAdapter(
        private val list: List<Int>,
        selectedItem: Int,
        private val listener: (item: Int) -> Unit
    ) : RecyclerView.Adapter<NumericListAdapter.ViewHolder>() {

        /**
         * Index of the starting number; the range check in newInstance keeps it from being -1.
         */
        private var currentSelectionPosition = list.indexOf(selectedItem)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ega_year_picker_item, parent, false)
            return ViewHolder(view, ::updateAdapter)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Only the row at the stored position is highlighted, and every other row is reset.
            holder.bind(list[position], currentSelectionPosition == position, listener)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Called from a row tap with that row's layout position. notifyDataSetChanged rebinds
         * every row, so the old highlight is cleared.
         */
        private fun updateAdapter(adapterPosition: Int) {
            currentSelectionPosition = adapterPosition
            notifyDataSetChanged()
        }

        fun getSelectedNumber(): Int {
            return list[currentSelectionPosition]
        }

        class ViewHolder(rowLayout: View, private val adapterCallback: (Int) -> Unit) :
            RecyclerView.ViewHolder(rowLayout) {
            fun bind(item: Int, highlight: Boolean, listener: (item: Int) -> Unit) {
                with(itemView as TextView) {
                    text = localizedFormat(item)
                    toggleHighlight(this, highlight)
                    setOnClickListener {
                        // The order matters: store the new position, highlight the tapped view at
                        // once, then pass the number to the listener.
                        adapterCallback(this@ViewHolder.layoutPosition)
                        toggleHighlight(this, true)
                        listener(item)
                    }
                }
            }

            /**
             * Both branches set size and colour, because a recycled row must drop the style left
             * from the number it showed before.
             */
            private fun toggleHighlight(textView: TextView, highlight: Boolean){
                if (highlight) {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textView.resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_material_text_headline)
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            com.ibm.ibmhealth_ui_common.R.color.ega_hui_brandAccent
                        )
                    )
                } else {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textView.resources.getDimension(com.ibm.ibmhealth_ui_common.R.dimen.ega_material_text_title)
                    )
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground
                        )
                    )
                }
            }
        }
    }
}

package com.ibm.health.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ibm.health.ui.databinding.EgaHuiMedicationIntakeCountLayoutBinding
import com.ibm.health.ui.util.readAttributes

import java.text.DecimalFormat

class HuiMedicationIntakeCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = EgaHuiMedicationIntakeCountLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        attrs?.let {
            it.readAttributes(R.styleable.HuiMedicationIntakeCount, context) {

                getString(R.styleable.HuiMedicationIntakeCount_ega_text)?.let { text ->
                    binding.intakeText.text = text
                }

                getDrawable(R.styleable.HuiMedicationIntakeCount_ega_icon)?.let { drawable ->
                    binding.intakeIcon.setImageDrawable(drawable)
                }
            }
        }

        // Set after the attributes are read, so the hint is always "0" at first.
        setPlaceholder("0")
    }

    /**
     * Each call adds another watcher; earlier listeners keep firing.
     */
    fun addValueChangeListener(listener: (count: Double?) -> Unit) {
        binding.egaIntakeCount.apply {
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // We skip this callback
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // We skip this callback
                }

                override fun afterTextChanged(s: Editable?) {
                    // A comma is accepted as the decimal separator: "1,5" gives 1.5. Empty or
                    // unparseable text such as "1.5.0" gives null.
                    val value: String = s.toString().replace(',', '.')
                    // Also fires when setValue changes the text.
                    listener(value.toDoubleOrNull())
                }
            })
        }
    }

    fun setPlaceholder(placeholder: String?) {
        binding.egaIntakeCount.hint = placeholder
    }

    fun setValue(value: Double) {
        // Up to three decimals, no trailing zeros: 2.0 shows "2", 1.23456 shows "1.235". The
        // separator follows the default locale, which the watcher maps back.
        val formatter = DecimalFormat("0.###")
        binding.egaIntakeCount.setText(formatter.format(value))
    }

    fun setLabel(label: String) {
        binding.intakeText.text = label
    }
}

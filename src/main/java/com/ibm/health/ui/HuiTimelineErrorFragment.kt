/*
 * Shows a timeline error whose text runs the action callback when tapped; action does nothing by
 * default and is read at click time, so later assignments still take effect.
 */
package com.ibm.health.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.ui.databinding.EgaTimelineErrorBinding

class HuiTimelineErrorFragment : Fragment() {

  private val binding by viewBinding(EgaTimelineErrorBinding::bind)
  var action: () -> Unit = { }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.egaTimelineErrorText.setOnClickListener { action() }
  }
}

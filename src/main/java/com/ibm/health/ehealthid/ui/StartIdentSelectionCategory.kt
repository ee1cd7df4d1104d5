/*
 * Looks up the identification types of one step-up category and shows the available-idents screen
 * for them. A type can be preselected there, and the type that is finally picked goes to the
 * flow's selection handling.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import io.ktor.http.Url
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

internal class StartIdentSelectionCategory(
  private val errorIdentType: IdentType?,
  private val flow: EHealthIdIdentificationFlow,
  private val availableCategories: StateFlow<AvailableCategories>,
  private val idpUrl: Url,
  private val flowVariant: EHealthIdAuthFlowVariant<*>,
) {
  suspend operator fun invoke(nav: BackNav, category: StepUpCategory): Any? {
    val categories: StateFlow<List<IdentType>> = derived {
      get(availableCategories)[category]
    }
    // An error type wins. Otherwise a category with exactly one type selects it: [X] yields X,
    // while [X, Y] yields null.
    val selectedIdentType = errorIdentType ?: categories.value.let {
      if (it.size == 1) it.first() else null
    }
    // Without a selection, the highlighted entry falls back to the first running type, or null if
    // there is none.
    val initialIdentType = selectedIdentType ?: categories.value.find { it is IdentType.Running }

    val currentType = MutableStateFlow(initialIdentType)
    // A selected type is handed to the screen as an already successful result.
    val ident: Flow<Result<IdentType>>? = selectedIdentType?.let {
      flowOf(Result.success(it))
    }
    return flow.availableIdentsNavigator.availableIdents(categories, currentType).show(
      injectedResults = ident,
    ) {
      flow.handleSelection(requireNotNull(it), idpUrl, flowVariant, this)
    }
  }
}

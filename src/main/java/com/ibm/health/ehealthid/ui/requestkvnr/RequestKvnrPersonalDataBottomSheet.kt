/*
 * Shows a bottom sheet that collects personal data and returns it as a PersonalData screen result.
 * Content builds a RequestKvnrPersonalDataViewModel from the navigation arguments, then passes its
 * picker data, fields and validity to RequestKvnrPersonalDataComponent. In test mode the model
 * lives in remembered composition state with an in-memory store and a mock navigator. Otherwise it
 * is kept in a WrapperViewModel from the current ViewModelStoreOwner, and its events, loading
 * state and onInit are wired to this screen.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ensody.reactivestate.ContextualValRoot
import com.ensody.reactivestate.InMemoryStateFlowStore
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.android.SavedStateHandleStore
import com.ensody.reactivestate.android.WrapperViewModel
import com.ensody.reactivestate.handleEvents
import com.ensody.reactivestate.triggerOnInit
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.DefaultScreenNavigator
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.requestkvnr.viewmodel.RequestKvnrPersonalDataViewModel
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.MockPlatformScreenNavigator
import com.ibm.health.ui.viewmodel.ObserveLoading
import com.ibm.health.ui.viewmodel.buildOnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * Screen that yields PersonalData; args carries the title lists and prefilled values the model
 * starts from.
 */
internal class RequestKvnrPersonalDataBottomSheet(
  val args: RequestKvnrPersonalDataNav,
) : HuiScreenWithResult<PersonalData> {
  @Composable
  override fun Content() {
    // Lambda with a ViewModelContext receiver, so both branches build the model the same way from
    // each argument's instance value.
    val provider: ViewModelContext<PersonalData>.() -> RequestKvnrPersonalDataViewModel = {
      eHealthIdUiDeps.requestKvnrPersonalDataViewModel(
        context = this,
        academicTitleList = args.academicTitles.instance,
        nobiliaryTitleList = args.nobiliaryTitles.instance,
        nobiliaryParticleList = args.nobiliaryParticles.instance,
        academicTitle = args.academicTitle.instance,
        nobiliaryTitle = args.nobiliaryTitle.instance,
        nobiliaryParticle = args.nobiliaryParticle.instance,
        firstName = args.firstName.instance,
        lastName = args.lastName.instance,
        gender = args.gender.instance,
      )
    }
    val provideContext: (
      CoroutineScope,
      StateFlowStore,
      ScreenNavigator<PersonalData>,
    ) -> ViewModelContext<PersonalData> = { scope, stateFlowStore, screenNavigator ->
      ViewModelContext(scope, stateFlowStore, screenNavigator)
    }

    // Only the non-test branch handles events, calls ObserveLoading and runs context.onInit; the
    // test branch only builds the model.
    val model = if (LocalTestMode.current) {
      // In test mode the view model runs on a mock navigator without a ViewModelStore.
      val scope = rememberCoroutineScope()
      // Keyed on scope, so the model is rebuilt only when a new coroutine scope is remembered, not
      // on every recomposition.
      remember(scope) {
        provider(
          provideContext(
            scope + ContextualValRoot(),
            InMemoryStateFlowStore(),
            DefaultScreenNavigator(ScreenInfo(), MockPlatformScreenNavigator()),
          ),
        )
      }
    } else {
      val navigator = LocalNavigator.current
      val screenNavigator = getScreenNavigator<PersonalData>()
      // Throws IllegalStateException with this message when no owner is in composition.
      val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
      }
      // The WrapperViewModel backs its store with a SavedStateHandle, so state written through
      // stateFlowStore is kept in the owner's saved state.
      val factory = viewModelFactory {
        initializer {
          WrapperViewModel(SavedStateHandleStore(createSavedStateHandle()))
        }
      }
      val wrapperViewModel = viewModel(WrapperViewModel::class.java, viewModelStoreOwner, factory = factory)
      // The cast lambda lets an existing wrapped instance be reused; the block reads scope and
      // stateFlowStore from its receiver and calls triggerOnInit before returning the new model.
      val viewModel = wrapperViewModel.buildOnViewModel(
        RequestKvnrPersonalDataViewModel::class,
        navigator,
        { it as? RequestKvnrPersonalDataViewModel },
      ) {
        val viewModel = provider(provideContext(scope, stateFlowStore, screenNavigator))
        viewModel.triggerOnInit()
        viewModel
      }
      viewModel.ObserveLoading()
      // Restarts whenever the screen or the notifier changes, and this screen handles the events
      // it collects.
      LaunchedEffect(this, viewModel.eventNotifier) {
        viewModel.eventNotifier.handleEvents(this@RequestKvnrPersonalDataBottomSheet)
      }
      LaunchedEffect(this, viewModel, viewModel.context) {
        viewModel.context.onInit(viewModel)
      }
      viewModel
    }

    // Recomposes when isValid emits, so the primary button tracks form validity.
    val isValid by model.isValid.collectAsState()

    RequestKvnrPersonalDataComponent(
        academicTitlePickerData = model.academicTitlePickerData,
        nobiliaryTitlePickerData = model.nobiliaryTitlePickerData,
        nobiliaryParticlePickerData = model.nobiliaryParticlePickerData,
        firstName = model.firstName,
        lastName = model.lastName,
        genderErrorState = model.genderErrorState,
        gender = model.gender,
        primaryButtonEnabled = isValid,
        onPrimaryAction = remember(model, this) {
          {
            // The result is set only when validate() returns null; any other value leaves the
            // sheet without a result.
            if (model.form.validate() == null) {
              setScreenResult(model.result)
            }
          }
        },
        onGenderSelectionAction = remember(model) {
          {
            // Kept stable per model by the remember key, so the component does not get a new
            // callback on each recomposition.
            model.onGenderSelectionAction(it)
          }
        },
    )
  }
}

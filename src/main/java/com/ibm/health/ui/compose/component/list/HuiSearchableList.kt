package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ui.compose.component.bottomsheet.HuiLazyBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.defaultOnValueChange
import com.ibm.health.ui.compose.component.progress.HuiLinearProgressIndicator
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.rememberDebouncedA11yAnnouncer
import com.ibm.ibmhealth.ui.compose.R
import com.ibm.ibmhealth_ui_common.R.plurals
import com.ibm.ibmhealth_ui_common.R.string

/**
 * A generic composable which shows a list of items with a search box at top of it.
 *
 * @param modifier modifier to be applied to this composable
 * @param title title on the sheet
 * @param subtitle subtitle on the sheet
 * @param okButtonText text on the OK button
 * @param searchLabel text which will be shown as a hint in the search box
 * @param onBack callback when user clicks on the back icon.
 *  If null, back icon will not be shown
 * @param onClose callback when the sheet is closed
 * @param onSubmit callback when user clicks on the ok button.
 * @param itemCountProvider a lambda that provides the current number of items in
 *  [LazyListScope.items]. This is used to determine if there is no items to represent.
 *  After every search change the count is announced for accessibility.
 * @param searchTerm current search term
 * @param onSearchChange callback when text in the search box is changed
 * @param okButtonEnabled indicates if the OK button of the sheet is enabled
 * @param items items of the list non-header items
 * @param showSearchBox indicates if the search box should be shown
 * @param isSearchActive lambda that indicates if we are actively searching;
 *  while it returns true a progress indicator is shown instead of the items
 * @param emptyState custom composable that represents the empty state
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HuiSearchableList(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    okButtonText: String,
    searchLabel: String,
    onBack: (() -> Unit)? = null,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    itemCountProvider: () -> Int,
    searchTerm: InputState,
    onSearchChange: (String) -> Unit = searchTerm.defaultOnValueChange(),
    okButtonEnabled: Boolean,
    items: LazyListScope.() -> Unit,
    showSearchBox: Boolean = true,
    isSearchActive: (@Composable () -> Boolean)? = null,
    emptyState: @Composable () -> Unit = {
        EmptyState()
    },
) {
    // Debounced accessibility announcer
    val a11yAnnouncer = rememberDebouncedA11yAnnouncer()
    val context = LocalContext.current
    // This is invoked during composition, so the lambda can read Compose state and trigger
    // recomposition. A null lambda means the list is never in the searching state.
    val isSearching = isSearchActive?.invoke() ?: false
    // This top padding is added after any padding already on the caller's modifier.
    val sheetModifier = modifier.padding(top = HuiTheme.dimens.double)
    // The back button is configured only when onBack is non-null. Otherwise leftButtonConfig stays
    // null.
    val leftButtonConfig = onBack?.let {
        LeftButtonConfig.BackAction(action = { onBack() })
    }
    HuiLazyBottomSheet(
        modifier = sheetModifier,
        title = title,
        subtitle = subtitle,
        closeAction = onClose,
        primaryButtonText = okButtonText,
        primaryButtonEnabled = okButtonEnabled,
        onPrimaryAction = onSubmit,
        leftButtonConfig = leftButtonConfig,
    ) {
        if (showSearchBox) {
            // The sticky header keeps the search box pinned while the list scrolls. Its background
            // colour stops rows from showing through it.
            stickyHeader {
                // The count is read right after onSearchChange returns. If the results update
                // later, the announcement carries the previous count. The announcer is the
                // debounced one created above, so it receives one announcement per keystroke.
                HuiTextField(
                    searchTerm,
                    modifier = Modifier
                        .background(HuiTheme.colors.background.backgroundSecondary)
                        .defaultContentPadding(top = HuiTheme.dimens.zero, bottom = HuiTheme.dimens.triple),
                    onValueChange = {
                        onSearchChange(it)
                        val itemCount = itemCountProvider()
                        // Announce the new number of results
                        a11yAnnouncer.announce(
                            context.resources.getQuantityString(
                                plurals.hui_amount_search_result_a11y,
                                itemCount,
                                itemCount.toString(),
                            )
                        )
                    },
                    testTag = "SearchBox",
                    label = searchLabel,
                    leadingIcon = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                )
            }
        }
        when {
            // An active search takes precedence over the count, so the progress indicator replaces
            // both the items and the empty state.
            isSearching -> {
                item {
                    HuiLinearProgressIndicator()
                }
            }
            // Whether items() runs depends only on the count the provider reports, not on how many
            // rows items() adds. Any positive count selects this branch.
            itemCountProvider() > 0 -> {
                items()
            }
            // When the search box is hidden and the count is zero, nothing is shown below the
            // sheet header, not even the empty state.
            showSearchBox -> {
                item {
                    emptyState()
                }
            }
        }
    }
}

/**
 * This is the default for emptyState. It only appears when the search box is shown, no search is
 * active and the count is zero.
 */
@Composable
internal fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = HuiTheme.dimens.double),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so it has no content description. Color.Unspecified keeps the
        // drawable's own colours instead of applying a tint.
        Icon(
            painter = painterResource(R.drawable.hui_ic_empty_list),
            contentDescription = null,
            tint = Color.Unspecified
        )
        HuiText(
            modifier = Modifier.padding(top = HuiTheme.dimens.triple),
            text = stringResource(string.hui_search_noresult_title),
            style = HuiTheme.typography.h5,
        )
        HuiText(
            modifier = Modifier
                .defaultHorizontalPadding()
                .padding(top = HuiTheme.dimens.one),
            text = stringResource(string.hui_search_noresult_description),
            style = HuiTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * This preview shows a count of 0 with the search box visible, so the empty state is rendered.
 */
@Composable
fun HuiSearchableListEmpty_Preview() {
    val searchTerm = InputState("") { null }
    HuiPreviewTheme(false) {
        HuiSearchableList(
            title = "Empty Searchable list",
            okButtonText = "Choose",
            searchLabel = "Search",
            onBack = { },
            onClose = { },
            onSubmit = { },
            itemCountProvider = { 0 },
            searchTerm = searchTerm,
            onSearchChange = { },
            okButtonEnabled = true,
            items = { },
        )
    }
}

/**
 * The provider reports 5 while items() adds 2 rows. Only the positive count matters for choosing
 * to render the items.
 */
@Composable
fun HuiSearchableListFilled_Preview() {
    val searchTerm = InputState("") { null }
    HuiPreviewTheme(false) {
        HuiSearchableList(
            title = "Filled Searchable list",
            okButtonText = "Choose",
            searchLabel = "Search",
            onBack = { },
            onClose = { },
            onSubmit = { },
            itemCountProvider = { 5 },
            searchTerm = searchTerm,
            onSearchChange = { },
            okButtonEnabled = true,
            items = {
                items(2) {
                    Text(text = "Item $it")
                }
            },
        )
    }
}

/**
 * isSearchActive returns true, so only the progress indicator appears even though the count is
 * positive.
 */
@Composable
fun HuiSearchableListSearching_Preview() {
    val searchTerm = InputState("") { null }
    HuiPreviewTheme(false) {
        HuiSearchableList(
            title = "Loading Searchable list",
            okButtonText = "Choose",
            searchLabel = "Search",
            onBack = { },
            onClose = { },
            onSubmit = { },
            itemCountProvider = { 5 },
            searchTerm = searchTerm,
            onSearchChange = { },
            okButtonEnabled = true,
            items = {
                items(2) {
                    Text(text = "Item $it")
                }
            },
            isSearchActive = { true }
        )
    }
}

/*
 * Renders the profile's user-information list from a reactive view model: it collects the user
 * info and local device state, derives an ACR level from the user info, and emits one list entry
 * per non-blank field that the level allows. Entries appear in a fixed order (name, birth date,
 * insurance number, email, PIN set date, contract number), and any entry whose value is null or
 * blank is left out.
 */
package com.ibm.health.ehealthid.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.ibm.health.common.datetime.format
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.toHuiLevel
import com.ibm.health.ehealthid.ui.devicemanagement.registrationDisplayDate
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import com.ibm.health.ui.compose.component.list.HuiSingleListEntry
import com.ibm.health.ui.compose.utils.ComposableItemParams
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.viewmodel.buildReactiveState

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_birth_date
import uistrings.com.ibm.health.ehealthid.s_idp_settings_contract_number
import uistrings.com.ibm.health.ehealthid.s_idp_settings_email_address
import uistrings.com.ibm.health.ehealthid.s_idp_settings_health_id_pin
import uistrings.com.ibm.health.ehealthid.s_idp_settings_health_id_pin_set_date
import uistrings.com.ibm.health.ehealthid.s_idp_settings_insurance_number
import uistrings.com.ibm.health.ehealthid.s_idp_settings_name

// Personal details are only shown above the base ACR level; email and PIN date are always shown when present.
internal val userInfoItem: @Composable (ComposableItemParams) -> Unit = {
    val viewModel = buildReactiveState<EHealthIdProfileItems.UserInfoItemViewModel> {
        // The factory gets the scope supplied by buildReactiveState; both flows below are read
        // with collectAsState, so the list recomposes whenever either one emits.
        eHealthIdUiDeps.userInfoItemViewModel(scope)
    }
    val userInfo = viewModel.userInfo.collectAsState().value
    val level = userInfo.toHuiLevel()
    if (level != HuiHealthIdAcrLevel.Base) {
        // takeUnless turns a blank name into null, so a value such as "" or "   " produces no row
        // at all rather than an empty subtitle.
        userInfo?.userName?.takeUnless { it.isBlank() }?.let {
            HuiSingleListEntry(
                title = stringResource(EHealthIdStringId.s_idp_settings_name),
                testTag = "name",
                modifier = Modifier.semantics(mergeDescendants = true) {},
                subtitle = it,
            )
        }

        // Birth date has no blank check: any non-null value gets a row, and its subtitle is the
        // result of format().
        userInfo?.birthdate?.let {
            HuiSingleListEntry(
                title = stringResource(EHealthIdStringId.s_idp_settings_birth_date),
                testTag = "birthday",
                modifier = Modifier.semantics(mergeDescendants = true) {},
                subtitle = it.format(),
            )
        }

        // Same blank rule as the name: a null or whitespace-only insurance number skips the row.
        userInfo?.kvnr?.takeUnless { it.isBlank() }?.let {
            HuiSingleListEntry(
                title = stringResource(EHealthIdStringId.s_idp_settings_insurance_number),
                testTag = "kvnr",
                modifier = Modifier.semantics(mergeDescendants = true) {},
                subtitle = it,
            )
        }
    }

    userInfo?.email?.takeUnless { it.isBlank() }?.let {
        // This row sits outside the level check, so it appears at every level, including Base.
        HuiSingleListEntry(
            title = stringResource(EHealthIdStringId.s_idp_settings_email_address),
            testTag = "email",
            modifier = Modifier.semantics(mergeDescendants = true) {},
            subtitle = it,
        )
    }

    val localDevice = viewModel.localDevice.collectAsState().value
    localDevice?.registrationDisplayDate?.takeUnless { it.isBlank() }?.let {
        // The title is the PIN label; the registration date string is passed into the localized
        // set-date text that becomes the subtitle.
        HuiSingleListEntry(
            title = stringResource(EHealthIdStringId.s_idp_settings_health_id_pin),
            testTag = "registrationDate",
            modifier = Modifier.semantics(mergeDescendants = true) {},
            subtitle = stringResource(EHealthIdStringId.s_idp_settings_health_id_pin_set_date(it)),
        )
    }

    userInfo?.contractId?.takeUnless { it.isBlank() || level == HuiHealthIdAcrLevel.Base }?.let {
        // The Base-level exclusion is part of the takeUnless condition, so this row is left out
        // for a blank value or at Base level, and otherwise renders last.
        HuiSingleListEntry(
            title = stringResource(EHealthIdStringId.s_idp_settings_contract_number),
            testTag = "contractId",
            subtitle = it,
        )
    }
}

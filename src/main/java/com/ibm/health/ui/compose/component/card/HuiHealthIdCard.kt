/*
 * Renders a health identity card whose look and spoken text follow the authorization's ACR level,
 * and below it the authorization summary and any non-empty caller sections. The single acrLevel
 * value is read by five separate exhaustive when expressions (card background, percentage for the
 * accessibility text, indicator colour, indicator track and progress fraction), so a new level or
 * changed mapping must be added to every one of them. Content flows top to bottom: a header row
 * with title, progress bar and optional logo, then the icon with authorization title and subtitle,
 * then the sections. Three preview functions render the card once per level with otherwise
 * identical inputs.
 */
package com.ibm.health.ui.compose.component.card

import com.ibm.health.ui.compose.utils.HuiPreview
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel.Base
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel.Complete
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel.Extended
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.util.splitIdForSpelling
import com.ibm.health.ui.util.splitKvnrForSpelling

import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_progress_bar_percentage_a11y

/**
 * A composable that displays a health id card.
 *
 * This composable is used to show the health id of a patient, including its authorization and sections.
 * It can be customized by passing in a logo, title, modifier and sections.
 *
 * The content below the authorization is provided by the [sections] parameter. Sections that are
 * empty are not shown.
 *
 * @param title The title text to be displayed on the [HuiHealthIdCard].
 * @param logo An optional logo image resource to be displayed on the [HuiHealthIdCard].
 * @param authorization The healthAuthorization object for the patient, including the ACR level to
 * decide which state to use (Base, Extended, Complete).
 * @param modifier The modifier to apply to the [HuiHealthIdCard].
 * @param sections The sections to be displayed inside the [HuiHealthIdCard].
 */
@Composable
public fun HuiHealthIdCard(
    title: String,
    authorization: HuiHealthIdAuthorization,
    sections: List<HuiHealthIdCardSection>,
    modifier: Modifier = Modifier,
    logo: Int? = null
) {
    // The caller's modifier is extended, not replaced, so the "card" test tag and the theme
    // padding are always applied on top of whatever the caller passes in.
    Card(
            modifier =
                    modifier.huiTestTag("card")
                            .padding(HuiTheme.healthIdCardTheme.padding),
            shape = HuiTheme.healthIdCardTheme.shape,
            backgroundColor =
                    when (authorization.acrLevel) {
                        // Each level picks one colour group from the card theme; the progress
                        // indicator below uses the same group (default, highlight, success), so
                        // background and indicator stay visually matched only while these mappings
                        // agree.
                        Base -> HuiTheme.healthIdCardTheme.colors.default.background()
                        Extended -> HuiTheme.healthIdCardTheme.colors.highlight.background()
                        Complete -> HuiTheme.healthIdCardTheme.colors.success.background()
                    },
            elevation = HuiTheme.healthIdCardTheme.elevation
    ) {
        // Horizontal and vertical inner padding are set separately: doubleHalf on start and end,
        // double on top and bottom.
        Column(
                modifier =
                        Modifier.defaultContentPadding(
                                end = HuiTheme.dimens.doubleHalf,
                                top = HuiTheme.dimens.double,
                                start = HuiTheme.dimens.doubleHalf,
                                bottom = HuiTheme.dimens.double
                        )
        ) {
            // Determine the authentication level
            val authLevelPercentage =
                    when (authorization.acrLevel) {
                        // Whole-number percentage used only for the screen reader text; it must
                        // match the progress fractions set on the indicator further down, for
                        // example Extended gives 66 here and 0.66 there.
                        HuiHealthIdAcrLevel.Base -> 33
                        HuiHealthIdAcrLevel.Extended -> 66
                        HuiHealthIdAcrLevel.Complete -> 100
                    }
            // Resolved once, outside the semantics block, so the indicator's description below can
            // be assigned as a plain string.
            val a11yTextProgressbar =
                    stringResource(
                            HuiCommonUiString.hui_progress_bar_percentage_a11y(
                                    authLevelPercentage
                            )
                    )
            // Header row: the title and progress bar stacked on the left, with the optional logo
            // on the right.
            Row {
                Column {
                    // Text Label
                    HuiText(
                            text = title,
                            modifier =
                                    Modifier.clearAndSetSemantics {
                                        // Clearing semantics replaces the visible title text, for
                                        // accessibility only, with the result of
                                        // splitIdForSpelling and marks it as a heading; the
                                        // rendered text is unchanged.
                                        contentDescription = title.splitIdForSpelling()
                                        heading()
                                    },
                            color = HuiTheme.colors.background.onBackground100,
                            style = HuiTheme.typography.h5
                    )
                    // Drawn at a fixed width of 100 dp whatever the card width, so the bar length
                    // only reflects the level, not the layout.
                    LinearProgressIndicator(
                            modifier =
                                    Modifier.width(100.dp)
                                            .height(HuiTheme.dimens.oneHalf)
                                            .clearAndSetSemantics {
                                                // The indicator's own progress semantics are
                                                // cleared, so assistive technology hears only the
                                                // localized percentage string built from
                                                // authLevelPercentage.
                                                contentDescription = a11yTextProgressbar
                                            }
                                            .padding(
                                                    vertical = HuiTheme.dimens.half
                                            ),
                            color =
                                    when (authorization.acrLevel) {
                                        // Same level-to-group mapping as the card background;
                                        // indicatorForeground is then read from the chosen group.
                                        Base -> HuiTheme.healthIdCardTheme.colors.default
                                        Extended -> HuiTheme.healthIdCardTheme.colors.highlight
                                        Complete -> HuiTheme.healthIdCardTheme.colors.success
                                    }.indicatorForeground(),
                            backgroundColor =
                                    when (authorization.acrLevel) {
                                        Base -> HuiTheme.healthIdCardTheme.colors.default
                                        Extended -> HuiTheme.healthIdCardTheme.colors.highlight
                                        Complete -> HuiTheme.healthIdCardTheme.colors.success
                                    }.indicatorBackground(),
                            progress =
                                    when (authorization.acrLevel) {
                                        // The three levels map to thirds of the bar; Base and
                                        // Extended use rounded values, so two thirds is drawn as
                                        // 0.66 rather than 0.666.
                                        Base -> .33F // 1/3 = 33%
                                        Extended -> .66F // 2/3 = 66%
                                        Complete -> 1F // 3/3 = 100%
                                    }
                    )
                }
                // Without a logo the spacer is skipped as well, and the title column simply keeps
                // its natural width at the start of the row.
                if (logo != null) {
                    // A weighted spacer takes all remaining row width, which pushes the logo to
                    // the end edge of the card.
                    Spacer(Modifier.weight(1f))
                    Image(
                            painter = painterResource(id = logo),
                            contentDescription = null,
                            modifier = Modifier.height(30.dp),
                            contentScale = ContentScale.Fit
                    )
                }
            }
            // Authorization block, separated from the header by double spacing, followed directly
            // by the sections.
            Column(modifier = Modifier.padding(top = HuiTheme.dimens.double)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                            painter = painterResource(authorization.icon),
                            contentDescription = null,
                            modifier =
                                    Modifier.size(HuiTheme.dimens.fourfold)
                                            .align(Alignment.CenterVertically),
                            tint = HuiTheme.colors.background.onBackground80
                    )
                    // Merging descendants makes the authorization title and subtitle one
                    // accessibility node, so they are read together; the icon is left out because
                    // its description is null.
                    Column(
                            modifier =
                                    Modifier.padding(start = HuiTheme.dimens.one)
                                            .semantics(mergeDescendants = true) {},
                            verticalArrangement = Arrangement.Center
                    ) {
                        HuiText(
                                text = authorization.title.toAnnotatedString(),
                                modifier = Modifier.huiTestTag("AuthorizationTitle"),
                                color = HuiTheme.colors.background.onBackground100,
                                style = HuiTheme.typography.h7
                        )
                        HuiText(
                                text = authorization.subtitle.toAnnotatedString(),
                                modifier = Modifier.huiTestTag("AuthorizationSubtitle"),
                                color = HuiTheme.colors.background.onBackground100,
                                style = HuiTheme.typography.body2
                        )
                    }
                }
                Spacer(Modifier.padding(top = HuiTheme.dimens.oneHalf))
                // Filtering first means indexes, test tags and the trailing-spacer check below all
                // count only visible sections; with sections [empty, A, B], A gets index 0 and
                // tags SectionTitle0 and SectionSubtitle0. An empty list, or one where every
                // section is empty, renders nothing after the authorization block.
                val visibleSections = sections.filter { it.isNotEmpty }
                // Each section is wrapped in a merged semantics node so its title and subtitle are
                // announced as one item.
                visibleSections
                        .forEachIndexed { index, section ->
                            Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
                                // Title and subtitle are optional separately; a section with only
                                // a subtitle still renders, with no heading line above it.
                                if (section.title != null) {
                                    HuiText(
                                            text = section.title.toAnnotatedString(),
                                            modifier = Modifier.huiTestTag("SectionTitle$index"),
                                            color = HuiTheme.colors.background.onBackground100,
                                            style = HuiTheme.typography.h7
                                    )
                                }
                                // The subtitle's accessibility text is replaced by the result of
                                // splitKvnrForSpelling, while the visible text stays the plain
                                // subtitle.
                                if (section.subtitle != null) {
                                    HuiText(
                                            text = section.subtitle.toAnnotatedString(),
                                            modifier =
                                                    Modifier.clearAndSetSemantics {
                                                                // Because this node clears its own semantics, the
                                                                // merge in the enclosing column picks up this
                                                                // replacement description rather than the displayed
                                                                // text.
                                                                contentDescription =
                                                                        section.subtitle
                                                                                .splitKvnrForSpelling()
                                                            }
                                                            .huiTestTag("SectionSubtitle$index"),
                                            color = HuiTheme.colors.background.onBackground100,
                                            style = HuiTheme.typography.body2
                                    )
                                }
                            }
                            // Adds a gap only between sections: for three visible sections,
                            // spacers follow indexes 0 and 1 but not 2, so no extra space is left
                            // at the bottom of the card.
                            if (index < visibleSections.size - 1) {
                                Spacer(Modifier.padding(top = HuiTheme.dimens.one))
                            }
                        }
            }
        }
    }
}

/**
 * Preview for the Complete level, which selects the success colours and a full progress bar.
 */
@HuiPreview
@Composable
public fun HuiHealthIdCardComplete_Preview() {
    HuiPreviewTheme {
        // Every preview passes the same title, the same single section with both title and
        // subtitle, and the placeholder logo, so only the authorization differs between them.
        HuiHealthIdCard(
                title = "80267177752116264451",
                authorization =
                        HuiHealthIdAuthorization(
                                icon = R.drawable.hui_ic_doc_text,
                                title = "Complete KVNR",
                                subtitle = "Authorized 29. Mai 2024",
                                acrLevel = Complete
                        ),
                sections =
                        listOf(
                                HuiHealthIdCardSection(
                                        title = "First section",
                                        subtitle = "Second item"
                                )
                        ),
                logo = R.drawable.com_ibm_health_ui_health_id_card_logo_placeholder
        )
    }
}

/**
 * Preview for the Extended level, which selects the highlight colours and a two-thirds bar.
 */
@HuiPreview
@Composable
public fun HuiHealthIdCardExtended_Preview() {
    HuiPreviewTheme {
        HuiHealthIdCard(
                title = "80267177752116264451",
                authorization =
                        HuiHealthIdAuthorization(
                                icon = R.drawable.hui_ic_nfc_success_egk,
                                title = "Extended KVNR",
                                subtitle = "Authorized 29. Mai 2024",
                                acrLevel = Extended
                        ),
                sections =
                        listOf(
                                HuiHealthIdCardSection(
                                        title = "First section",
                                        subtitle = "Second item"
                                )
                        ),
                logo = R.drawable.com_ibm_health_ui_health_id_card_logo_placeholder
        )
    }
}

/**
 * Preview for the Base level, which selects the default colours and a one-third bar.
 */
@HuiPreview
@Composable
public fun HuiHealthIdCardBase_Preview() {
    HuiPreviewTheme {
        HuiHealthIdCard(
                title = "80267177752116264451",
                authorization =
                        HuiHealthIdAuthorization(
                                icon = R.drawable.hui_ic_info_circle_fill_color_ega,
                                title = "Base KVNR",
                                subtitle = "Authorized 29. Mai 2024",
                                acrLevel = Base
                        ),
                sections =
                        listOf(
                                HuiHealthIdCardSection(
                                        title = "First section",
                                        subtitle = "Second item"
                                )
                        ),
                logo = R.drawable.com_ibm_health_ui_health_id_card_logo_placeholder
        )
    }
}
